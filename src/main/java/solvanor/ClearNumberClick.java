/*
 * Tapping the number field empties it and turns its text black, undoing the grey hint look that
 * shenqing sets when it loads.
 */
package solvanor;

import android.graphics.Color;
import android.view.View;

class ClearNumberClick implements View.OnClickListener {
    final shenqing owner;

    ClearNumberClick(shenqing owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.numberInput.setText("");
        owner.numberInput.setTextColor(Color.BLACK);
    }
}
