/*
 * Adapts one HttpURLConnection to ksoap2's ServiceConnection interface, with each method
 * forwarding to the wrapped connection. The constructor only creates the connection object. The
 * timeout, method and headers must be set before connect or before any stream is opened, because
 * HttpURLConnection refuses method and header changes once connected.
 */
package com.tortavo.bims.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.ksoap2.transport.ServiceConnection;

/**
 * 封装HttpConnection
 */
public class HttpServiceConnection implements ServiceConnection {
	private HttpURLConnection connection;

	public HttpServiceConnection(String url) throws IOException {
		URL realUrl = new URL(url);
		connection = (HttpURLConnection) realUrl.openConnection();
		connection.setUseCaches(false);
		// Without doOutput, getOutputStream throws ProtocolException, so ksoap2 could not write
		// the SOAP request body.
		connection.setDoOutput(true);
		connection.setDoInput(true);
	}

	public void setConnectTimeout(int timeout) {
		connection.setConnectTimeout(timeout);
	}

	@Override
	public void connect() throws IOException {
		connection.connect();
	}

	@Override
	public void disconnect() {
		connection.disconnect();
	}

	@Override
	public InputStream getErrorStream() {
		return connection.getErrorStream();
	}

	@Override
	public InputStream openInputStream() throws IOException {
		return connection.getInputStream();
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		return connection.getOutputStream();
	}

	@Override
	public void setRequestMethod(String requestMethod) throws ProtocolException {
		connection.setRequestMethod(requestMethod);
	}

	@Override
	public void setRequestProperty(String name, String value) {
		connection.setRequestProperty(name, value);
	}

}
