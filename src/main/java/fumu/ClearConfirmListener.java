/*
 * Positive-button handler for the clear-data confirmation. It stops the xuanfu and duanxin
 * services, reads the four stored child numbers, and wipes both preference files through the
 * activity's editors. It then sends each saved number a fixed text and opens shouye1. It reaches
 * the activity only through the ClearDataClickListener passed in.
 */
package fumu;

import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

import com.example.forsafety.shouye1;

import service.duanxin;
import service.xuanfu;

// 清除对话框的确认监听器
class ClearConfirmListener implements DialogInterface.OnClickListener {
	final ClearDataClickListener clearListener;

	ClearConfirmListener(ClearDataClickListener clearListener) {
		this.clearListener = clearListener;
	}

	/**
	 * The numbers must be read before the clear() and commit() below, which erase the keys they
	 * come from.
	 */
	private void clearChildData() {
		String child1Phone = clearListener.activity.prefs.
				getString(
				"haizinumber1", "");
		String child2Phone = clearListener.activity.prefs.
				getString(
				"haizinumber2", "");
		String child3Phone = clearListener.activity.prefs.
				getString(
				"haizinumber3", "");
		String child4Phone = clearListener.activity.prefs.
				getString(
				"haizinumber4", "");

		String child1Name = clearListener.activity.prefs.
				getString(
				"haiziname1", "");
		String child2Name = clearListener.activity.prefs.
				getString(
				"haiziname2", "");
		String child3Name = clearListener.activity.prefs.
				getString(
				"haiziname3", "");
		String child4Name = clearListener.activity.prefs.
				getString(
				"haiziname4", "");

		clearListener.activity.prefsEditor.clear();
		clearListener.activity.prefsEditor.commit();
		clearListener.activity.locationEditor.clear();
		clearListener.activity.locationEditor.commit();
		// The four sends share one try block, so an exception from any send skips the sends after
		// it and is dropped without a log.
		try {
			SmsManager.getDefault().sendTextMessage(child1Phone,
					null, "2000/1/1", null, null);
			SmsManager.getDefault().sendTextMessage(child2Phone, null, "2000/1/1", null, null);
			SmsManager.getDefault().sendTextMessage(child3Phone,
					null, "2000/1/1", null, null);
			SmsManager.getDefault().sendTextMessage(child4Phone, null, "2000/1/1", null, null);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("asd", "确认删除");
		// Stopping the services is wrapped on its own, so an exception there still lets the data
		// be cleared and shouye1 be opened.
		try {
			clearListener.activity.stopService(new Intent(
					clearListener.activity.getBaseContext(),
					xuanfu.class));
			clearListener.activity.stopService(new Intent(
					clearListener.activity.getBaseContext(),
					duanxin.class));
		} catch (Exception e) {
		}
		clearChildData();
		Intent intent = new Intent();
		intent.setClass(clearListener.activity, shouye1.class);
		clearListener.activity.startActivity(intent);
		dialog.dismiss();
	}
}
