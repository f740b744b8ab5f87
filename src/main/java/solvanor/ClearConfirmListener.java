/*
 * Runs when the user confirms clearing. It stops three services, texts each of the four stored
 * guardian numbers, wipes the shared preferences and opens shouye1. Stopping and sending each sit
 * in their own try block, so a failure there still lets the data be cleared and the new screen
 * open.
 */
package solvanor;

import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

import com.example.forsafety.shouye1;

import service.duanxin;
import service.fasong;
import service.xuanfu;

class ClearConfirmListener implements android.content.DialogInterface.OnClickListener {
	
	final ClearClickListener clearListener;
	
	ClearConfirmListener(ClearClickListener clearListener){
		this.clearListener = clearListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("asd","确认删除");
		// An exception from any stop call skips the remaining stop calls but not
		// clearDataAndRestart.
		try{	
			clearListener.activity.stopService(new Intent(clearListener.activity.getBaseContext(),xuanfu.class));
			clearListener.activity.stopService(new Intent(clearListener.activity.getBaseContext(),duanxin.class));
			clearListener.activity.stopService(new Intent(clearListener.activity.getBaseContext(),fasong.class));
			}
		catch(Exception e){}
		clearDataAndRestart();
		dialog.dismiss();
		
	}
	
	private void clearDataAndRestart() {
		// A missing key yields an empty string, and that empty destination is still passed to
		// sendTextMessage.
		String fm1=clearListener.activity.prefs.getString("fumunumber1", "");
		String fm2=clearListener.activity.prefs.getString("fumunumber2", "");
		String fm3=clearListener.activity.prefs.getString("fumunumber3", "");
		String fm4=clearListener.activity.prefs.getString("fumunumber4", "");
		// All four sends share one try block: if the send to fm2 throws, fm3 and fm4 are never
		// sent, and only the log line records it.
		try{
		SmsManager.getDefault().sendTextMessage(fm1, null, "1000/1/1", null,
				null);
		SmsManager.getDefault().sendTextMessage(fm2, null, "1000/1/1", null,
				null);
		SmsManager.getDefault().sendTextMessage(fm3, null, "1000/1/1", null,
				null);
		SmsManager.getDefault().sendTextMessage(fm4, null, "1000/1/1", null,
				null);
		}
		catch(Exception e){
			Log.i("asd", "fasongbuzhidaoweishm fanzhenghuaile");
		}
		
		// clear() followed by commit() removes every key in this preferences file, including the
		// guardian count and the trigger switches, not only the four numbers.
		clearListener.activity.prefsEditor.clear();
		clearListener.activity.prefsEditor.commit();
        Intent in = new Intent(); 

		in.setClass(clearListener.activity, shouye1.class); 
		clearListener.activity.startActivity(in);
 
	}
}
