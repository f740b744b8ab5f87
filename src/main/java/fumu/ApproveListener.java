/*
 * Dialog button handler for an incoming request: it logs, hands the decision to the activity's
 * checkAndAddContact, and then closes the dialog.
 */
package fumu;

import android.content.DialogInterface;
import android.util.Log;

// 同意申请的监听器
class ApproveListener implements DialogInterface.OnClickListener {
	final haizirenshu activity;

	ApproveListener(haizirenshu activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("asd", "haizirenshu   申请同意");
		activity.checkAndAddContact();
		dialog.dismiss();
	}
}
