/*
 * Negative-button handler for the clear-data confirmation: it logs and dismisses the dialog, and
 * leaves every preference and service untouched.
 */
package fumu;

import android.content.DialogInterface;
import android.util.Log;

// 清除对话框的取消监听器
class ClearCancelListener implements DialogInterface.OnClickListener {
	final ClearDataClickListener clearListener;

	ClearCancelListener(ClearDataClickListener clearListener) {
		this.clearListener = clearListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("asd", "放弃");

		dialog.dismiss();
	}
}
