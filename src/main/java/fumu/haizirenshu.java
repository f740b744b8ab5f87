/*
 * Activity that shows the child count stored in the survey preferences and handles a pending
 * request from another phone. onCreate starts the duanxin and xuanfu services, binds the views,
 * starts a one-second poll that redraws the count image, and shows an approve/reject dialog when
 * shenqing is "you". On approval, checkAndAddContact rejects a duplicate number or a full list of
 * four; otherwise approveRequest stores the requester in the next numbered slot and texts a fixed
 * reply. A rejection clears the flag and texts a different reply. The button listeners reach back
 * into the prefs, editors and handler here, which is why those fields are package-visible.
 */
package fumu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.forsafety.R;
import com.example.forsafety.StyledDialog;

import service.xuanfu;

public class haizirenshu extends Activity {
	// *定义成员变量
	SharedPreferences prefs; // 2.SharedPreferences对象
	/**
	 * Separate "dingwei" preference file; the activity only uses it to obtain locationEditor,
	 * which ClearConfirmListener clears.
	 */
	private SharedPreferences locationPrefs; // 5.SharedPreferences对象
	/**
	 * Single editor shared by every write in this class and by ClearConfirmListener's clear.
	 */
	SharedPreferences.Editor prefsEditor; // 4.Editor对象
	SharedPreferences.Editor locationEditor; // 4.Editor对象
	private ImageView solvanorImage;
	private ImageView exitImage, clearImage, manageImage;
	private final String prefsName = "survey"; // 1.文件名
	/**
	 * Created along with the activity, so it runs pollTask on the activity's main thread.
	 */
	Handler handler = new Handler();
	/**
	 * PollRunnable reposts this same instance, and onDestroy removes it by identity, so it must
	 * stay one object.
	 */
	Runnable pollTask = new PollRunnable(this);

	// *重启悬浮窗
	private void restartXuanfuService() {
		// The stop targets xuanfu by class, and the start uses the "service.xuanfu" action. An
		// exception from either is swallowed, so onCreate carries on.
		try {
			stopService(new Intent(getBaseContext(),xuanfu.class));
			Intent intent = new Intent();
			intent.setAction("service.xuanfu");
			startService(intent);
		} catch (Exception e) {
		}
	}

	// *显示孩子人数图片
	final void refreshChildImage() {
		// Each check compares the stored string exactly, so only "0" through "4" change the image.
		// At most one check can match, and any other value leaves the current image unchanged.
		if (prefs.getString(
				"haizirenshu", "").
				equals("0")) {
			solvanorImage.setImageResource(R.drawable.fumuzero);
		}
		if (prefs.getString(
				"haizirenshu", "").
				equals("1")) {
			solvanorImage.setImageResource(R.drawable.haizione);
		}
		if (prefs.getString(
				"haizirenshu", "").
				equals("2")) {
			solvanorImage.setImageResource(R.drawable.haizitwo);
		}
		if (prefs.getString(
				"haizirenshu", "").
				equals("3")) {
			solvanorImage.setImageResource(R.drawable.haizithree);
		}
		if (prefs.getString(
				"haizirenshu", "").
				equals("4")) {
			solvanorImage.setImageResource(R.drawable.haizifour);
		}
	}

	// *检查是否有添加请求
	private void checkPendingRequest() {
		// Only the exact value "you" opens the dialog. Approval and rejection both overwrite it
		// with "wu", so the dialog does not reappear until the flag is set to "you" again.
		if (prefs.getString("shenqing", "")
				.equals("you")) {
			showRequestDialog();
		}
	}

	// *添加请求对话框
	private void showRequestDialog() {
		// The requester's name and number come from shenqingzhe and shenqinghaoma.
		String message = "嗨!"
				+ prefs.getString("shenqingzhe",
						"")
				+ "("
				+ prefs.getString("shenqinghaoma",
						"")
				+ ")向您发送申请，他/她希望您成为他/她的监护者，请问是否同意?";
		Log.i("asd", "tanchu");
		ContactDialogBuilder builder = new ContactDialogBuilder(
				haizirenshu.this);
		Log.i("asd", "tanchu2");
		builder.setMessage(message);
		builder.setTitle("申请");
		// Empty texts are still non-null, so create() keeps both buttons visible and attaches
		// these listeners.
		builder.setPositiveButton("",
				new ApproveListener(this));
		builder.setNegativeButton("",
				new RejectListener(this));
		Log.i("asd", "tanchu4");
		StyledDialog dialog = builder.create();
		dialog.show();
		Log.i("asd", "tanchu3");
	}

	// *输出子联系人信息
	private void logChildren() {
		Log.i("ddd", "身份:"
				+ prefs.getString(
						"shenfen", ""));
		Log.i("ddd", "孩子人数 :"
				+ prefs.getString(
						"haizirenshu", ""));
		Log.i("ddd", "孩子 1  "
				+ prefs.getString(
						"haiziname1", "") +"  "
				+ prefs.getString(
						"haizinumber1", ""));
		Log.i("ddd", "孩子 2  "
				+ prefs.getString(
						"haiziname2", "") + "  "
				+ prefs.getString(
						"haizinumber2", ""));
		Log.i("ddd", "孩子 3  "
				+ prefs.getString(
						"haiziname3", "") + "  "
				+ prefs.getString(
						"haizinumber3", ""));
		Log.i("ddd", "孩子 4  "
				+ prefs.getString(
						"haiziname4", "") + "  "
				+ prefs.getString(
						"haizinumber4", ""));
	}

