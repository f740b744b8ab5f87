/*
 * Toggles the pocket-mode test flag "kdcs" on the fangshi screen. Turning it on requires a first
 * guardian number. When the value changes, it is committed, the static icons are redrawn and a
 * toast is shown.
 */
package solvanor;

import android.view.View;
import android.widget.Toast;

class KdcsClickListener implements View.OnClickListener {
	
	final fangshi activity;
	KdcsClickListener(fangshi activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String kdcsset = fangshi.prefs.getString("kdcs", "");
		// Any value other than "off", including a missing key, counts as on and is switched to
		// off.
		if (kdcsset.equals("off")){
			if(fangshi.prefs.getString("fumunumber1", "").equals("")){
        		Toast.makeText(activity, "您还没有联系人呢", Toast.LENGTH_SHORT)
        			 .show();
        	}else {
        		activity.prefsEditor.putString("kdcs","on");
                activity.prefsEditor.commit();
                fangshi.refreshIcons();
                Toast.makeText(activity, "测试模式启动", Toast.LENGTH_SHORT)
        			 .show();
        	}
			// Runs even when the missing contact blocked the change, so the log then shows the old
			// values.
			activity.logSettings();
        	
        } else{
        	activity.prefsEditor.putString("kdcs","off");
            activity.prefsEditor.commit();
            fangshi.refreshIcons();
            Toast.makeText(activity, "测试模式关闭", Toast.LENGTH_SHORT)
  			.show();
            activity.logSettings();
        }
	}
}
