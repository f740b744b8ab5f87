/*
 * Third step of the help dialog chain. After the warning dialog, it explains test mode and passes
 * control to ContactDialogListener, which keeps this listener as its route back to the activity.
 */
package solvanor;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.forsafety.R;

class TestModeDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final WarningDialogListener warningDialogListener;
	
	TestModeDialogListener(WarningDialogListener warningDialogListener){
		this.warningDialogListener = warningDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new AlertDialog.Builder(warningDialogListener.helpDialogListener.activity)
	     .setTitle("说明")
	     .setIcon(R.drawable.ic_launcher)
	     .setMessage("当你打开测试模式的时候，一旦被触发不会发送求助信息，而是手机会发生震动。" +
               "同时为了防止误触发，在触发以后会有一个极小的震动")
	     .setPositiveButton("确认已了解", new ContactDialogListener(this))
	     .show();
	}
}
