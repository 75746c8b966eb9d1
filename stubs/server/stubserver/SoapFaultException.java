// Stand-in for the company's BIMS SOAP service, for local runs and tests (not the real service).
package stubserver;

/**
 * Thrown by a handler to refuse a call: the server answers HTTP 500 with a SOAP 1.1 Fault whose
 * faultcode is soap:Server and whose faultstring is this message (the text the app shows).
 */
public class SoapFaultException extends RuntimeException {

    public SoapFaultException(String faultstring) {
        super(faultstring);
    }
}
