/*
 * Fourth step of the help dialog chain. Pressing the test-mode dialog's button opens a closing
 * explanation, and that dialog's OK button does nothing further.
 */
package solvanor;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.forsafety.R;

class ContactDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final TestModeDialogListener testModeDialogListener;
	
	ContactDialogListener(TestModeDialogListener testModeDialogListener){
		this.testModeDialogListener = testModeDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The context is found by walking from TestModeDialogListener through
		// WarningDialogListener and HelpDialogListener back to the fangshi activity.
		new AlertDialog.Builder(testModeDialogListener.warningDialogListener.helpDialogListener.activity)
	     .setTitle("说明")
	     .setIcon(R.drawable.ic_launcher)
	     .setMessage("啊，我还有其他几个触发方式，正在解决误触发率的问题。当然，如果你有更好的建议，" +
               "请联系我。我的宗旨是：隐蔽，安全，快速，简单!")
	     .setPositiveButton("OK", new EmptyDialogListener(this))
	     .show();
	}
}
