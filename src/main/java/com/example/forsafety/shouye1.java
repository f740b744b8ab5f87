/*
 * Home screen activity of the app. On creation it finds three image buttons and starts them fully
 * transparent. It starts the push SDK, opens the "survey", "first" and "dingwei" preference files,
 * and posts a fade-in task. It then sends the user on to the child or parent tab screen if a role
 * is saved, shows a one-time tip, and wires the three buttons to their click listeners. The back
 * key sends the user to the phone's home screen.
 */
package com.example.forsafety;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;

import fumu.tabfumu;

import solvanor.tabhaizi;

public class shouye1 extends Activity {
	SharedPreferences surveyPrefs;
	SharedPreferences.Editor surveyEditor;
	ImageView identityView;
	ImageView helpView;
	ImageView authorView;
	/**
	 * Alpha values for the three buttons. onCreate sets them to 0 before applying them, so the
	 * buttons start invisible.
	 */
	int identityAlpha;
	int helpAlpha;
	int authorAlpha;
	private SharedPreferences.Editor firstEditor;
	private SharedPreferences firstPrefs;
	private SharedPreferences dingwei;
	SharedPreferences.Editor locationEditor;
	private  final String MY_PREFS = "survey";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouye1);
		identityView = (ImageView) findViewById(R.id.shenfen);
		helpView = (ImageView) findViewById(R.id.bangzhu);
		authorView = (ImageView) findViewById(R.id.zuozhe);
		// Starts the push SDK with the application context rather than this activity.
		PushManager.getInstance().initialize(this.getApplicationContext());
		identityAlpha = 0;
		helpAlpha = 0;
		authorAlpha = 0;
		surveyPrefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		surveyEditor = surveyPrefs.edit();
		firstPrefs = getSharedPreferences("first", MODE_PRIVATE);
		firstEditor = firstPrefs.edit();
		dingwei = getSharedPreferences("dingwei", MODE_PRIVATE);
		locationEditor = dingwei.edit();
		identityView.setAlpha(identityAlpha);
		authorView.setAlpha(authorAlpha);
		helpView.setAlpha(helpAlpha);
		// The handler and fadeInRunnable are field initializers, so they already exist when
		// onCreate runs. The first fade-in step runs 10 ms later on the main thread.
		handler.postDelayed(fadeInRunnable, 10);
		// startActivity does not end onCreate, so the first-launch tip and the click listeners
		// below are still set up even after a redirect.
		redirectByRole();
		showFirstLaunchTip();

		identityView.setOnClickListener(new IdentityClickListener(this));
		helpView.setOnClickListener(new HelpClickListener(this));
		authorView.setOnClickListener(new AboutClickListener(this));
	}

	// 根据已保存的身份跳转到对应的页面
	final void redirectByRole() {
		// With no saved role, neither check below matches and the user stays on this screen.
		if (surveyPrefs.getString("shenfen", "").equals("")) {

		}
		// The saved "shenfen" value picks the target: "solvanor" opens tabhaizi and "fumu" opens
		// tabfumu. Any other value opens nothing.
		if (surveyPrefs.getString("shenfen", "").equals("solvanor")) {
			Intent intent = new Intent();
			intent.setClass(shouye1.this, tabhaizi.class);
			startActivity(intent);
		}
		if (surveyPrefs.getString("shenfen", "").equals("fumu")) {
			Intent intent = new Intent();
			intent.setClass(shouye1.this, tabfumu.class);
			startActivity(intent);
		}
	}

	// 第一次打开时提示查看帮助
	private void showFirstLaunchTip() {
		// The "first" key is set to "1" once the tip has been shown. commit writes it at once, so
		// the toast appears only until the first launch has stored the flag.
		if (!firstPrefs.getString("first", "").equals("1")) {
			firstEditor.putString("first", "1");
			firstEditor.commit();
			Toast.makeText(this,
					"如果您第一次打开For Safety,请选择查看帮助", Toast.LENGTH_LONG)
					.show();
		}
	}

	Handler handler = new Handler();
	// 逐步淡入三个按钮
	Runnable fadeInRunnable = new FadeInRunnable(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 按返回键退回手机桌面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts the home launcher intent, which moves the app behind without calling finish.
		// Other keys are ignored. Every key returns false.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent home = new Intent();
			home.setAction(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Help alert describing the app; its confirm button is handled by SoftwareHelpListener.
	 */
	protected void showHelpDialog() {
		new AlertDialog.Builder(this)
				.setTitle("软件帮助")
				.setIcon(R.drawable.ic_launcher)
				.setMessage(
						"For Safety聚焦于当孩子独自在外，遇到一些不可控危险时，如何利用手里的手机，"
								+ "以一种隐蔽，快速，安全，简单的方式向自己的联系人发送求助信息，联系人会自动启动app，不断更新孩子的位置,以方便提供帮助（亲，这才是这个app的主要功能）。"
								+ "当然还有一些拓展功能，比如...比如防止孩子玩手机\n较目前应用市场上其他app相比，For Safety拥有一些几点优势:"
								+ "\n1.更加有效的发送信息的触发方式\n2.更加清晰的信息呈现")
				.setPositiveButton("确认已了解", new SoftwareHelpListener(this))
				.show();
	}
}
