package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Each lock-key press turns the screen off or on: the press time before goes to "suoping1", now
 * to "suoping2". Two within 2000 ms are a double press, which resets both and triggers help.
 */
class DoublePressReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("survey", Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		String last = prefs.getString("suoping2", "0");
		prefs.edit().putString("suoping1", last).putString("suoping2", String.valueOf(now)).commit();
		if (now - Long.valueOf(last) < 2000) {
			prefs.edit().putString("suoping1", "0").putString("suoping2", "0").commit();
			dp.trigger(context, "sjcs");
		}
	}
}
