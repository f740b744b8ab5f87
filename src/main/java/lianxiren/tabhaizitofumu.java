package lianxiren;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TabHost;

import solvanor.shenqing;

/**
 * The child's guardians: the list, and the request screen for one more.
 */
public class tabhaizitofumu extends TabActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.setBackgroundColor(Color.argb(333, 33, 111, 44));
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("联系人")
				.setContent(new Intent(this, liebiao.class)));
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("添加")
				.setContent(new Intent(this, shenqing.class)));
	}
}
