/*
 * Runs a one-shot update on a worker thread: first the download, then the installer if the
 * download succeeded, then stopSelf. Both steps catch and log their own failures.
 */
package com.tortavo.bims.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包并交给系统安装程序。Started by UpdateConfirmListener, stopped by
 * UpdateCancelListener; the system property bims.service.url replaces the service host.
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so no binder is returned.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The network read has to stay off the main thread. A null result skips the
				// install.
				File apk = download();
				if (apk != null) {
					install(apk);
				}
				stopSelf();
			}
		}).start();
		// If the process is killed, the system does not restart the service, so an interrupted
		// download is not resumed.
		return START_NOT_STICKY;
	}

	/**
	 * 下载安装包到应用的文件目录，失败返回 null
	 */
	File download() {
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			// Falls back to internal storage when external storage is not available.
			dir = getFilesDir();
		}
		// Every run writes to the same file name and replaces the previous download.
		File apk = new File(dir, "bims.apk");
		try {
			URL url = new URL(System.getProperty("bims.service.url", "https://service.example")
					+ "/app/download/bims.apk");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try (InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(apk)) {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				// disconnect runs after try-with-resources has closed both streams, and it also
				// runs when the copy throws.
				connection.disconnect();
			}
			return apk;
		} catch (Exception e) {
			Log.e("UpdateService", "download failed", e);
			// Any failure, including an HTTP error status that makes getInputStream throw, returns
			// null.
			return null;
		}
	}

	/**
	 * 打开系统安装界面
	 */
	void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The authority must match a FileProvider declared as the package name plus .fileprovider,
		// with this directory among its paths; otherwise getUriForFile throws
		// IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// NEW_TASK is required to start an activity from a service. The read grant lets the
		// installer open the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivity(intent);
		} catch (Exception e) {
			Log.e("UpdateService", "installer not started", e);
		}
	}
}
