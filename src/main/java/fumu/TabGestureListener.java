/*
 * Gesture callbacks for tabfumu's detector. onFling reads the current tab and returns false, so a
 * fling is never reported as handled, and dispatchTouchEvent does not cancel it.
 */
package fumu;

import android.view.GestureDetector;
import android.view.MotionEvent;

// 手势监听器
class TabGestureListener extends
		GestureDetector.SimpleOnGestureListener {
	final tabfumu tabActivity;

	TabGestureListener(tabfumu tabActivity) {
		this.tabActivity = tabActivity;
	}

	@Override
	public boolean onFling(MotionEvent e1,
			MotionEvent e2, float velocityX,
			float velocityY) {
		int currentTab = tabActivity.getTabHost()
				.getCurrentTab();
		return false;
	}
}
