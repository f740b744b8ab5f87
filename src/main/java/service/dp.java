package service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Vibrator;

/**
 * Hand-held trigger ("双击锁屏键"): while it runs, two lock-key presses within 2 s call for help.
 */
public class dp extends Service {
	private final DoublePressReceiver screenReceiver = new DoublePressReceiver();

	/**
	 * Help is triggered: in test mode (the given flag "on") only a 1000 ms vibration; otherwise a
	 * very short one, and service.fasong starts sending.
	 */
	static void trigger(Context context, String testFlag) {
		SharedPreferences prefs = context.getSharedPreferences("survey", Context.MODE_PRIVATE);
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (prefs.getString(testFlag, "").equals("on")) {
			vibrator.vibrate(1000);
		} else {
			vibrator.vibrate(50);
			Intent intent = new Intent();
			intent.setAction("service.fasong");
			context.startService(intent);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenReceiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
