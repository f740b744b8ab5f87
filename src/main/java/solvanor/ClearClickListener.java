/*
 * Handles a click on the clear icon of the guardian-count screen by showing a confirmation dialog.
 * Its confirm button runs ClearConfirmListener and its cancel button runs ClearCancelListener, and
 * both are given this listener as their route back to the activity.
 */
package solvanor;

import android.util.Log;
import android.view.View;

import com.example.forsafety.DeleteDialogBuilder;

class ClearClickListener implements View.OnClickListener {
	
	/**
	 * The activity whose preferences and services ClearConfirmListener later clears, reached
	 * through this field.
	 */
	final fumurenshu activity;
	
	ClearClickListener(fumurenshu activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		showClearDialog();
	}
	
	private void showClearDialog() {
		Log.i("asd","tanchu");
		DeleteDialogBuilder clearDialog=new DeleteDialogBuilder(activity);
		clearDialog.setMessage("确认清除当前数据，重新选择身份吗?");
		clearDialog.setTitle( "确认");
		clearDialog.setPositiveButton("",
				new ClearConfirmListener(this));
		clearDialog.setNegativeButton(
				"",
				new ClearCancelListener(this));
		clearDialog.build().show();
	}
	
}
