/*
 * Once started, this service records kddq as off in the survey preferences and asks fangshi to
 * refresh its icons. It then stops the power service and stops itself.
 */
package solvanor;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import service.power;

public class stoppower extends Service {
	private final String prefsName = "survey";
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		Log.i("asd", "ddd");

		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

		prefsEditor = prefs.edit();
		try {
			prefsEditor.putString("kddq", "off");
			prefsEditor.commit();
			// A failure in the write or the icon refresh is only logged; both services are still
			// stopped below.
			fangshi.refreshIcons();
			
		} catch (Exception e) {
			Log.i("asd", "失败");
		}
		stopService(new Intent(getBaseContext(), power.class));
		stopService(new Intent(getBaseContext(), stoppower.class));
		super.onStart(intent, startId);

	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
