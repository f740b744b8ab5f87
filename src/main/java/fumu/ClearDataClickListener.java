/*
 * Click handler for the clear button of haizirenshu. It shows a DeleteDialogBuilder confirmation
 * whose buttons call ClearConfirmListener and ClearCancelListener, which reach the activity
 * through this listener.
 */
package fumu;

import android.util.Log;
import android.view.View;

import com.example.forsafety.DeleteDialogBuilder;

// 删除数据按钮监听器
class ClearDataClickListener implements View.OnClickListener {
	final haizirenshu activity;

	ClearDataClickListener(haizirenshu activity) {
		this.activity = activity;
	}

	private void showClearDialog() {
		Log.i("asd", "tanchu");
		DeleteDialogBuilder builder = new DeleteDialogBuilder(activity);
		builder.setMessage("确认清除当前数据，重新选择身份吗?");// 设置信息内容
		builder.setTitle("确认");
		// 设置确认按钮
		builder.setPositiveButton("", new ClearConfirmListener(this));
		// 设置否按钮
		builder.setNegativeButton("", new ClearCancelListener(this));
		builder.build().show();// 创建并显示
	}

	@Override
	public void onClick(View v) {
		showClearDialog();
	}
}
