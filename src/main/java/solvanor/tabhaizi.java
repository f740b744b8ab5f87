/*
 * Holds three tabs, for contacts, trigger settings and location, each backed by its own activity,
 * and lets the user swipe between them. Every touch passes through dispatchTouchEvent to a
 * detector driven by TabFlingListener, which updates currentTab.
 */
package solvanor;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import com.example.forsafety.R;

import ditu.mapzong;

public class tabhaizi extends TabActivity {
	/**
	 * Highest tab index; the three tabs added in onCreate take the indices 0 to 2.
	 */
	static int lastTab = 2; // 页卡索引值最大值(需随着页卡数量改变而改变)
	public static int requestCode = 54;

	int initialTab = 0; // 初始化时跳转的页卡索引值
	int currentTab = 0; // 当前在用户交互阶段的页卡索引值

	// 触屏事件相关
	GestureDetector gestureDetector;
	View.OnTouchListener touchListener;

	// 将Activity中Touch事件捕获并传给手势接收器进行处理
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector.onTouchEvent(ev))
			ev.setAction(MotionEvent.ACTION_CANCEL);
		return super.dispatchTouchEvent(ev);

	}

	// 启动事件定义
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化手势计算器
		gestureDetector = new GestureDetector(new TabFlingListener(this));
		touchListener = new TouchForwarder(this);

		TabHost tabHost = getTabHost();

		// 配置Tab页栏
		LayoutInflater.from(this).inflate(R.layout.tabh,
				tabHost.getTabContentView(), true);
		tabHost.setBackgroundColor(Color.argb(333, 33, 111, 44));
		tabHost.addTab(tabHost
				.newTabSpec("tab1")
				.setIndicator("联系人")
				.setContent(
						new Intent(this, fumurenshu.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tab2")
				.setIndicator("触发方式")
				.setContent(
						new Intent(this, fangshi.class)));
		// The order in which tabs are added fixes the indices that currentTab and lastTab refer
		// to.
		tabHost.addTab(tabHost
				.newTabSpec("tab3")
				.setIndicator("我的位置")
				.setContent(
						new Intent(this, mapzong.class)));
	}

}
