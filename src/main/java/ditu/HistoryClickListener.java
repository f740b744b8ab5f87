/*
 * Keeps the mapzong screen it was created for; a click on the attached view runs no code.
 */
package ditu;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    final mapzong    mapActivity;

    HistoryClickListener(mapzong mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
