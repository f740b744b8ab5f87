/*
 * Turns horizontal flings into tab changes on the owning tab activity, stepping currentTab by one
 * within 0 to lastTab and applying the result to its TabHost.
 */
package solvanor;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TabHost;

import com.example.forsafety.R;

class TabFlingListener extends GestureDetector.SimpleOnGestureListener {
    final tabhaizi owner;

    TabFlingListener(tabhaizi owner) {
        this.owner = owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {

        TabHost tabhost = owner.getTabHost();

        tabhost.getCurrentTab();
        try {
            // More than 250 px of vertical travel means the gesture is not a sideways swipe, so it
            // is ignored.
            if (Math.abs(e1.getY() - e2.getY()) > 250) {
                return false;
            }

            // A finger moving left by over 120 px at more than 200 px/s moves forward: a start x
            // of 400 and an end x of 250 gives 150, which goes to the next tab.
            if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {

                Log.i("test", "right");
                // 判断是否在尾部，不是则切换到下一个
                if (owner.currentTab != tabhaizi.lastTab) {
                    owner.currentTab += 1;
                    owner.overridePendingTransition(R.anim.fade, R.anim.hold);
                }
                tabhost.setCurrentTab(owner.currentTab);
            } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {

                Log.i("test", "left");

                if (owner.currentTab != 0) {
                    owner.currentTab -= 1;
                }
                tabhost.setCurrentTab(owner.currentTab);
            }
        } catch (Exception e) {
        }

        return false;
    }
}
