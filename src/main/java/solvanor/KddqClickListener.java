/*
 * Toggles pocket mode, stored as "kddq". Enabling requires a first guardian number; it starts the
 * power-key service, saves "on" and posts a status notification whose tap sends the
 * "service.stoppower" intent. Disabling stops the power and fasong services, saves "off" and
 * cancels that notification. The notification manager is stored on the activity so the disabling
 * path can reuse it.
 */
package solvanor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.forsafety.R;

import service.fasong;
import service.power;

class KddqClickListener implements View.OnClickListener {
	
	final fangshi activity;
	
	KddqClickListener(fangshi activity){
		this.activity = activity;
	}

	private void showNotification() {
		activity.notificationManager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher,
				"通知", System.currentTimeMillis());
		// stop power key service
		Intent i = new Intent("service.stoppower");
		PendingIntent pIntent = PendingIntent.getService(activity, 0, i, 0);
		notification.setLatestEventInfo(activity.getApplicationContext(),
				"防止误触发", "您可以在玩横屏游戏时点击此处关闭服务，以免误触发",pIntent);
		// 点击后消除
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 声音
		notification.defaults = Notification.DEFAULT_SOUND;
		// Id 7 is also used by hideNotification, because cancel only removes a notification posted
		// with the same id.
		activity.notificationManager.notify(7, notification);
	}
	private void hideNotification() {
		// Relies on notificationManager having been set by showNotification on this activity.
		activity.notificationManager.cancel(7);
	}

	@Override
	public void onClick(View v) {
		try {
	        // Any value other than "off", including a missing key, counts as on and leads to the
	        // disabling branch.
	        String kddqset = fangshi.prefs.getString("kddq", "");
	        if (kddqset.equals("off")){
	        	if(fangshi.prefs.getString("fumunumber1", "").equals("")){
	        		Toast.makeText(activity, "您还没有联系人呢", Toast.LENGTH_SHORT)
	        			 .show();
	        	} else{
		        	activity.startPowerKeyService();
		        	activity.prefsEditor.putString("kddq","on");
		        	activity.prefsEditor.commit();
		        	fangshi.refreshIcons();
		        	activity.logSettings();
		        	showNotification();
	        	}
	        } else{
	        	activity.stopService(new Intent(activity.getBaseContext(),power.class));
	        	activity.stopService(new Intent(activity.getBaseContext(),fasong.class));
	        	activity.prefsEditor.putString("kddq","off");
	        	activity.prefsEditor.commit();
	        	fangshi.refreshIcons();
	        	activity.logSettings();
	        	hideNotification();
	        }
		} catch(Exception e){
			// An exception in either branch stops the toggle at that step, and the icons are then
			// redrawn from whatever had already been committed.
			fangshi.refreshIcons();
		}
	}
}
