/*
 * Turns an exception into a message for the user: a Chinese category line for a timeout, a
 * connection failure or anything else, followed by the exception's own message.
 */
package com.tortavo.bims.support;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class ErrorMessages {

	/**
	 * 发生异常时，要显示给用户的异常信息
	 * @param e 异常
	 * @return 要显示给用户的信息
	 */
	public static String getErrorMessage(Exception e) {
		String errorMessage = "";
		if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException ) {
			errorMessage = "连接超时\n";
		}else if (e instanceof ConnectException){
			errorMessage = "通讯异常\n";
		}else{
			errorMessage = "未知异常\n";
		}				
		// A null exception reaches getMessage here and throws NullPointerException.
		return errorMessage + e.getMessage();
	}
}
