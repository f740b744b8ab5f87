/*
 * Lists every stored location of the contact as text. On creation it stops the service.map
 * service, opens the "dingwei" preferences and builds the list with showRecords.
 * RefreshTextRunnable then clears and rebuilds the list every three seconds until onDestroy
 * removes the pending run. Back restarts the service, opens tabfumu and ends the process.
 */
package ditu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.forsafety.R;

import fumu.tabfumu;

import service.map;

public class xinxixianshi extends Activity{

	TextView infoView;
	private static SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private final String surveyKey = "survey";
    /**
     * Created with no looper argument, so it posts to the thread that builds this activity, and
     * refreshes update the TextView there.
     */
    Handler handler=new Handler();
    /**
     * This one instance reposts itself, and onDestroy removes it by this same reference.
     */
    Runnable refreshTask = new RefreshTextRunnable(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.mapxinxi);
		prefs = this.getSharedPreferences("dingwei",Context.MODE_PRIVATE);
	    editor = prefs.edit();
	    
	    infoView = (TextView) findViewById(R.id.mapx);
	    
	    // The first refresh is queued before the first list is built; it runs on this thread only
	    // after onCreate returns.
	    handler.postDelayed(refreshTask, 3000);
	    
	    stopMapService();
        showRecords();
		super.onCreate(savedInstanceState);
	}
	
	
	private void stopMapService() {
        Intent serviceintent = new Intent(this.getBaseContext(), map.class);
        this.stopService(serviceintent);
    }
	
	/**
	 * Appends one block per record from 1 to the "cishu" count, using the name and the "jingdu",
	 * "weidu" and "weizhi" values numbered i; for example, count 2 appends blocks for keys ending
	 * in 1 and 2. A count of 0 appends nothing. A missing or non-numeric count throws, and the
	 * catch leaves the text unchanged. Callers clear the text first, since each run appends.
	 */
	final void showRecords(){
	    try{
	        int jilu = Integer.valueOf(prefs.getString("cishu", ""));
	        for(int i=1;i<=jilu;i++){
	            String qianmian = infoView.getText().toString();
	            Log.i("asd", "+++++++"+qianmian);
	            String gengxin=("姓名:" + prefs.getString("dangqianname", "") + " 第" + String.valueOf(i)+"次定位\n"+ 
	                    "经度:"+prefs.getString("jingdu"+String.valueOf(i), "")+"\n"+
	                    "纬度:"+prefs.getString("weidu"+String.valueOf(i), "")+"\n"+
	                    prefs.getString("weizhi"+String.valueOf(i), ""));
	            Log.i("asd",gengxin);
	            infoView.setText (qianmian+"\n"+gengxin);
	            infoView.setMovementMethod(ScrollingMovementMethod.getInstance());
	        }
	    }catch(Exception ex){
	        
	    }
	    
	}
	
	@Override
	protected void onDestroy(){
	    // Removing the pending run stops the refresh chain after this screen is gone.
	    handler.removeCallbacks(refreshTask);
	    super.onDestroy();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        switch (keyCode) {
        // Back restarts the service by its action name, opens tabfumu and ends the process.
        case KeyEvent.KEYCODE_BACK:
        	Intent startMapService = new Intent();
    	   	startMapService.setAction("service.map");
    		startService(startMapService);
        	Intent intent = new Intent();
        	intent.setClass(xinxixianshi.this, tabfumu.class);
        	this.startActivity(intent);
            System.exit(0);
            break;
        }
        return false;

    }
}
