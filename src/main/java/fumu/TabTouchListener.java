/*
 * Touch handler that feeds each event to tabfumu's gestureDetector and reports the event as
 * consumed exactly when the detector does.
 */
package fumu;

import android.view.MotionEvent;
import android.view.View;

class TabTouchListener implements View.OnTouchListener {
	final tabfumu tabActivity;

	TabTouchListener(tabfumu tabActivity) {
		this.tabActivity = tabActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return tabActivity.gestureDetector.onTouchEvent(event);
	}
}
