/*
 * Static helpers that act as the phone in Robolectric tests: they feed the app SMS broadcasts and
 * location fixes, read the SMS it sent, and run the services and screens it asked to start. Each
 * helper that delivers something then idles the main looper, so receivers and listeners have run
 * before the test checks results. moveTo reaches into the AMap stub's LocationManagerProxy for its
 * geocoder, and exits swaps the JVM security manager for the length of one action.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.TabHost;

import com.amap.api.location.LocationManagerProxy;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.Collections;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests do as the phone and its user: SMS in and out, and the services and screens the
 * app asked Android to start.
 */
public final class Phone {
	private Phone() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static SharedPreferences survey() {
		return app().getSharedPreferences("survey", 0);
	}

	public static SharedPreferences dingwei() {
		return app().getSharedPreferences("dingwei", 0);
	}

	/**
	 * Runs every task queued on the main looper, such as broadcast receivers and location
	 * callbacks.
	 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Delivers an SMS as the SMS_RECEIVED broadcast of a hand-made SMS-DELIVER PDU. */
	public static void receiveSms(String from, String body) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// Service-centre address length 0, so no service centre is given.
		pdu.write(0x00);
		// First octet of an SMS-DELIVER: message type 0, with bit 0x04 set, which means no more
		// messages are waiting.
		pdu.write(0x04);
		// This counts digits, not bytes: an 11-digit sender gives 11 here but six bytes below. The
		// sender must be digits only, because a leading + makes parseInt throw.
		pdu.write(from.length());
		// Number type unknown, in the ISDN/telephone numbering plan.
		pdu.write(0x81);
		// Digits go as swapped pairs, padded with F to an even count: "12345" becomes "12345F" and
		// is written as 0x21, 0x43, 0xF5.
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		// Protocol identifier 0, then data coding 8, which is UCS-2; that is why the body is
		// encoded as UTF-16BE.
		pdu.write(0x00);
		pdu.write(0x08);
		pdu.writeBytes(new byte[] { 0x62, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00 });
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		// The length is in bytes, two per character: "hi" gives 4. write keeps only the low eight
		// bits of the value.
		pdu.write(text.length);
		pdu.writeBytes(text);
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { pdu.toByteArray() });
		// A receiver that passes this to SmsMessage.createFromPdu gets the PDU parsed as GSM
		// rather than CDMA.
		intent.putExtra("format", "3gpp");
		app().sendBroadcast(intent);
		idle();
	}

	/** The last SMS sent, as "number text", or null. */
	public static String lastSms() {
		ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault())
				.getLastSentTextMessageParams();
		return params == null ? null : params.getDestinationAddress() + " " + params.getText();
	}

	/** A network fix at the point, where the geocoder finds the street and address line. */
	public static void moveTo(double latitude, double longitude, String street, String line) {
		Address address = new Address(Locale.CHINA);
		address.setThoroughfare(street);
		address.setAddressLine(0, line);
		// This is the AMap stub's private geocoder, the one its fixes are described with;
		// getInstance creates the proxy first if none exists for this application.
		Geocoder geocoder = ReflectionHelpers.getField(LocationManagerProxy.getInstance(app()),
				"geocoder");
		// From now on, every lookup at any point answers with this one address.
		shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		// The fix reaches listeners on the network provider, which the stub always requests; idle
		// then runs their main-looper callbacks.
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(fix);
		idle();
	}

	/** A tab's label and intent: Robolectric's TabHost keeps them without starting the tab. */
	public static Intent tab(TabActivity tabs, String tag, String label) {
		TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getSpecByTag(tag);
		// The test fails at once if the tab shows a different label.
		assertEquals(label, shadowOf(spec).getIndicatorLabel());
		return shadowOf(spec).getContentAsIntent();
	}

	/** Runs the next service the app started, found through the manifest as Android finds it. */
	public static Service runNextService() throws Exception {
		Intent intent = shadowOf(app()).getNextStartedService();
		// Resolving through the manifest lets action-only intents find their class; a service the
		// manifest does not declare leaves info null.
		ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
		Class<? extends Service> type = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
		return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
	}

	/** Runs the action with System.exit refused, and tells whether it tried to exit. */
	public static boolean exits(Runnable action) {
		boolean[] exited = { false };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				// The flag stays set even if the action catches the exception itself.
				exited[0] = true;
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
			// The exit, refused.
		} finally {
			// Removed in finally, so no later code runs under the refusing manager.
			System.setSecurityManager(null);
		}
		return exited[0];
	}

	/** Builds the screen that the app asked Android to start last. */
	public static Activity openNextActivity() throws Exception {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		// Unlike runNextService, the class comes straight from the intent's component, so only
		// intents that name their class work here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible in that order.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}
}
