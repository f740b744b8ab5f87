package com.example.forsafety;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * First help dialog. Each "确认已了解" opens the next one: map help, then author note, then usage note.
 */
class SoftwareHelpListener implements OnClickListener {
	final shouye1 owner;

	SoftwareHelpListener( shouye1 shouye ) {
		this.owner = shouye;
	}

	private void showSoftwareHelp() {
		new AlertDialog.Builder( owner ).setTitle( "软件帮助" )
				.setIcon( R.drawable.ic_launcher )
				.setMessage( "For Safety对于用户进行了两种分类：监护者和被监护者，简单点来说，前者是家长，后者是孩子。选择后必须对自己的孩子（父母）进行绑定，要求对方手机上也装有For Safety\n考虑到万一孩子发了求助信息，结果因为父母一方没打开网络而错失了信息，所以我采用的是短信来传递信息。啊呀，别纠结几毛钱了啦，我也没办法啊" )
				.setPositiveButton( "确认已了解" , new MapHelpListener( this ) ).show();
	}

	@Override
	public void onClick( DialogInterface dialog , int which ) {
		showSoftwareHelp();
	}
}
