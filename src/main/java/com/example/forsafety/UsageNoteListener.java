package com.example.forsafety;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Last help dialog, and its button hands off to SmsTableClickListener. Following owner four times
 * reaches shouye1.
 */
class UsageNoteListener implements OnClickListener {
	final AuthorNoteListener owner;

	UsageNoteListener( AuthorNoteListener authorNoteListener ) {
		this.owner = authorNoteListener;
	}

	private void showUsageNote() {
		new AlertDialog.Builder( owner.owner.owner.owner ).setTitle( "作者的话" )
				.setIcon( R.drawable.ic_launcher )
				.setMessage( "那个，服务的话，为了防止被手机自动清理，请大家隔一段时间就重启一次服务和应用\n最后说一句，我真诚的祝愿您用不上这个app(当然除了父母用来防止孩子玩手机，或者防偷盗等一些功能以外)" )
				.setPositiveButton( "好了，欢迎您的使用" , new SmsTableClickListener( this ) ).show();
	}

	@Override
	public void onClick( DialogInterface dialog , int which ) {
		showUsageNote();
	}

}
