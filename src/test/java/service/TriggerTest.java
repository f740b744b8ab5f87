/*
 * Tests the child-side triggers that start the service.fasong action, and fasong's reporting. The
 * @Before seeds a child with two guardians, the test flags off and both suoping counters at zero,
 * and registers a proximity sensor. Each test then creates a trigger service and drives it with
 * screen broadcasts and sensor events. Turning on sjcs or kdcs stops the trigger from starting
 * anything and records a 1000 ms vibration instead.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Phone.app;
import static support.Phone.lastSms;
import static support.Phone.moveTo;
import static support.Phone.survey;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.telephony.SmsManager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class TriggerTest {
	private SensorManager sensors;

	@Before
	public void child() {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		ShadowVibrator.reset();
		survey().edit().putString("shenfen", "solvanor").putString("fumurenshu", "2")
				.putString("fumunumber1", "13900000001").putString("fumunumber2", "13900000002")
				.putString("sjcs", "off").putString("kdcs", "off").putString("suoping1", "0")
				.putString("suoping2", "0").putString("n", "1").commit();
		sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
	}

	/**
	 * Thread.sleep is used instead of the looper clock, so the gap before the broadcast is real
	 * elapsed time; idle then runs the receiver.
	 */
	private void press(String action, long afterMillis) throws InterruptedException {
		Thread.sleep(afterMillis);
		app().sendBroadcast(new Intent(action));
		support.Phone.idle();
	}

	private long vibrated() {
		return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	/**
	 * Returns the action of the next started service, or null when none is left, because each read
	 * consumes one intent.
	 */
	private String nextStarted() {
		Intent intent = shadowOf(app()).getNextStartedService();
		return intent == null ? null : intent.getAction();
	}

	@Test
	public void doublePressOfTheLockKeyTriggersHelp() throws Exception {
		Robolectric.buildService(dp.class).create();
		press(Intent.ACTION_SCREEN_OFF, 0);
		assertNull(nextStarted());
		press(Intent.ACTION_SCREEN_ON, 0);
		// An off-then-on pair starts fasong and leaves suoping2 at "0", while an on that arrives
		// 2100 ms after its off starts nothing.
		assertEquals("service.fasong", nextStarted());
		assertEquals("0", survey().getString("suoping2", ""));
		press(Intent.ACTION_SCREEN_OFF, 0);
		press(Intent.ACTION_SCREEN_ON, 2100);
		assertNull(nextStarted());
		// With sjcs on, no service starts and the vibrator records 1000 ms.
		survey().edit().putString("sjcs", "on").commit();
		press(Intent.ACTION_SCREEN_OFF, 0);
		assertNull(nextStarted());
		assertEquals(1000, vibrated());
	}

	private void proximity(float distance) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY))
				.setValues(new float[] { distance }).build());
	}

	@Test
	public void screenOnInAPocketTriggersHelp() throws Exception {
		Robolectric.buildService(power.class).create();
		// With n set to "1" in setup, a screen-on after a reading of 5 starts nothing, and after a
		// reading of 0 it starts fasong.
		proximity(5);
		press(Intent.ACTION_SCREEN_ON, 0);
		assertNull(nextStarted());
		proximity(0);
		press(Intent.ACTION_SCREEN_ON, 0);
		assertEquals("service.fasong", nextStarted());
		survey().edit().putString("kdcs", "on").commit();
		press(Intent.ACTION_SCREEN_ON, 0);
		assertNull(nextStarted());
		assertEquals(1000, vibrated());
	}

	@Test
	public void fasongReportsAtStartAndWithEachFix() {
		survey().edit().putString("dangqianweidu", "39.9").putString("dangqianjingdu", "116.4")
				.putString("dangqianweizhi", "长安街").commit();
		// startCommand runs the start command after create. The first report goes out at once, and
		// lastSms shows the last recipient, 13900000002.
		Robolectric.buildService(fasong.class).create().startCommand(0, 1);
		assertEquals("on", survey().getString("fasong", ""));
		assertEquals("13900000002 1004/39.9/116.4/长安街", lastSms());
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		// Emptying fumunumber2 before moving means only 13900000001 gets the new report; the new
		// position is stored with its two place strings joined.
		survey().edit().putString("fumunumber2", "").commit();
		moveTo(40.5, 116.5, "西单", "北京市西单");
		assertEquals("40.5", survey().getString("dangqianweidu", ""));
		assertEquals("西单北京市西单", survey().getString("dangqianweizhi", ""));
		assertEquals("13900000001 1004/40.5/116.5/西单北京市西单", lastSms());
	}
}
