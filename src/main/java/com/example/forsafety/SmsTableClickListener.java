/*
 * Listener that answers a click on another dialog by opening an alert listing the SMS command
 * codes that can be sent by hand.
 */
package com.example.forsafety;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 点击后显示短信对照表
 * 
 */
class SmsTableClickListener implements android.content.DialogInterface.OnClickListener {
	final UsageNoteListener host;

	SmsTableClickListener(UsageNoteListener host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		showSmsTable();
	}

	private void showSmsTable() {
		// Four owner links lead from the host to the Context the dialog is built on; the button
		// gets a listener that does nothing, so it only closes the dialog.
		new AlertDialog.Builder(host.owner.owner.owner.owner).setTitle("短信对照表").setIcon(R.drawable.ic_launcher)
				.setMessage("当然有些手机他没办法正常发送信息短信，所以你可以手动发送\n" + "1001/名字/1 申请联系人\n" + "1002/1/1 同意 1002/0/1 不同意\n"
						+ "2000/1/1 监护人删被监护人\n" + "1000/1/1 被监护人删监护人\n" + "1008/1/1 监护人要求被监护人报告位置\n"
						+ "其他还有一些……这个我就不说了")
				.setPositiveButton("好了，欢迎您的使用", new DismissClickListener(this)).show();
	}
}
