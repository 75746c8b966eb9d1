// Stand-in for the ksoap2 library, written for this project (the library is not served by any
// reachable registry). Only the members the app uses.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One HTTP exchange, as HttpTransportSE drives it.
 */
public interface ServiceConnection {

    void connect() throws IOException;

    void disconnect() throws IOException;

    InputStream getErrorStream();

    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream() throws IOException;

    void setRequestMethod(String requestMethod) throws IOException;

    void setRequestProperty(String name, String value) throws IOException;
}
