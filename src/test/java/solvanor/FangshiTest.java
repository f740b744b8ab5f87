/*
 * Tests the fangshi screen, where four on/off toggles are stored in survey() under sjdq, sjcs,
 * kddq and kdcs, and the shezhi screen, which saves the "n" value. screen() seeds a solvanor with
 * one guardian number (or an empty one) and all toggles off. icon() reads the drawable resource an
 * ImageView was built from, so each toggle's state can be checked on screen. sjdq and kddq start
 * or stop services, sjcs and kdcs change only their flag, and with no guardian every toggle only
 * shows a toast.
 */
package solvanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Phone.app;
import static support.Phone.exits;
import static support.Phone.idle;
import static support.Phone.runNextService;
import static support.Phone.survey;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.forsafety.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import service.dp;
import service.fasong;
import service.power;

@RunWith(RobolectricTestRunner.class)
public class FangshiTest {
	/**
	 * An empty number in fumunumber1 means there is no contact, and every toggle then refuses.
	 */
	private fangshi screen(String guardian) {
		survey().edit().putString("shenfen", "solvanor").putString("fumunumber1", guardian)
				.putString("sjdq", "off").putString("sjcs", "off").putString("kddq", "off")
				.putString("kdcs", "off").commit();
		return Robolectric.buildActivity(fangshi.class).setup().get();
	}

	private int icon(fangshi screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Drains every stopped-service intent in order, because each getNextStoppedService call
	 * consumes one.
	 */
	private List<String> stopped() {
		List<String> stopped = new ArrayList<>();
		for (Intent intent; (intent = shadowOf(app()).getNextStoppedService()) != null;) {
			stopped.add(intent.getComponent().getClassName());
		}
		return stopped;
	}

	@Test
	public void togglesRefuseWithoutAGuardian() {
		fangshi screen = screen("");
		for (int id : new int[] { R.id.sjdq, R.id.sjcs, R.id.kddq, R.id.kdcs }) {
			// The toast is reset for each toggle so that each assertion sees that toggle's own
			// toast.
			ShadowToast.reset();
			screen.findViewById(id).performClick();
			assertEquals("您还没有联系人呢", ShadowToast.getTextOfLatestToast());
			assertEquals(R.drawable.off, icon(screen, id));
		}
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void handHeldToggleStartsAndStopsDp() {
		fangshi screen = screen("13900000001");
		screen.findViewById(R.id.sjdq).performClick();
		assertEquals("service.dp", shadowOf(app()).getNextStartedService().getAction());
		assertEquals("on", survey().getString("sjdq", ""));
		assertEquals(R.drawable.on, icon(screen, R.id.sjdq));
		screen.findViewById(R.id.sjdq).performClick();
		// Turning sjdq off stops dp and then fasong, in that order.
		assertEquals(Arrays.asList(dp.class.getName(), fasong.class.getName()), stopped());
		assertEquals(R.drawable.off, icon(screen, R.id.sjdq));
	}

	@Test
	public void pocketToggleRunsPowerWithAStopNotification() throws Exception {
		fangshi screen = screen("13900000001");
		screen.findViewById(R.id.kddq).performClick();
		// Turning kddq on runs power, after which notification 7 exists; sending its content
		// intent here leads to stoppower.
		assertEquals(power.class, runNextService().getClass());
		NotificationManager notifications = (NotificationManager) app()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(7);
		notification.contentIntent.send();
		idle();
		assertEquals(stoppower.class, runNextService().getClass());
		// After stoppower runs, kddq is "off", the open screen shows the off icon, and power has
		// been stopped.
		assertEquals("off", survey().getString("kddq", ""));
		assertEquals(R.drawable.off, icon(screen, R.id.kddq));
		assertTrue(stopped().contains(power.class.getName()));

		// Turning kddq on again, clearing started services and then turning it off stops power and
		// fasong and cancels notification 7.
		screen.findViewById(R.id.kddq).performClick();
		shadowOf(app()).clearStartedServices();
		screen.findViewById(R.id.kddq).performClick();
		assertEquals(Arrays.asList(power.class.getName(), fasong.class.getName()), stopped());
		assertNull(shadowOf(notifications).getNotification(7));
	}

	@Test
	public void testModeTogglesChangeOnlyTheirFlag() {
		fangshi screen = screen("13900000001");
		// sjcs and kdcs flip their flags and icons but start no service.
		screen.findViewById(R.id.sjcs).performClick();
		screen.findViewById(R.id.kdcs).performClick();
		assertEquals("on", survey().getString("sjcs", ""));
		assertEquals("on", survey().getString("kdcs", ""));
		assertEquals(R.drawable.on, icon(screen, R.id.kdcs));
		assertNull(shadowOf(app()).getNextStartedService());
		screen.findViewById(R.id.kdcs).performClick();
		assertEquals("off", survey().getString("kdcs", ""));
		assertEquals(R.drawable.off, icon(screen, R.id.kdcs));
	}

	@Test
	public void helpButtonExplainsOrOpensSettings() {
		fangshi screen = screen("");
		// The help dialogs form a chain: the first positive button and three more each open the
		// next dialog, and the last dialog's message starts with the given text. The negative
		// button opens shezhi instead.
		screen.findViewById(R.id.fangshishuoming).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		idle();
		for (int i = 0; i < 3; i++) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
					.performClick();
			idle();
		}
		AlertDialog last = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(last).getMessage().toString().startsWith("啊，我还有其他几个触发方式"));
		screen.findViewById(R.id.fangshishuoming).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE)
				.performClick();
		idle();
		assertEquals(shezhi.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsShowTheProximityReadingAndSaveN() {
		SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		// The proximity sensor is registered before shezhi is created so that the screen can find
		// it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
		ActivityController<shezhi> controller = Robolectric.buildActivity(shezhi.class).setup();
		shezhi settings = controller.get();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY)).setValues(new float[] { 3 })
				.build());
		// The raw reading is shown as a float string, so 3 appears as "3.0".
		assertEquals("3.0", ((TextView) settings.findViewById(R.id.shezhishuzhi)).getText().toString());
		((EditText) settings.findViewById(R.id.shezhishuru)).setText("3");
		// Confirm saves the typed value under "n", opens tabhaizi and makes exits return true.
		assertTrue(exits(() -> settings.findViewById(R.id.shezhiqueding).performClick()));
		assertEquals("3", survey().getString("n", ""));
		assertEquals(tabhaizi.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		// Destroying the activity must unregister sensorListener.
		controller.destroy();
		assertFalse(shadowOf(sensors).hasListener(settings.sensorListener));
	}
}
