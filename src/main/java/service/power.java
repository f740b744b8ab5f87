package service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

/**
 * Pocket trigger ("单击锁屏键"): keeps the last proximity reading, and a screen-on while it is at
 * most "n" (the phone is covered) calls for help.
 */
public class power extends Service implements SensorEventListener {
	float distance = Float.MAX_VALUE;
	private SensorManager sensorManager;
	private final ScreenOnReceiver screenReceiver = new ScreenOnReceiver(this);

	@Override
	public void onCreate() {
		super.onCreate();
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
				SensorManager.SENSOR_DELAY_NORMAL);
		registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		distance = event.values[0];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		sensorManager.unregisterListener(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
