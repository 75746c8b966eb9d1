/*
 * Makes ksoap2's HttpTransportSE open its connections as HttpServiceConnection instances whose
 * connect timeout comes from the constructor, replacing the 30-second field default.
 */
package com.tortavo.bims.transport;

import java.io.IOException;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

public class TimeoutHttpTransport extends HttpTransportSE {

    //连接超时
    private int timeout = 30 * 1000;

    public TimeoutHttpTransport(String url, int timeout) {
        super(url);
        this.timeout = timeout;
    }
    @Override
    protected ServiceConnection getServiceConnection() throws IOException {
		// url is the inherited field set by super(url).
		HttpServiceConnection connection = new HttpServiceConnection(url);
		connection.setConnectTimeout(timeout);
        return connection;
    }
}
