package solvanor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Shows each proximity reading in shezhi's statusView, so "n" can be set from what the sensor
 * reads while the phone is covered.
 */
class ProximityListener implements SensorEventListener {
	final shezhi owner;

	ProximityListener(shezhi owner) {
		this.owner = owner;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		owner.statusView.setText(String.valueOf(event.values[0]));
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