	// *检查并添加子联系人
	protected void checkAndAddContact() {
		Log.i("asd", "3");
		// A match in any of the four slots, or a haizirenshu value of "4", shows a toast and
		// returns to tabfumu. In those cases nothing is stored or sent, and shenqing keeps its
		// value. Example: with haizirenshu "2" and no match, approveRequest fills slot 3.
		String newNumber = prefs.getString(
				"shenqinghaoma", "");
		String child1Number = prefs.getString(
				"haizinumber1", "");
		String child2Number = prefs.getString(
				"haizinumber2", "");
		String child3Number = prefs.getString(
				"haizinumber3", "");
		String child4Number = prefs.getString(
				"haizinumber4", "");

		if (child1Number.equals(newNumber)
				| child2Number.equals(newNumber)
				| child3Number.equals(newNumber)
				| child4Number.equals(newNumber)) {
			Toast.makeText(this, "已有联系人，无法再次添加",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(this, tabfumu.class);
			startActivity(intent);
		} else {
			if (prefs.getString(
					"haizirenshu", "")
					.equals("4")) {
				Toast.makeText(this, "联系人数量已达上限",
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.setClass(this, tabfumu.class);
				startActivity(intent);
			} else {
				Log.i("asd",
						"haizirenshu 检查通过，执行同意");
				approveRequest();
			}
		}
	}

	// *拒绝请求
	protected void rejectRequest() {
		// The requester's number is read before anything changes. tabfumu is started, then the
		// flag is committed, and then a fixed text distinct from the approval reply goes to that
		// number.
		String childNumber = prefs
				.getString("shenqinghaoma", "");
		Intent intent = new Intent();
		intent.setClass(this, tabfumu.class);
		startActivity(intent);
		prefsEditor.putString("shenqing", "wu");// 申请状态已确认
		prefsEditor.commit();
		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendTextMessage(childNumber, null, "1002/2/1", null, null);
	}

	// *同意请求
	protected void approveRequest() {
		// Navigation is requested first. The flag, the new slot and the refreshed image are all in
		// place before the approval text is sent to the requester.
		String deviceNumber = prefs
				.getString("shenqinghaoma", "");
		Intent intent = new Intent();
		intent.setClass(this, tabfumu.class);
		startActivity(intent);
		prefsEditor.putString("shenqing", "wu");// 申请状态已确认
		prefsEditor.commit();
		addChild();
		refreshChildImage();// 刷新图片
		SmsManager smsManager = SmsManager.getDefault();
		smsManager.sendTextMessage(deviceNumber, null, "1002/1/1", null, null);
	}

	// *添加子联系人
	protected void addChild() {
		String deviceName = prefs.getString(
				"shenqingzhe", "");
		String deviceNumber = prefs
				.getString("shenqinghaoma", "");
		// The stored count is parsed and incremented, and the result names the slot. Example: a
		// stored "2" becomes 3, so haiziname3 and haizinumber3 receive the requester and
		// haizirenshu becomes "3". Integer.valueOf throws NumberFormatException when the stored
		// value is not a number.
		Integer childCountInt = 1 + Integer
				.valueOf(prefs.getString(
						"haizirenshu", ""));
		String childCountStr = String
				.valueOf(childCountInt);
		// The new count and both slot keys go through one editor and are saved by a single commit.
		prefsEditor.putString("haizirenshu",
				childCountStr);
		String nameKey = "haiziname"
				+ String.valueOf(childCountInt);
		String numberKey = "haizinumber"
				+ String.valueOf(childCountInt);
		prefsEditor.putString(nameKey,
				deviceName);
		prefsEditor.putString(numberKey,
				deviceNumber);
		prefsEditor.commit();
		refreshChildImage();
		logChildren();
		Log.i("asd",
				"add"
						+ prefs.getString(
								"haizirenshu", ""));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haizirenshu);
		// duanxin is started by action on every creation; starting a service that is already
		// running just delivers another start command.
		Intent intent = new Intent();
		intent.setAction("service.duanxin");
		startService(intent);
		prefs = this.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE); // 3.获取偏好设置
		prefsEditor = prefs.edit();
		prefsEditor.putString("suoding", "锁定屏幕"); // 启用锁定屏幕
		prefsEditor.commit();
		restartXuanfuService();
		// Only the editor is kept for later use, by ClearConfirmListener's wipe.
		locationPrefs = this.getSharedPreferences(
				"dingwei", Context.MODE_PRIVATE);
		locationEditor = locationPrefs.edit();

		solvanorImage = (ImageView) findViewById(R.id.haizirenshutu);
		exitImage = (ImageView) findViewById(R.id.tuichu);
		clearImage = (ImageView) findViewById(R.id.qingchu);
		manageImage = (ImageView) findViewById(R.id.guanli);
		// The first poll fires one second after creation; PollRunnable then keeps rescheduling
		// itself.
		handler.postDelayed(pollTask, 1000);// 启动轮询任务
		// Refreshes immediately so the image matches the stored count before the first poll runs.
		refreshChildImage();
		// Runs after the views are bound, because approving refreshes solvanorImage.
		checkPendingRequest();
		// *删除数据的监听事件
		clearImage.setOnClickListener(new ClearDataClickListener(haizirenshu.this));
		// *管理列表的监听事件
		manageImage.setOnClickListener(new ManageClickListener(haizirenshu.this));
		//*退出的监听事件
		exitImage.setOnClickListener(new ExitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Without this, the self-reposting pollTask would keep running and touching solvanorImage
		// after the activity is destroyed.
		handler.removeCallbacks(pollTask);// 中止轮询任务
		super.onDestroy();
	}

	@Override
	// *监听用户点下返回键
	public boolean onKeyDown(int keyCode,
			KeyEvent event) {

		// Back launches the home screen with an ACTION_MAIN, CATEGORY_HOME intent, and other keys
		// do nothing here. super.onKeyDown is not called for any key, and every key returns false.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);

			startActivity(intent);
			break;
		}

		return false;
	}
}
