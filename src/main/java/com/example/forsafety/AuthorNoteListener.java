package com.example.forsafety;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Third help dialog. owner.owner.owner walks back to shouye1 through MapHelpListener and
 * SoftwareHelpListener.
 */
class AuthorNoteListener implements OnClickListener {
	final MapHelpListener owner;

	AuthorNoteListener( MapHelpListener mapHelpListener ) {
		this.owner = mapHelpListener;
	}

	private void showAuthorNote() {
		new AlertDialog.Builder( owner.owner.owner ).setTitle( "作者的话" )
				.setIcon( R.drawable.ic_launcher )
				.setMessage( "首先说一句抱歉。因为我今年高三了，时间很紧，我是用寒假里每天半夜开发的。所以界面看上去很差，而且我估计也会有一些bug\n这次进行的应该算公测吧，如果有任何问题，请联系我，我会用推送的方式告诉所有用户\nQQ群：123456789   感谢大家的包含" )
				.setPositiveButton( "确认已了解" , new UsageNoteListener( this ) ).show();
	}

	@Override
	public void onClick( DialogInterface dialog , int which ) {
		showAuthorNote();
	}
}
