/*
 * Handles the cancel button of the stop-sharing dialog by logging and closing the dialog, leaving
 * all stored data as it is.
 */
package ditu;

import android.content.DialogInterface;
import android.util.Log;

class StopCancelListener implements DialogInterface.OnClickListener {
    final StopShareClickListener parentListener;

    StopCancelListener(StopShareClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("asd", "放弃");
        dialog.dismiss();

    }
}
