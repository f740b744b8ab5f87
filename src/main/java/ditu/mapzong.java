/*
 * Tracks this device's position on an AMap map and keeps a dated address history. Network fixes
 * requested in initMap arrive in onLocationChanged. That method centres the map, adds a marker,
 * stores the current address and coordinates in the "survey" preferences and appends a numbered
 * entry through saveHistory. The entry count lives under "lishiweizhishu", and entry n goes under
 * "lishiweizhi"+n and "lishidata"+n. Back opens the home screen and ends the process.
 */
package ditu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.forsafety.R;

public class mapzong extends Activity implements LocationSource,
        AMapLocationListener {

    private AMap        aMap;
    private MapView     mapView;
    private TextView    historyView;
    /**
     * Address of the latest fix; saveHistory stores it, so it must be set before that call.
     */
    private String      lastAddress;

    private LocationManagerProxy locationProxy;

    private LocationManagerProxy locationManager;

    private LocationSource.OnLocationChangedListener locationListener;

    private SharedPreferences   prefs;
    private SharedPreferences.Editor editor;

    private final String surveyKey = "survey";

    /**
     * Runs only while aMap is null. It requests "lbs" fixes every 60000 ms or after a distance of
     * 15, with GPS off.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            locationProxy = LocationManagerProxy.getInstance(this);
            locationProxy.requestLocationData("lbs", 60000, 15, this);
            locationProxy.setGpsEnable(false);
            initLocation();
        }
    }

    /**
     * locationManager keeps this proxy so that deactivate can remove updates and destroy it.
     */
    private void initLocation() {
        Log.i("asd", "ding");
        locationManager = LocationManagerProxy.getInstance(this);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
    }

    @Override
    public void deactivate() {
        // Drops the callback and releases locationManager; after the first call the null check
        // makes a second call skip the release.
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // On a successful fix, the camera moves in at zoom 19 and the address becomes the marker
        // title, the history text and a new history entry.
        if (amapLocation != null
                && amapLocation.getAMapException().getErrorCode() == 0) {
            Double mylat = amapLocation.getLatitude();
            Double mylon = amapLocation.getLongitude();
            // 使用下面代码移动到特定位置
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mylat,
                    mylon), 19));
            String str = amapLocation.getStreet() + "\n"
                    + amapLocation.getAddress();
            lastAddress = str;
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(new LatLng(mylat, mylon)).title(str));
            // These pending writes share the editor with saveHistory, so the commit inside that
            // method saves them together with the history entry.
            editor.putString("dangqianweizhi",amapLocation.getStreet() + amapLocation.getAddress());
            editor.putString("dangqianweidu", String.valueOf(mylat));
            editor.putString("dangqianjingdu", String.valueOf(mylon));
            historyView.setText(lastAddress);
            saveHistory();
            editor.commit();
            Log.i("asd","mapzong当前位置     "+prefs.getString("dangqianweizhi", ""));
            Log.i("asd","mapzong纬度。经度     "+prefs.getString("dangqianweidu", "")+ "    "+prefs.getString("dangqianjingdu", ""));
        }
        // Forwards the fix to the map's location layer; this is skipped while no callback is
        // active.
        if (amapLocation != null && locationListener != null
                && amapLocation.getAMapException().getErrorCode() == 0) {
            locationListener.onLocationChanged(amapLocation);
        }
    }

    /**
     * Appends one history entry. It reads the count from "lishiweizhishu", writes count+1 back,
     * and stores lastAddress and the date under keys carrying that number; for example, count 2
     * gives "lishiweizhi3" and "lishidata3". The count must already hold a number. If it is
     * missing or not numeric, Integer.valueOf throws, and with no catch here the exception leaves
     * onLocationChanged.
     */
    private void saveHistory() {
        // 获取当前历史记录数量
        int historyShuliang = Integer.valueOf(prefs.getString("lishiweizhishu", ""));
        Log.i("asd", "当前历史位置数" + String.valueOf(historyShuliang));
        // 记录数量加一次，作为key保存
        String bianhao = String.valueOf(historyShuliang + 1);
        editor.putString("lishiweizhishu", bianhao);// 将当前历史记录数写入
        // 得到历史记录key和时间key
        String lishi_di_key = "lishiweizhi" + bianhao;
        String lishi_shijian_key = "lishidata" + bianhao;
        // Time.month counts from 0, hence the +1; with month 2 and monthDay 5 the text ends
        // "-3-5", with no zero padding.
        Time t = new Time("GMT+8");
        t.setToNow();
        String time = String.valueOf(t.year)+"-" + String.valueOf(t.month+1) +"-"+ String.valueOf(t.monthDay);
        // 保存地址和时间到本地文件
        editor.putString(lishi_di_key, lastAddress);
        editor.putString(lishi_shijian_key, time);
        // 提交记录
        editor.commit();
        Log.i("asd", "历史信息记录成功");
        //测试保存的数据是否正确
        Log.i("asd", "时间" + prefs.getString("lishidata1", "")
                + prefs.getString("lishiweizhi1", ""));
        Log.i("asd", "时间" + prefs.getString("lishidata2", "")
                + prefs.getString("lishiweizhi2", ""));
        Log.i("asd", "时间" + prefs.getString("lishidata3", "")
                + prefs.getString("lishiweizhi3", ""));
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * activity启动后，创建mapView、aMap对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapzong);
        // The "survey" file is separate from the "dingwei" file that fumutu and xinxixianshi read.
        prefs = this.getSharedPreferences("survey",
                Context.MODE_PRIVATE);
        editor = prefs.edit();

        historyView = (TextView) findViewById(R.id.lishiweizhi);
        historyView.setTextColor(Color.WHITE);
        historyView.setOnClickListener(new HistoryClickListener(this));

        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initMap();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Back opens the home screen and then ends the process; the method returns false for every
        // key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent();
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                System.exit(0);
                break;
        }
        return false;
    }
}
