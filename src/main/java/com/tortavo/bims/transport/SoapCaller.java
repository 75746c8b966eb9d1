/*
 * Performs one SOAP 1.1 RPC call. It builds a request element for methodName in the service
 * namespace, adds each map entry as a parameter, sends it through a TimeoutHttpTransport and
 * returns the parsed response body. Each call creates a fresh transport and envelope.
 */
package com.tortavo.bims.transport;

import java.io.IOException;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 调用webservice
 */
public class SoapCaller {
	private String methodName;
	private String url;

	public SoapCaller(String methodName, String url) {
		this.methodName = methodName;
		this.url = url;
	}

	public Object call(HashMap params) throws IOException, XmlPullParserException {
		// This 5000 ms connect timeout replaces the transport's 30-second default.
		// The system property bims.service.url, when set, replaces the https://service.example base.
		TimeoutHttpTransport transport = new TimeoutHttpTransport(url.replaceFirst("^https://service\\.example",
				System.getProperty("bims.service.url", "https://service.example")), 5000);
		transport.debug = true;
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		SoapObject rpc = new SoapObject("http://service.bims.tortavo.com/",
				methodName);

		// 设置请求参数
		if (params != null)
			for (Object key : params.keySet()) {
				Object value = params.get(key);
				String propertyName = (String) key;
				// Keys must be Strings, and text after the first "#" is dropped. "id#1" and "id#2"
				// both become the parameter id, which lets a HashMap carry repeated names. HashMap
				// iteration order is unspecified, so parameters are not added in insertion order.
				if (propertyName.contains("#")) {
					propertyName = propertyName.split("#")[0];
					rpc.addProperty(propertyName, value);
				} else {
					rpc.addProperty(propertyName, value);
				}
			}
		soapEnvelope.bodyOut = rpc;
		//设置是否使用长连接，false is closed
		System.setProperty("http.keepAlive", "false");

		transport.call(null, soapEnvelope);
		// 获取返回的数据
		return soapEnvelope.bodyIn;
	}
}
