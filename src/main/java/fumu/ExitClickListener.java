package fumu;

import android.content.Intent;
import android.view.View;

// 退出按钮监听器
class ExitClickListener implements View.OnClickListener {
	final haizirenshu activity;

	ExitClickListener(haizirenshu activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the home screen, then ends the process.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		activity.startActivity(intent);
		System.exit(0);
	}
}
