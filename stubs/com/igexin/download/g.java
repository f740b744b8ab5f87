// Stand-in for the Getui download SDK (not served): the download thread. It fetches the entry's uri over HTTP
// into its file and writes the result to its row: the file, its size and 200; an I/O error counts
// a failure and waits to retry (193), an HTTP error writes that status.
package com.igexin.download;

import android.content.ContentUris;
import android.content.ContentValues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class g extends Thread {
	final DownloadService service;
	final DownloadInfo info;

	g(DownloadService service, DownloadInfo info) {
		this.service = service;
		this.info = info;
	}

	@Override
	public void run() {
		ContentValues values = new ContentValues();
		File file = info.mFileName != null ? new File(info.mFileName)
				: new File(service.getFilesDir(), "download" + info.mId);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(info.mUri).openConnection();
			if (info.mUserAgent != null) {
				connection.setRequestProperty("User-Agent", info.mUserAgent);
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				values.put("status", status);
			} else {
				int total = 0;
				try (InputStream in = connection.getInputStream();
						OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1; total += n) {
						out.write(buffer, 0, n);
					}
				}
				values.put("_data", file.getPath());
				values.put("current_bytes", total);
				values.put("total_bytes", total);
				values.put("status", 200);
			}
			connection.disconnect();
		} catch (IOException e) {
			values.put("numfailed", info.mNumFailed + 1);
			values.put("status", 193);
		}
		values.put("lastmod", System.currentTimeMillis());
		info.mHasActiveThread = false;
		service.getContentResolver().update(ContentUris.withAppendedId(Downloads.a, info.mId),
				values, null, null);
	}
}
