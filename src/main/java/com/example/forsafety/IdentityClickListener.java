package com.example.forsafety;

import android.view.View;
import android.view.View.OnClickListener;

class IdentityClickListener implements OnClickListener {
	final shouye1 owner;

	IdentityClickListener( shouye1 shouye ) {
		this.owner = shouye;
	}

	/**
	 * Positive chooses guardian ("fumu") and negative chooses child ("solvanor"). "" texts still keep
	 * both buttons visible.
	 */
	private void showIdentityDialog() {
		final CustomDialogBuilder builder = new CustomDialogBuilder( this.owner );
		builder.setMessage( "嘿，看下这里，不要选错了哦(选错了也可以重新选择的哦)\n监护人是谁呢？可以是家长，叔叔阿姨或者是老师哦\n那被监护人呢？当然是孩子啦！\n那你是什么身份呢？" )
				.setTitle( "提示" )
				.setPositiveButton( "" , new GuardianChoiceListener( this ) )
				.setNegativeButton( "" , new ChildChoiceListener( this ) )
				.build().show();
	}

	@Override
	public void onClick( View v ) {
		showIdentityDialog();
	}
}
