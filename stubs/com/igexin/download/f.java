// Stand-in for the Getui download SDK (not served): the update thread. While a pass is asked for, it walks
// the table's rows by _id against the service's list, adding, refreshing and dropping entries,
// and scans finished files where the service says so; then it clears the service's d.
package com.igexin.download;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class f extends Thread {
	final DownloadService service;

	f(DownloadService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (true) {
			synchronized (service) {
				if (!service.e) {
					service.d = null;
					return;
				}
				service.e = false;
			}
			ConnectivityManager manager = (ConnectivityManager) service
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo network = manager.getActiveNetworkInfo();
			boolean networkAvailable = network != null && network.isConnected();
			boolean roaming = network != null && network.isRoaming();
			long now = System.currentTimeMillis();
			Cursor cursor = service.getContentResolver().query(Downloads.a, null, null, null, "_id");
			if (cursor == null) {
				continue;
			}
			int idColumn = cursor.getColumnIndexOrThrow("_id");
			int i = 0;
			while (cursor.moveToNext()) {
				int id = cursor.getInt(idColumn);
				while (i < service.c.size() && ((DownloadInfo) service.c.get(i)).mId < id) {
					service.b(i);
				}
				if (i < service.c.size() && ((DownloadInfo) service.c.get(i)).mId == id) {
					service.b(cursor, i, networkAvailable, roaming, now);
				} else {
					service.a(cursor, i, networkAvailable, roaming, now);
				}
				if (service.d(i) && service.b()) {
					DownloadService.access$700(service, cursor, i);
				}
				i++;
			}
			while (i < service.c.size()) {
				service.b(i);
			}
			cursor.close();
		}
	}
}
