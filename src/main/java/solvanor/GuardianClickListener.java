/*
 * Handles a click on the guardian icon. It reads the stored guardian count and either opens
 * shenqing to add a guardian or starts the SMS service and opens the contact list.
 */
package solvanor;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import lianxiren.tabhaizitofumu;

class GuardianClickListener implements View.OnClickListener {
	
	final fumurenshu activity;
	
	GuardianClickListener(fumurenshu activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Log.i("asd",activity.prefs.getString("fumurenshu", ""));
		// Only the exact string "0" means there is no guardian. A missing key gives "" and falls
		// into the else branch.
		if(activity.prefs.getString("fumurenshu", "").equals("0")){
			Intent in = new Intent(); 

			in.setClass(activity, shenqing.class); 
			activity.startActivity(in);
			Toast.makeText(activity, "没有监护人，进行添加", Toast.LENGTH_SHORT).show();
			
		}
		else{
			Intent in = new Intent();
			// Starts the service by implicit action, so the service that declares
			// "service.duanxin" is the one that runs.
			in.setAction("service.duanxin");
			activity.startService(in);
			Intent listIntent = new Intent(); 
			listIntent.setClass(activity, tabhaizitofumu.class); 
			activity.startActivity(listIntent);
		}
	}
}
