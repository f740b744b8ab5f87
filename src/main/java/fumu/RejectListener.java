/*
 * Dialog button handler for an incoming request: it logs, lets the activity's rejectRequest clear
 * the request flag and reply, and then closes the dialog.
 */
package fumu;

import android.content.DialogInterface;
import android.util.Log;

// 拒绝申请的监听器
class RejectListener implements DialogInterface.OnClickListener {
	final haizirenshu activity;

	RejectListener(haizirenshu activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("asd", "haizirenshu   申请不同意");
		activity.rejectRequest();
		dialog.dismiss();
	}
}
