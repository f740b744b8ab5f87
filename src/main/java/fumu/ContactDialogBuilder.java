/*
 * Collects a title, a message and two button texts with their listeners, then create() inflates
 * the tanchuzixun layout into a StyledDialog and configures it. Each setter stores one value and
 * returns the builder so calls can be chained; nothing is built until create(). Button clicks go
 * through PositiveClickListener and NegativeClickListener, which read positiveListener and
 * negativeListener from this builder when a button is pressed, so those two fields are
 * package-visible.
 */
package fumu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.forsafety.R;
import com.example.forsafety.StyledDialog;

// 对话框样式builder
public class ContactDialogBuilder {
	private Context context;// 上下文信息
	private String title;// 对话框标题
	private String message;
	private String positiveText;// 确认文字
	private String negativeText;// 取消文字
	private View customView; // 自定义视图
	/* package */DialogInterface.OnClickListener positiveListener;// 确定监听
	/* package */DialogInterface.OnClickListener negativeListener;// 取消监听

	public ContactDialogBuilder(Context context) {
		// 初始化Context对象，用于LayoutInflater来渲染View
		this.context = context;
	}

	// 创建StyledDialog对象
	public StyledDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		StyledDialog dialog = new StyledDialog(context, R.style.Dialog);
		View layout2 = inflater.inflate(R.layout.tanchuzixun, null);
		dialog.addContentView(layout2, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// 设置标题
		((TextView) layout2.findViewById(R.id.title2)).setText(title);
		// 设置按钮
		if (positiveText != null) {
			((Button) layout2.findViewById(R.id.positiveButton2))
					.setText(positiveText);
			// A non-null text keeps the button visible, and a click handler is attached only when
			// a listener was supplied. A null text sets the button to GONE, so it takes no layout
			// space.
			if (positiveListener != null) {// 按钮点击监听
				((Button) layout2.findViewById(R.id.positiveButton2))
						.setOnClickListener(new PositiveClickListener(this,
								dialog));
			}
		} else {
			// If no confirm button, just hide it
			layout2.findViewById(R.id.positiveButton2).setVisibility(View.GONE);
		}
		if (negativeText != null) {
			((Button) layout2.findViewById(R.id.negativeButton2))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout2.findViewById(R.id.negativeButton2))
						.setOnClickListener(new NegativeClickListener(this,
								dialog));
			}
		} else {
			// If no cancel button, just hide it
			layout2.findViewById(R.id.negativeButton2).setVisibility(View.GONE);
		}
		// message takes priority over customView; when both are null, message2 keeps whatever the
		// layout defines.
		if (message != null) {// 设置信息
			((TextView) layout2.findViewById(R.id.message2)).setText(message);
		} else if (customView != null) {
			((LinearLayout) layout2.findViewById(R.id.message2))
					.removeAllViews();
			((LinearLayout) layout2.findViewById(R.id.message2)).addView(
					customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// The layout is set again as the full content once all its children are configured, and
		// the dialog is returned without being shown.
		dialog.setContentView(layout2);
		return dialog;
	}

	// 设置信息
	public ContactDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	// 设置确定按钮
	public ContactDialogBuilder setPositiveButton(String positiveText,
			DialogInterface.OnClickListener positiveListener) {
		// A null text hides this button in create(); a non-null text with a null listener leaves
		// the button visible but with no click handler.
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		return this;
	}

	// 设置标题
	public ContactDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	// 设置取消按钮
	public ContactDialogBuilder setNegativeButton(String negativeText,
			DialogInterface.OnClickListener negativeListener) {
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
		return this;
	}
}
