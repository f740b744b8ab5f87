/*
 * Dialog subclass whose only constructor passes a null context to Dialog.
 */
package fumu;

import android.app.Dialog;

// 空Dialog
public class EmptyDialog extends Dialog {
	protected EmptyDialog() {
		super(null);
	}
}
