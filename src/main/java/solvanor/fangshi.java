/*
 * Screen for switching the hand and pocket trigger modes and their test variants. Each mode's
 * state is an "on" or "off" string in the "survey" preferences. Four icon listeners flip those
 * strings, start or stop services through this activity and call the static refreshIcons to redraw
 * the icons. prefs and the icons are static so the listeners can reach them through the class, but
 * they are set only in onCreate. The help button opens a chain of explanation dialogs.
 */
package solvanor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.forsafety.R;

public class fangshi extends Activity {

	private final String prefsName = "survey";
	/**
	 * Static so refreshIcons and the listeners can read it without an instance; each onCreate
	 * assigns it again.
	 */
	static SharedPreferences prefs;
	/**
	 * A single editor shared by all the toggle listeners; each change only takes effect once they
	 * call commit.
	 */
	SharedPreferences.Editor prefsEditor;
	
		    
	private static ImageView sjcsIcon;
	private static ImageView sjdqIcon;
	private static ImageView kdcsIcon;
	private static ImageView kddqIcon;

	private Button helpButton;
	
	private TextView hintTextHand;
	private TextView hintTextPocket;
	NotificationManager notificationManager;
	
	/**
	 * Each key is checked against "off" and "on" separately, so any other value, including a
	 * missing key, leaves that icon's image unchanged.
	 */
	public static void refreshIcons(){
		// One try covers all four keys, so an exception, for example from static fields not yet
		// set by onCreate, skips the remaining icons without any sign.
		try{
			if(prefs.getString("sjdq", "").equals("off")){
	    		sjdqIcon.setImageResource(R.drawable.off);
			}
			if(prefs.getString("sjdq", "").equals("on")){
	    		sjdqIcon.setImageResource(R.drawable.on);
			}
			if(prefs.getString("sjcs", "").equals("off")){
				sjcsIcon.setImageResource(R.drawable.off);
			}
			if(prefs.getString("sjcs", "").equals("on")){
				sjcsIcon.setImageResource(R.drawable.on);
			}
			if(prefs.getString("kddq", "").equals("off")){
				kddqIcon.setImageResource(R.drawable.off);
			}
			if(prefs.getString("kddq", "").equals("on")){
				kddqIcon.setImageResource(R.drawable.on);
			}
	        if(prefs.getString("kdcs", "").equals("off")){
	    		kdcsIcon.setImageResource(R.drawable.off);
			}
			if(prefs.getString("kdcs", "").equals("on")){
				kdcsIcon.setImageResource(R.drawable.on);
			}
		}catch (Exception e){}
	}
	
	
	/**
	 * The positive button starts the help dialog chain at HelpDialogListener, and the negative
	 * button opens settings.
	 */
	protected void showTriggerDialog() {
	     new AlertDialog.Builder(this)
	     .setTitle("触发方式说明与设置")
	     .setIcon(R.drawable.ic_launcher)
	     .setMessage("请选择查看说明还是进行设置")
	     .setPositiveButton("说明",
	    		 new HelpDialogListener(this)
	     )
	     .setNegativeButton("设置", 
	    		 new SettingsDialogListener(this)
	     )
  	     .show();
	}
	/**
	 * Called by the toggle listeners after a change; it logs all four flags under the tag "asd".
	 */
	protected void logSettings() {
        Log.i("asd","kddq"+prefs.getString("kddq", ""));
        Log.i("asd","kdcs"+prefs.getString("kdcs", ""));
        Log.i("asd","sjdq"+prefs.getString("sjdq", ""));
        Log.i("asd","sjcs"+prefs.getString("sjcs", ""));
	}
	
	/**
	 * Starts the service by implicit action, so whichever service declares "service.dp" is the one
	 * that runs.
	 */
	protected void startDoublePressService() {
		Intent in=new Intent();
		in.setAction("service.dp");
    	startService(in);
	}
	protected void startPowerKeyService(){
		Intent in=new Intent();
		in.setAction("service.power");
		startService(in);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fangshi);
		
		// fumurenshu reads and writes the same "survey" file.
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        // Created right after prefs, because the listeners write through this editor and then call
        // the static refreshIcons, which reads prefs.
        prefsEditor = prefs.edit();
        
    	
        hintTextHand = (TextView)findViewById(R.id.fs1);
        hintTextPocket = (TextView)findViewById(R.id.fs2);
        hintTextHand.setText("手持模式——双击锁屏键");
        hintTextPocket.setText("口袋模式——单击锁屏键");
        hintTextHand.setTextColor(Color.BLUE);
        hintTextPocket.setTextColor(Color.BLUE);
        
        sjcsIcon = (ImageView)findViewById(R.id.sjcs);
        sjdqIcon = (ImageView)findViewById(R.id.sjdq);
        kdcsIcon = (ImageView)findViewById(R.id.kdcs);
        kddqIcon = (ImageView)findViewById(R.id.kddq);
        helpButton = (Button) findViewById(R.id.fangshishuoming);

				
        // Runs only after the static prefs and icon fields are assigned above; called before that,
        // it would throw inside its try and draw nothing.
        refreshIcons();
        helpButton.setOnClickListener(new HelpClickListener(this));
        sjdqIcon.setOnClickListener(new SjdqClickListener(this));
        sjcsIcon.setOnClickListener(new SjcsClickListener(this));
        kddqIcon.setOnClickListener(new KddqClickListener(this));
        kdcsIcon.setOnClickListener(new KdcsClickListener(this));
        
	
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
