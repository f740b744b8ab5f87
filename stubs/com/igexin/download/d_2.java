// Stand-in for the Getui download SDK (not served): watches the downloads table and asks the service for a
// new pass on every change.
package com.igexin.download;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

class d_2 extends ContentObserver {
	final DownloadService service;

	d_2(DownloadService service) {
		super(new Handler(Looper.getMainLooper()));
		this.service = service;
	}

	@Override
	public void onChange(boolean selfChange) {
		service.a();
	}
}
