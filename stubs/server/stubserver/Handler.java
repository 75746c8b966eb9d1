// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

import java.util.List;

/**
 * One wire method. Gets the parsed request and returns the items of the reply: each item becomes
 * one {@code <return>} element (a {@link Rec} gives a record, anything else a text leaf). An empty
 * list gives a reply with no {@code <return>}. Throw {@link SoapFaultException} to answer a Fault;
 * any other exception also becomes a Fault (with its toString) and is printed.
 */
@FunctionalInterface
public interface Handler {

    List<?> handle(Request request) throws Exception;
}
