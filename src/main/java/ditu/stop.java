/*
 * A Dialog subclass whose two constructors pass the context, and optionally a theme, straight to
 * Dialog.
 */
package ditu;

import android.app.Dialog;
import android.content.Context;

public class stop extends Dialog{

	public stop(Context context) {
		super(context);
	}
	public stop(Context context, int theme) {
		super(context, theme);
	}

}
