/*
 * Passes each touch event to the tab screen's gesture detector and returns the detector's result
 * as whether the touch was consumed.
 */
package ditu;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
	final tabditu tabActivity;

	GestureTouchListener(tabditu tabActivity) {
		this.tabActivity = tabActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return tabActivity.gestureDetector.onTouchEvent(event);
	}
}
