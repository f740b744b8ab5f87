/*
 * First step of the help dialog chain. The explanation button of fangshi's trigger dialog opens a
 * text describing hand and pocket modes. Its confirm button passes control to
 * WarningDialogListener, which keeps this listener as its way back to the activity.
 */
package solvanor;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.forsafety.R;

class HelpDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final fangshi activity;
	
	HelpDialogListener(fangshi activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	     new AlertDialog.Builder(activity)
	     .setTitle("说明")
	     .setIcon(R.drawable.ic_launcher)
	     .setMessage("当你在路上遇到紧急的情况，比如某些危险的时候，你该如何向你的联系人求救？发送短信么？就算你有这时间，他们怎么知道你在哪里？\n通过以下两种方式，你可以迅速、安全、隐蔽的就把你的信息发送出去，每隔一段时间向你的联系人报告当前位置，以达到快速救援的结果\n手持模式，如果手机在你的手里，你只要快速按两下锁屏键即可发送求助信息。口袋模式，如果手机在口袋或者包里，只要按一下锁屏键即可，请记得如果你是想发求助信息的话，别把手机再拿出来")
	     .setPositiveButton("确认已了解",
	    		 new WarningDialogListener(this)).show();
		
	}
}
