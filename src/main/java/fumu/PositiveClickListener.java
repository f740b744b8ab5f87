/*
 * View click handler created by ContactDialogBuilder.create(). It forwards a click to the
 * builder's positiveListener with BUTTON_POSITIVE, reading that field at click time rather than
 * when the handler is created.
 */
package fumu;

import android.content.DialogInterface;
import android.view.View;

import com.example.forsafety.StyledDialog;

// 确认按钮监听
class PositiveClickListener implements View.OnClickListener {
	private final StyledDialog dialog;
	final ContactDialogBuilder builder;

	PositiveClickListener(ContactDialogBuilder builder, StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
