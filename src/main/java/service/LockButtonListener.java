package service;

import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;

/**
 * The guardian's lock button: while it reads "锁定屏幕" a tap locks every stored child (1005/1/1)
 * and the button turns to "解除锁定"; otherwise it unlocks them (1005/0/1) and turns back.
 */
class LockButtonListener implements View.OnClickListener {
	final xuanfu service;

	LockButtonListener(xuanfu service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		boolean lock = service.prefs.getString("suoding", "").equals("锁定屏幕");
		for (int i = 1; i <= 4; i++) {
			String number = service.prefs.getString("haizinumber" + i, "");
			if (!number.equals("")) {
				SmsManager.getDefault().sendTextMessage(number, null, lock ? "1005/1/1" : "1005/0/1",
						null, null);
			}
		}
		String label = lock ? "解除锁定" : "锁定屏幕";
		service.prefs.edit().putString("suoding", label).commit();
		((Button) v).setText(label);
	}
}
