package service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import ditu.tabditu;

/**
 * Guardian's map watcher: while it runs, each change of "dingwei"'s "cishu" (a new report) opens
 * the map tabs.
 */
public class map extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
	private SharedPreferences dingwei;

	@Override
	public void onCreate() {
		super.onCreate();
		dingwei = getSharedPreferences("dingwei", Context.MODE_PRIVATE);
		dingwei.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if ("cishu".equals(key)) {
			Intent intent = new Intent(this, tabditu.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		dingwei.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
