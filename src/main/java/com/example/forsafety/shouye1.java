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
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	ImageView iv;
	ImageView iv2;
	ImageView iv3;
	int iv_number;
	int iv2_number;
	int iv3_number;
	private SharedPreferences.Editor fisttedit;
	private SharedPreferences firstp;
	private SharedPreferences dingwei;
	SharedPreferences.Editor dingweiedit;
	private  final String MY_PREFS = "survey";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouye1);
		iv = (ImageView) findViewById(R.id.shenfen);
		iv2 = (ImageView) findViewById(R.id.bangzhu);
		iv3 = (ImageView) findViewById(R.id.zuozhe);
		// The push SDK is given the application context, which outlives this activity.
		PushManager.getInstance().initialize(this.getApplicationContext());
		iv_number = 0;
		iv2_number = 0;
		iv3_number = 0;
		// Mode 0 is Context.MODE_PRIVATE.
		sp = getSharedPreferences(MY_PREFS, 0);
		editor = sp.edit();
		firstp = getSharedPreferences("first", 0);
		fisttedit = firstp.edit();
		dingwei = getSharedPreferences("dingwei", 0);
		dingweiedit = dingwei.edit();
		// All three buttons start fully transparent, and the runnable below fades them in.
		iv.setAlpha(iv_number);
		iv3.setAlpha(iv3_number);
		iv2.setAlpha(iv2_number);
		// The first fade step runs after 10 ms.
		handler.postDelayed(runnable, 10);
		// This runs on every onCreate, so a saved identity always jumps straight to its page.
		openIdentityPage();
		showFirstLaunchTip();

		
		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shouye1.this.showHelpDialog();
			}
		});

		iv3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(shouye1.this, guanyu.class);
				startActivity(intent);
			}
		});

		iv.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("unused")
			@Override
			public void onClick(View v) {
			}
		});

	}

	// 根据已保存的身份跳转到对应的页面
	final void openIdentityPage() {
		// With no saved identity the user stays on this screen to choose one.
		if (sp.getString("shenfen", "").equals("")) {

		}
		if (sp.getString("shenfen", "").equals("solvanor")) {
			Intent intent = new Intent();
			intent.setClass(shouye1.this, tabhaizi.class);
			startActivity(intent);
		}
		if (sp.getString("shenfen", "").equals("fumu")) {
			Intent intent = new Intent();
			intent.setClass(shouye1.this, tabfumu.class);
			startActivity(intent);
		}
	}

	// 第一次打开时提示查看帮助
	private void showFirstLaunchTip() {
		// The flag is committed before the toast, so the tip appears only on the first launch.
		if (!firstp.getString("first", "").equals("1")) {
			fisttedit.putString("first", "1");
			fisttedit.commit();
			Toast.makeText(this,
					"如果您第一次打开For Safety,请选择查看帮助", Toast.LENGTH_LONG)
					.show();
		}
	}

	Handler handler = new Handler();
	// 逐步淡入三个按钮
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Alpha rises by 10 per step: 10, 20, ... 240, which is 24 steps about 10 ms apart.
			// The stop test is an exact match, so the start value and the step must keep 240
			// reachable.
			iv.setAlpha(iv_number + 10);
			iv2.setAlpha(iv2_number + 10);
			iv3.setAlpha(iv3_number + 10);
			iv_number = iv_number + 10;
			iv2_number = iv2_number + 10;
				iv3_number = iv3_number + 10;
			if (iv_number == 240)
			handler.removeCallbacks(runnable);
			else
			handler.postDelayed(runnable, 10);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 按返回键退回手机桌面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key starts the home screen through a launcher intent.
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
	 * Closing this dialog is handled by SoftwareHelpListener.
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
