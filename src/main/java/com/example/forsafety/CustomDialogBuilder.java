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
 * Builds a StyledDialog from R.layout.tanchu. Setters return this so calls can chain before
 * build().
 */
public class CustomDialogBuilder {
	private Context context;
	private String title;
	private String message;
	private View customView;
	private String positiveText;
	/**
	 * Package-visible so PositiveButtonListener reads it at click time. Calling setPositiveButton
	 * again on this builder changes what an already built dialog runs.
	 */
	OnClickListener positiveListener;
	private String negativeText;
	OnClickListener negativeListener;

	public CustomDialogBuilder( Context context ) {
		this.context = context;
	}

	public StyledDialog build() {
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		final StyledDialog customDialog = new StyledDialog( context , R.style.Dialog );
		final View dialogView = inflater.inflate( R.layout.tanchu , null );
		customDialog.addContentView( dialogView ,
				new LayoutParams( LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT ) );
		( (TextView) dialogView.findViewById( R.id.title ) ).setText( title );
		// A button stays visible whenever its text is non-null, "" included. It is wired only if a
		// listener is also set, and null text hides it.
		if ( positiveText != null ) {
			( (Button) dialogView.findViewById( R.id.positiveButton ) ).setText( positiveText );
			if ( positiveListener != null )
				( (Button) dialogView.findViewById( R.id.positiveButton ) ).setOnClickListener(
						new PositiveButtonListener( this , customDialog ) );
		} else
			dialogView.findViewById( R.id.positiveButton ).setVisibility( View.GONE );
		if ( negativeText != null ) {
			( (Button) dialogView.findViewById( R.id.negativeButton ) ).setText( negativeText );
			if ( negativeListener != null )
				( (Button) dialogView.findViewById( R.id.negativeButton ) ).setOnClickListener(
						new NegativeButtonListener( this , customDialog ) );
		} else
			dialogView.findViewById( R.id.negativeButton ).setVisibility( View.GONE );
		// message takes precedence over customView. With neither set, the layout's own message
		// content stays.
		if (message != null) {
            ((TextView) dialogView.findViewById(R.id.message)).setText(message);
        } else if (customView != null) {
            ((LinearLayout) dialogView.findViewById(R.id.message)).removeAllViews();
            ((LinearLayout) dialogView.findViewById(R.id.message)).addView(customView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }
        customDialog.setContentView(dialogView);
		return customDialog;
	}

	public CustomDialogBuilder setMessage( String message ) {
		this.message = message;
		return this;
	}

	public CustomDialogBuilder setPositiveButton( String string ,
			OnClickListener onClickListener ) {
		this.positiveText = string;
		this.positiveListener = onClickListener;
		return this;
	}

	public CustomDialogBuilder setTitle( String string ) {
		this.title = string;
		return this;
	}

	public CustomDialogBuilder setNegativeButton( String string ,
			OnClickListener onClickListener ) {
		this.negativeText = string;
		this.negativeListener = onClickListener;
		return this;
	}




}
