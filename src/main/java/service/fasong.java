package service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.IBinder;
import android.telephony.SmsManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

/**
 * Help sending: reports the stored position to every guardian at once, then again with each new
 * fix, until stopped.
 */
public class fasong extends Service implements AMapLocationListener {
	private final String prefsName = "survey";
	private SharedPreferences prefs;
	private LocationManagerProxy locationProxy;

	/**
	 * The "1004/<weidu>/<jingdu>/<weizhi>" report of the stored position.
	 */
	static String report(SharedPreferences prefs) {
		return "1004/" + prefs.getString("dangqianweidu", "") + "/"
				+ prefs.getString("dangqianjingdu", "") + "/"
				+ prefs.getString("dangqianweizhi", "");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		prefs.edit().putString("fasong", "on").commit();
		sendReports();
		locationProxy = LocationManagerProxy.getInstance(this);
		locationProxy.requestLocationData("lbs", 60000, 15, this);
	}

	private void sendReports() {
		for (int i = 1; i <= 4; i++) {
			String number = prefs.getString("fumunumber" + i, "");
			if (!number.equals("")) {
				SmsManager.getDefault().sendTextMessage(number, null, report(prefs), null, null);
			}
		}
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location.getAMapException().getErrorCode() == 0) {
			prefs.edit().putString("dangqianweidu", String.valueOf(location.getLatitude()))
					.putString("dangqianjingdu", String.valueOf(location.getLongitude()))
					.putString("dangqianweizhi", location.getStreet() + location.getAddress())
					.commit();
			sendReports();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onDestroy() {
		if (locationProxy != null) {
			locationProxy.removeUpdates(this);
		}
		prefs.edit().putString("fasong", "off").commit();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
