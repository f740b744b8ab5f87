/*
 * View click handler created by ContactDialogBuilder.create(). It forwards a click to the
 * builder's negativeListener with BUTTON_NEGATIVE, reading that field at click time rather than
 * when the handler is created.
 */
package fumu;

import android.content.DialogInterface;
import android.view.View;

import com.example.forsafety.StyledDialog;

// 取消按钮监听
class NegativeClickListener implements View.OnClickListener {
	private final StyledDialog dialog;
	final ContactDialogBuilder builder;

	NegativeClickListener(ContactDialogBuilder builder, StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
