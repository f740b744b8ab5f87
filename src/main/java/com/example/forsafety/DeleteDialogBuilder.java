package com.example.forsafety;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Same as CustomDialogBuilder but inflates R.layout.tanchushanchu and uses the ids ending in 3.
 */
public class DeleteDialogBuilder {
	private Context context;
	private String title;
	private String message;
	private View customView;
	private String positiveText;
	/**
	 * Package-visible so DeletePositiveListener reads it at click time. A later setPositiveButton
	 * changes what a built dialog runs.
	 */
	OnClickListener positiveListener;
	private String negativeText;
	OnClickListener negativeListener;

	public DeleteDialogBuilder( Context context ) {
		this.context = context;
	}

	public StyledDialog build() {
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		final StyledDialog customDialog = new StyledDialog( context , R.style.Dialog );
		final View dialogView = inflater.inflate( R.layout.tanchushanchu , null );
		customDialog.addContentView( dialogView ,
				new LayoutParams( LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT ) );
		( (TextView) dialogView.findViewById( R.id.title3 ) ).setText( title );
		// A button shows for any non-null text, "" included, and is wired only if a listener is
		// also set. Null text hides it.
		if ( positiveText != null ) {
			( (Button) dialogView.findViewById( R.id.positiveButton3 ) ).setText( positiveText );
			if ( positiveListener != null )
				( (Button) dialogView.findViewById( R.id.positiveButton3 ) ).setOnClickListener(
						new DeletePositiveListener( this , customDialog ) );
		} else
			dialogView.findViewById( R.id.positiveButton3 ).setVisibility( View.GONE );
		if ( negativeText != null ) {
			( (Button) dialogView.findViewById( R.id.negativeButton3 ) ).setText( negativeText );
			if ( negativeListener != null )
				( (Button) dialogView.findViewById( R.id.negativeButton3 ) ).setOnClickListener(
						new DeleteNegativeListener( this , customDialog ) );
		} else
			dialogView.findViewById( R.id.negativeButton3 ).setVisibility( View.GONE );
		// message takes precedence over customView. With neither set, the layout's own message3
		// content stays.
		if (message != null) {
            ((TextView) dialogView.findViewById(R.id.message3)).setText(message);
        } else if (customView != null) {
            ((LinearLayout) dialogView.findViewById(R.id.message3)).removeAllViews();
            ((LinearLayout) dialogView.findViewById(R.id.message3)).addView(customView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }
        customDialog.setContentView(dialogView);
		return customDialog;
	}

	public DeleteDialogBuilder setMessage( String message ) {
		this.message = message;
		return this;
	}

	public DeleteDialogBuilder setPositiveButton( String string ,
			OnClickListener onClickListener ) {
		this.positiveText = string;
		this.positiveListener = onClickListener;
		return this;
	}

	public DeleteDialogBuilder setTitle( String string ) {
		this.title = string;
		return this;
	}

	public DeleteDialogBuilder setNegativeButton( String string ,
			OnClickListener onClickListener ) {
		this.negativeText = string;
		this.negativeListener = onClickListener;
		return this;
	}




}
