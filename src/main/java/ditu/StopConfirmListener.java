/*
 * Handles the confirm button of the stop-sharing dialog. It sends a fixed SMS to the stored
 * contact number, wipes the map screen's saved location data, opens the tabfumu screen and ends
 * the process. fumutu.prefs is static and set in fumutu.onCreate, so that screen must have been
 * created first.
 */
package ditu;

import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

import fumu.tabfumu;

class StopConfirmListener implements DialogInterface.OnClickListener {
    final StopShareClickListener parentListener;

    StopConfirmListener(StopShareClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("asd", "确认停止");
        // If no number has been stored, there is no one to tell and no SMS is sent.
        String childNumber=fumutu.prefs.getString("dangqianhaoma", "");
        SmsManager smsManager = SmsManager.getDefault();
        //发送消息
        if (!childNumber.equals(""))
            smsManager.sendTextMessage(childNumber, null, "1003/1/1", null, null);
        // This editor belongs to the "dingwei" preferences, so clear plus commit removes every
        // stored point before the counters are written again.
        parentListener.mapActivity.editor.clear();
        parentListener.mapActivity.editor.commit();
        // drawTrackLine and showRecords read "cishu" as the number of stored points, so it starts
        // again at "0".
        parentListener.mapActivity.editor.putString("cishu", "0");
        parentListener.mapActivity.editor.putString("dangqianname", "");
        parentListener.mapActivity.editor.commit();
        Intent intent=new Intent();
        intent.setClass(parentListener.mapActivity, tabfumu.class);
        parentListener.mapActivity.startActivity(intent);
        System.exit(0);
        dialog.dismiss();
    }
}
