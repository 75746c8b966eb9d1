/*
 * Reports whether an active network exists and is available; a null context or no active network
 * gives false. The fields keep the last manager and network info between calls.
 */
package com.tortavo.bims.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检查网络状态
 * 
 */
public class NetworkChecker {

	private ConnectivityManager connectivityManager;
	private NetworkInfo activeNetworkInfo;
	
	public  boolean isNetworkAvailable(Context context) {
		boolean result = false;
		if (context != null) {
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetworkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetworkInfo != null) {
				result = activeNetworkInfo.isAvailable();
			}
		}
		return result;
	}
}
