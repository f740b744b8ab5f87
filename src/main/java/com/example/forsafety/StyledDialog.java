package com.example.forsafety;

import android.app.Dialog;
import android.content.Context;

/*
 * 对话框风格主类
 */
public class StyledDialog extends Dialog {

	/**
	 * The theme goes to Dialog unchanged; both builders pass R.style.Dialog.
	 */
	public StyledDialog( final Context context , final int theme ) {
		super( context , theme ) ;
	}
}
