package solvanor;

import android.content.Intent;
import android.view.View;

/**
 * Exit image: opens the home screen, then ends the process.
 */
class ExitClickListener implements View.OnClickListener {
	
	final fumurenshu activity;
	
	ExitClickListener(fumurenshu activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent();
		in.setAction(Intent.ACTION_MAIN);
		in.addCategory(Intent.CATEGORY_HOME);
		activity.startActivity(in);
		System.exit(0);
	}
}
