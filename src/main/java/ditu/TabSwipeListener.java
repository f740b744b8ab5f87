/*
 * Gesture callbacks for the tab screen. A fling only reads the current tab index and returns
 * false, so the fling is reported as not handled.
 */
package ditu;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TabSwipeListener extends GestureDetector.SimpleOnGestureListener {
	final tabditu tabActivity;
    TabSwipeListener(tabditu tabActivity) {
        this.tabActivity = tabActivity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {

        tabActivity.getTabHost().getCurrentTab();

        return false;
    }

}
