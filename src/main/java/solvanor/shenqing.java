/*
 * Screen for asking someone by SMS to take the user as a contact. onCreate binds the fields and
 * restores the last number and name from the survey preferences. SubmitClickListener checks the
 * input and calls checkAndSend. That method rejects a number already stored as a guardian, or a
 * list that already holds four, and otherwise calls sendSms. sendSms saves the inputs, starts a
 * service and begins a 60-second countdown on the shared handler. The send button is static, so
 * ResendCountdown and resetSendButton reach it without an instance.
 */
package solvanor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.forsafety.R;

public class shenqing extends Activity {
	// 常量定义
	private final String prefsName = "survey";
	/**
	 * Shared with ResendCountdown, which posts countdownTask again on this handler each second.
	 */
	Handler handler = new Handler();

	// SharedPreferences和EditText对象定义
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	EditText nameInput, numberInput;

	// 倒计时函数 int时间控制变量
	int countdown;

	// 发送按钮对象定义
	static Button sendButton;

	// 加载保存的输入
	private void loadSavedInputs() {
		// 获取panduan参数，若其值=""则恢复发送按钮为空闲状态
		try {
			Intent intent = getIntent();
			String status = intent.getStringExtra("panduan");
			// When the extra is missing, status is null, so the equals call throws and the catch
			// skips ahead to restoring the fields.
			if (status.equals("")) {
				sendButton.setEnabled(true);
				sendButton.setText("点击发送");
			}
			// 其值=1则恢复发送按钮为空闲状态
			if (status.equals("1")) {
				sendButton.setEnabled(true);
				sendButton.setText("点击发送");
			}
			// 其值=null则恢复发送按钮为空闲状态
			if (status.equals(null)) {
				sendButton.setEnabled(true);
				sendButton.setText("点击发送");
			}
		} catch (Exception e) {

		}
		// Grey text makes the restored or placeholder text look like a hint; the click listeners
		// turn it black when the field is cleared.
		numberInput.setTextColor(Color.GRAY);
		nameInput.setTextColor(Color.GRAY);

		String getShoujihao = prefs.getString("linshihaoma", "");

		if (getShoujihao.equals("")) {
			numberInput.setText("请输入对方手机号");
		} else {
			numberInput.setText(prefs.getString("linshihaoma", ""));
		}
		String getmingzi = prefs.getString("name", "");
		if (getmingzi.equals("")) {
			nameInput.setText("请输入你的姓名");
		} else {
			nameInput.setText(prefs.getString("name", ""));
		}

	}

	// 短信发送函数
	private void sendSms() {

		String phoneNumber = numberInput.getText().toString(); // 记录要发送申请短信的电话号
		String name = nameInput.getText().toString(); // 记录由发送人输入的姓名
		String urgent = "申请您为他/她的联系人"; // 短信中的申请说明
		// For the name A, the message body is 1001/A/ followed by the request text.
		String smsContent = "1001" + "/" + name + "/" + urgent; // 发送内容格式为"1001/姓名/申请说明"
		SmsManager smsMgr = SmsManager.getDefault(); // 生成短信发送器

		smsMgr.sendTextMessage(phoneNumber, null, smsContent, null, null); // 发送短信

		Log.i("asd", phoneNumber);
		Log.i("asd", "申请短信发送" + smsContent);
        //保存临时号码和姓名
		prefsEditor.putString("linshihaoma", phoneNumber);
		prefsEditor.putString("name", name);
		prefsEditor.commit();

		

		//启动短信服务
		Intent i=new Intent();
		i.setAction("service.duanxin");
		startService(i);
		
		startCountdown(); // 启动发送计数器
	}

	// 启动发送计数器
	private void startCountdown() {
		sendButton.setEnabled(false); // 禁用发送按钮
		countdown = 60; // 重设发送计数器(60秒后可以重新发送短信)
		// The first tick fires after one second, and each tick posts the next one until the count
		// reaches zero.
		handler.postDelayed(countdownTask, 1000); // 启动Handler计时
	}

	// 定义handler计时后将执行的动作 (ResendCountdown)
	Runnable countdownTask = new ResendCountdown(this);

	// 中转检验
	protected void checkAndSend() {

		Log.i("asd", "3");

		String tianjiaLianxiren = numberInput.getText().toString(); // 记录用户输入的手机号

		// 以下检验输入的手机号是否已存在，是则显示警告
		String guardian1Number = prefs.getString("fumunumber1", "");
		String guardian2Number = prefs.getString("fumunumber2", "");
		String guardian3Number = prefs.getString("fumunumber3", "");
		String guardian4Number = prefs.getString("fumunumber4", "");
		// Missing guardian keys read as an empty string, so they cannot match a number that has
		// already passed the blank check.
		if (guardian1Number.equals(tianjiaLianxiren) | guardian2Number.equals(tianjiaLianxiren)
				| guardian3Number.equals(tianjiaLianxiren) | guardian4Number.equals(tianjiaLianxiren)) {
			Toast.makeText(this, "已有联系人，无法再次添加", Toast.LENGTH_SHORT).show();
		} else if (prefs.getString("fumurenshu", "").equals("4")) {
			Toast.makeText(this, "联系人数量已达上限", Toast.LENGTH_SHORT).show();
		} else {
			// 检验通过，开始发送
			Log.i("asd", "shenqing  检验通过，开始发送");
			sendSms();
			
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.shenqing);

		// 初始化用户输入框和发送按钮
		sendButton = (Button) (findViewById(R.id.shenqingbutton));
		nameInput = (EditText) (findViewById(R.id.shenqingname));
		nameInput.setBackgroundColor(Color.WHITE);// 设置edittext背景色为白色
		numberInput = (EditText) (findViewById(R.id.shenqingnumber));
		numberInput.setBackgroundColor(Color.WHITE);


		// 从SharedPreferences中加载用户输入
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		prefsEditor = prefs.edit();
		loadSavedInputs();

		// 点击用户输入框时，清空内容(灰色字体提示)并将字体变黑
		nameInput.setOnClickListener(new ClearNameClick(this));

		numberInput.setOnClickListener(new ClearNumberClick(this));

		// 点击发送按钮后触发的事件
		sendButton.setText("点击发送");
		// This runs after loadSavedInputs, so every create resets the label whatever the panduan
		// extra held.
		sendButton.setOnClickListener(new SubmitClickListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Can be called without an instance; if no screen has set sendButton yet, the resulting
	 * exception is swallowed.
	 */
	public static void resetSendButton() {
		try {
			sendButton.setEnabled(true);
			sendButton.setText("点击发送");
		} catch (Exception e) {

		}
	}
}
