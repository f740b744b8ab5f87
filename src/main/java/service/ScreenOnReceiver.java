package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen-on for the pocket trigger: triggers when the last proximity reading is at most shezhi's
 * "n" (a value that does not parse counts as 0).
 */
class ScreenOnReceiver extends BroadcastReceiver {
	final power service;

	ScreenOnReceiver(power service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		float n;
		try {
			n = Float.parseFloat(context.getSharedPreferences("survey", Context.MODE_PRIVATE).getString("n", ""));
		} catch (NumberFormatException e) {
			n = 0;
		}
		if (service.distance <= n) {
			dp.trigger(context, "kdcs");
		}
	}
}
