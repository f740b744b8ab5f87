/*
 * Second step of the help dialog chain. Confirming the mode explanation opens a warning about
 * accidental triggering during landscape games, and the warning's confirm button leads to
 * TestModeDialogListener.
 */
package solvanor;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.forsafety.R;

class WarningDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final HelpDialogListener helpDialogListener;
	
	WarningDialogListener(HelpDialogListener helpDialogListener){
		this.helpDialogListener = helpDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new AlertDialog.Builder(helpDialogListener.activity)
	     .setTitle("注意!")
	     .setIcon(R.drawable.ic_launcher)
	     .setMessage("为了防止在横屏玩游戏时误触发，你可以点击状态栏的提示进行服务的关闭，结束后再进入程序开启。\n" +
               "请记得进入设置看一看哦，否则很可能你无法正常使用口袋模式")
	     .setPositiveButton("确认已了解", new TestModeDialogListener(this))
	     .show();
		
	}
}
