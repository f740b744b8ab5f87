package com.example.forsafety;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.util.Log;

/**
 * Guardian choice: resets guardian-side survey keys and the location keys, starts the
 * "service.duanxin" service, redirects by role, then dismisses.
 */
class GuardianChoiceListener implements OnClickListener {
	final IdentityClickListener owner;

	GuardianChoiceListener( IdentityClickListener identityClickListener ) {
		this.owner = identityClickListener;
	}

	@Override
	public void onClick( DialogInterface dialog , int which ) {
		// Every value is stored as a String, counts ("0") included, so readers must use getString.
		// getInt would throw ClassCastException.
		owner.owner.surveyEditor.putString( "shenfen" , "fumu" );
		owner.owner.surveyEditor.putString( "lishiweizhishu" , "0" );
		owner.owner.surveyEditor.putString( "shenqing" , "wu" );
		owner.owner.surveyEditor.putString( "haizirenshu" , "0" );
		// All four child slots, names 1–4 and numbers 1–4, are cleared along with the
		// "haizirenshu" count.
		owner.owner.surveyEditor.putString( "haiziname1" , "" );
		owner.owner.surveyEditor.putString( "haiziname2" , "" );
		owner.owner.surveyEditor.putString( "haiziname3" , "" );
		owner.owner.surveyEditor.putString( "haiziname4" , "" );
		owner.owner.surveyEditor.putString( "haizinumber1" , "" );
		owner.owner.surveyEditor.putString( "haizinumber2" , "" );
		owner.owner.surveyEditor.putString( "haizinumber3" , "" );
		owner.owner.surveyEditor.putString( "haizinumber4" , "" );
		owner.owner.surveyEditor.putString( "suoding" , "锁定屏幕" );
		owner.owner.surveyEditor.putString( "jingbao" , "off" );
		owner.owner.surveyEditor.commit();
		// Uses a second editor, so it needs its own commit.
		owner.owner.locationEditor.putString( "cishu" , "0" );
		owner.owner.locationEditor.putString( "dangqianname" , "" );
		owner.owner.locationEditor.commit();
		Log.i( "asd" , "身份" + owner.owner.surveyPrefs.getString( "shenfen" , "" ) );
		final Intent intent = new Intent();
		intent.setAction( "service.duanxin" );
		owner.owner.startService( intent );
		owner.owner.redirectByRole();
		dialog.dismiss();
	}
}
