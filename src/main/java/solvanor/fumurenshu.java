/*
 * Guardian-count screen. It starts the duanxin SMS service, restarts the floating-window service
 * and shows an image for the count stored under "fumurenshu" in the shared "survey" preferences. A
 * Handler runs RefreshRunnable every second to redraw that image, and onDestroy removes it so the
 * loop ends with the activity. The guardian and clear listeners read prefs and prefsEditor
 * directly from this activity.
 */
package solvanor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.example.forsafety.R;

import service.xuanfu;

public class fumurenshu extends Activity {

	private final String prefsName = "survey";
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	
	
	
	private ImageView countImage;
	private ImageView guardianIcon;
	private ImageView exitIcon;
	private ImageView clearIcon;
	
	/**
	 * Created during field setup on the thread that builds the activity, so the posted refresh
	 * runs on that thread's looper.
	 */
	Handler handler = new Handler();	
	/**
	 * Posts itself again through handler before each update, so a single post keeps a one-second
	 * loop going.
	 */
	Runnable refreshTask = new RefreshRunnable(this);
	
	
	/**
	 * Stops xuanfu and then starts it again by action, so an instance that is already running is
	 * restarted; any exception is ignored.
	 */
	private void restartFloatingWindowService() {
      try {
			this.stopService(new Intent(this.getBaseContext(),
					xuanfu.class));
			Intent in = new Intent();
			in.setAction("service.xuanfu");
			startService(in);

		} catch (Exception e) {
		}
  }

    /**
     * Only the strings "0" to "4" map to images; any other value or a missing key keeps the
     * previous image.
     */
    final void updateCountImage(){
		
		if(prefs.getString("fumurenshu", "").equals("0")){
			countImage.setImageResource(R.drawable.haizizero);
		}
		if(prefs.getString("fumurenshu", "").equals("1")){
			countImage.setImageResource(R.drawable.haizione);
		}
		if(prefs.getString("fumurenshu", "").equals("2")){
			countImage.setImageResource(R.drawable.haizitwo);
		}
		if(prefs.getString("fumurenshu", "").equals("3")){
			countImage.setImageResource(R.drawable.haizithree);
		}
		if(prefs.getString("fumurenshu", "").equals("4")){
			countImage.setImageResource(R.drawable.haizifour);
		}
		
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fumurenshu);
		Intent in = new Intent();
		in.setAction("service.duanxin");
		startService(in);
		
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        
        countImage = (ImageView)findViewById(R.id.ck);
        guardianIcon = (ImageView)findViewById(R.id.gl);
        exitIcon = (ImageView)findViewById(R.id.tc);
        clearIcon=(ImageView)findViewById(R.id.qc);
        
        
    	// Posted only after prefs and countImage are assigned, because each run of the task calls
    	// updateCountImage.
    	handler.postDelayed(refreshTask, 1000);
    	updateCountImage();
    	restartFloatingWindowService();
        exitIcon.setOnClickListener(new ExitClickListener(this));
        guardianIcon.setOnClickListener(new GuardianClickListener(this));
        clearIcon.setOnClickListener(new ClearClickListener(this));
        
	
	}
	
	
	
	





@Override
protected void onDestroy() {
	// Removes pending posts of refreshTask so the one-second loop does not run after the activity
	// is destroyed.
	handler.removeCallbacks(refreshTask);
	super.onDestroy();
}





// The back key sends the user to the home screen instead of closing this screen
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {

	switch(keyCode){
	
	case KeyEvent.KEYCODE_BACK:
		Intent in = new Intent();
		in.setAction(Intent.ACTION_MAIN);
		in.addCategory(Intent.CATEGORY_HOME);
		startActivity(in);
		break;		
	}
	 
	  // Returns false for every key, including back, which reports the event as not handled.
	  return false;
 }
}
