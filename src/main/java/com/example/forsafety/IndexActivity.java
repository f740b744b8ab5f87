package com.example.forsafety;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.Window;

import com.igexin.sdk.PushManager;

/**
 * Splash screen: after four 750 ms ticks, SplashRunnable picks the next screen from the stored
 * "shenfen" value.
 */
public class IndexActivity extends Activity {
    private final String prefsName = "survey";
	int tickCount;
	SharedPreferences prefs;
	Handler handler = new Handler();
    
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		setContentView( R.layout.index );
		
		tickCount = 0;
		prefs = getSharedPreferences( prefsName, MODE_PRIVATE );
		PushManager.getInstance().initialize(this.getApplicationContext());
		// getString throws ClassCastException if "shenfen" holds a non-String value, and the catch
		// covers that.
		try {
			Log.i("asd", "index    身份  " + prefs.getString("shenfen",""));
		} catch (Exception e) {
			Log.i("asd", "index    身份  无");
		}
		handler.postDelayed( tickRunnable, 750 );
	}

	/**
	 * Created as a field initializer, so it already exists when onCreate posts it.
	 */
	Runnable tickRunnable = new SplashRunnable( this );

	@Override
	public boolean onCreateOptionsMenu( Menu menu ) {
		getMenuInflater().inflate( R.menu.index, menu );
		return true;
	}

}
