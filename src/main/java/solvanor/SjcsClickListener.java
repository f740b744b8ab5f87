/*
 * Toggles the hand-mode test flag "sjcs". It works like KdcsClickListener, except that logSettings
 * runs only when the value actually changes, and it runs before the toast.
 */
package solvanor;

import android.view.View;
import android.widget.Toast;

class SjcsClickListener implements View.OnClickListener {
	
	final fangshi activity;
	
	SjcsClickListener(fangshi activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String sjcsset = fangshi.prefs.getString("sjcs", "");
        // Any value other than "off", including a missing key, counts as on and is switched to
        // off.
        if (sjcsset.equals("off")){
        	if(fangshi.prefs.getString("fumunumber1", "").equals("")){
        		Toast.makeText(activity, "您还没有联系人呢", Toast.LENGTH_SHORT)
        			 .show();
        	}else {
        		activity.prefsEditor.putString("sjcs","on");
                activity.prefsEditor.commit();
                fangshi.refreshIcons();
                activity.logSettings();
                Toast.makeText(activity, "测试模式启动", Toast.LENGTH_SHORT)
        			 .show();
        	}
        	
        } else{
        	activity.prefsEditor.putString("sjcs","off");
            activity.prefsEditor.commit();
            fangshi.refreshIcons();
            activity.logSettings();
            Toast.makeText(activity, "测试模式关闭", Toast.LENGTH_SHORT)
   			.show();
        }
	}

}
