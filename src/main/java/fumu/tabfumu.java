/*
 * Tab host with two tabs: one runs haizirenshu and the other runs mapzong, with the tabf layout
 * inflated into the tab content area. Every touch on the activity first passes through a
 * GestureDetector built on TabGestureListener. When the detector reports the event as handled, the
 * event becomes ACTION_CANCEL before normal dispatch. A TabTouchListener that routes to the same
 * detector is created and kept in touchListener.
 */
package fumu;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import com.example.forsafety.R;

import ditu.mapzong;

public class tabfumu extends TabActivity {
	// *定义成员变量
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private final String prefsName = "survey";
	private static int defaultTab = 2;
	public static int tabLimit = 54;
	int currentTab = 0;
	int lastTab = currentTab;
	View.OnTouchListener touchListener;
	GestureDetector gestureDetector;

	/**
	 * The event still goes to super after being changed, so child views receive ACTION_CANCEL and
	 * drop any press in progress.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// *(这里捕获的所有事件都在Dispatch中)
		if (gestureDetector.onTouchEvent(event)) {
			// 如果手势检测器处理了该事件则将该事件统一成ACTION_CANCEL
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		// 没有检测到，就按基类方式处理
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// *初始化私有的手势检测器
		gestureDetector = new GestureDetector(new TabGestureListener(this));
		// *设置touchListener回调函数
		touchListener = new TabTouchListener(this);
		// *取得一个TabHost
		TabHost tabHost = getTabHost();
		// *3.获取偏好设置(Activity方式)
		prefs = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// *4.获取SharedPreferences .Editor对象
		prefsEditor = prefs.edit();
		// *加载布局资源文件
		LayoutInflater.from(this).inflate(R.layout.tabf,
				tabHost.getTabContentView(), true);
		// *给整个TabHost设置背景色
		tabHost.setBackgroundColor(Color.argb(333, 33, 111, 44));
		// *加载第1个布局（联系人）
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("联系人")
				.setContent(new Intent(this, haizirenshu.class)));
		// *加载第2个布局（加载地图）
		 tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("我的位置")
		 .setContent(new Intent(this, mapzong.class)));

	}
}
