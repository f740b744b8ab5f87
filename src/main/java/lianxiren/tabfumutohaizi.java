package lianxiren;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The guardian's children list.
 */
public class tabfumutohaizi extends TabActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.setBackgroundColor(Color.argb(333, 33, 111, 44));
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("联系人")
				.setContent(new Intent(this, liebiao.class)));
	}
}
