package service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Floating window. On the guardian, a button labelled by "suoding" that locks or unlocks every
 * stored child; on the child, while "suoding" is "锁定屏幕", a full-screen view covering the phone.
 */
public class xuanfu extends Service {
	private final String prefsName = "survey";
	SharedPreferences prefs;
	private WindowManager windowManager;
	private View floatingView;

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		String suoding = prefs.getString("suoding", "");
		if (prefs.getString("shenfen", "").equals("fumu")) {
			Button button = new Button(this);
			button.setText(suoding);
			button.setOnClickListener(new LockButtonListener(this));
			params.gravity = Gravity.TOP | Gravity.RIGHT;
			floatingView = button;
		} else if (suoding.equals("锁定屏幕")) {
			TextView cover = new TextView(this);
			cover.setText(suoding);
			cover.setTextColor(Color.WHITE);
			cover.setBackgroundColor(Color.BLACK);
			cover.setGravity(Gravity.CENTER);
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			floatingView = cover;
		}
		if (floatingView != null) {
			windowManager.addView(floatingView, params);
		}
	}

	@Override
	public void onDestroy() {
		if (floatingView != null) {
			windowManager.removeView(floatingView);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
