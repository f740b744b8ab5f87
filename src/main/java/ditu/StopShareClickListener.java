/*
 * Handles a click on the map screen's info text by showing a confirmation dialog.
 * StopConfirmListener and StopCancelListener handle its two buttons, and both receive this
 * listener so they can reach the map screen.
 */
package ditu;

import android.util.Log;
import android.view.View;

import com.example.forsafety.DeleteDialogBuilder;

class StopShareClickListener implements View.OnClickListener {

    final fumutu    mapActivity;

    StopShareClickListener(fumutu mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onClick(View v) {
        showStopDialog();
    }

    private void showStopDialog() {
        Log.i("asd", "tanchu");
        DeleteDialogBuilder builder = new DeleteDialogBuilder(mapActivity);
        builder.setMessage("确认停止接受联系人定位信息嘛?退出后会清除所有定位信息的哦\n(当然你可以在短信里看到经纬度坐标)");
        builder.setTitle("确认");

        builder.setPositiveButton("", new StopConfirmListener(this));

        builder.setNegativeButton("", new StopCancelListener(this));

        builder.build().show();

    }
}
