/*
 * Toggles hand mode, stored as "sjdq". Enabling requires a first guardian number; it starts the
 * double-press service and then saves "on". Disabling stops the dp and fasong services and saves
 * "off". The icons are redrawn and the log written only after a change is committed.
 */
package solvanor;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import service.dp;
import service.fasong;

class SjdqClickListener implements View.OnClickListener {
	
	final fangshi activity;
	
	SjdqClickListener(fangshi activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String sjdqset = fangshi.prefs.getString("sjdq", "");
        // Any value other than "off", including a missing key, counts as on and leads to the stop
        // branch.
        if (sjdqset.equals("off")){
        	if(fangshi.prefs.getString("fumunumber1", "").equals("")){
        		Toast.makeText(activity, "您还没有联系人呢", Toast.LENGTH_SHORT)
        			 .show();
        	} else{
	        	activity.startDoublePressService();
	        	activity.prefsEditor.putString("sjdq","on");
	        	activity.prefsEditor.commit();
	        	fangshi.refreshIcons();
	        	activity.logSettings();
        	}
        } else{
        	activity.stopService(new Intent(activity.getBaseContext(),dp.class));
        	// The pocket-mode toggle also stops fasong, so turning off either mode stops that
        	// service.
        	activity.stopService(new Intent(activity.getBaseContext(),fasong.class));
        	activity.prefsEditor.putString("sjdq","off");
        	activity.prefsEditor.commit();
        	fangshi.refreshIcons();
        	activity.logSettings();
        }
	}

}
