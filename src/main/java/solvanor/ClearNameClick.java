/*
 * Tapping the name field empties it and turns its text black, replacing the grey hint styling that
 * shenqing applies when it loads.
 */
package solvanor;

import android.graphics.Color;
import android.view.View;

class ClearNameClick implements View.OnClickListener {
    final shenqing owner;

    ClearNameClick(shenqing owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.nameInput.setText("");
        owner.nameInput.setTextColor(Color.BLACK);
    }
}
