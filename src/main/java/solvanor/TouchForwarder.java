/*
 * Passes every touch it receives to the tab activity's gesture detector and returns whether the
 * detector handled it.
 */
package solvanor;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
    final tabhaizi owner;

    TouchForwarder(tabhaizi owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return owner.gestureDetector.onTouchEvent(e);
    }
}
