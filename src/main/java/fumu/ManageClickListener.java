/*
 * Click handler for the manage button. When the stored haizirenshu value is exactly "0", it shows
 * a toast and does nothing else. For any other stored value, it starts the service.duanxin service
 * by action and then opens tabfumutohaizi.
 */
package fumu;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import lianxiren.tabfumutohaizi;

// 管理联系人按钮监听器
class ManageClickListener implements View.OnClickListener {
	final haizirenshu activity;

	ManageClickListener(haizirenshu activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.i("asd", activity.prefs.getString(
				"haizirenshu", ""));
		if (activity.prefs.getString(
				"haizirenshu", "").equals("0")) {
			Toast.makeText(activity, "无联系人，无法管理", Toast.LENGTH_SHORT).show();

		} else {
			Intent intent = new Intent();
			intent.setAction("service.duanxin");
			activity.startService(intent);
			intent = new Intent();
			intent.setClass(activity, tabfumutohaizi.class);
			activity.startActivity(intent);
		}
	}
}
