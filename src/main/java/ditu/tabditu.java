/*
 * Tab container with a map tab showing fumutu and a records tab showing xinxixianshi, each loaded
 * as its own activity. Every touch on the window first goes through a gesture detector built on
 * TabSwipeListener. When the detector reports an event as handled, the event is turned into a
 * cancel before normal dispatch, so child views see the gesture end.
 */
package ditu;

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

public class tabditu extends TabActivity{
	
	/**
	 * 触摸监听
	 */
	View.OnTouchListener touchListener;
	/**
	 * 处理触摸
	 */
	GestureDetector gestureDetector;
	public static int flingLimit = 54;
    private static int defaultTab = 2;
    
    int startX = 0;
    int startY = 0;
	
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
    	// The action is rewritten rather than the event dropped, so children still receive a
    	// cancel.
    	if (gestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        
        return super.dispatchTouchEvent(ev);
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The detector must exist before any touch reaches dispatchTouchEvent, which uses it
		// without a null check.
		gestureDetector =
                new GestureDetector(new TabSwipeListener(this));
        touchListener = new GestureTouchListener(this);
		TabHost tabHost = getTabHost();
		
        LayoutInflater.from(this).inflate(R.layout.tabm,
                tabHost.getTabContentView(), true);
        tabHost.setBackgroundColor(Color.argb(333, 33, 111, 44));
		tabHost.addTab(tabHost.newTabSpec("tab1")
		        .setIndicator("地图")
				.setContent(new Intent(this, fumutu.class)));
		
		tabHost.addTab(tabHost.newTabSpec("tab2")
		        .setIndicator("信息记录")
				.setContent(new Intent(this, xinxixianshi.class)));	
	}
	
}
