package com.example.forsafety;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Second help dialog. owner.owner reaches the shouye1 used as the dialog context.
 */
class MapHelpListener implements OnClickListener {
	final SoftwareHelpListener owner;

	MapHelpListener( SoftwareHelpListener softwareHelpListener ) {
		this.owner = softwareHelpListener;
	}

	private void showMapHelp() {
		new AlertDialog.Builder( owner.owner )
				.setTitle( "地图和定位说明" )
				.setIcon( R.drawable.ic_launcher )
				.setMessage( "地图采用的是高德地图。由于采用的是混合定位方式，换句话说如果对方没有打开GPS，那获得的坐标就会有偏移。\n于是在非wifi环境下定位精度较差，所以对于孩子的位置显示，我是用一个圈来表示范围的" )
				.setPositiveButton( "确认已了解" , new AuthorNoteListener( this ) ).show();
	}

	@Override
	public void onClick( DialogInterface dialog , int which ) {
		showMapHelp();
	}

}
