/*
 * Shows the contact's saved locations on an AMap map. On creation it stops the service.map service
 * and opens the "dingwei" preferences. It then centres the map on the newest saved point and draws
 * a marker, a circle of radius 100 and a red line back to the previous point. It also serves as
 * the map's location source and adds a marker for each network fix of this device. The static
 * prefs and aMap are set in onCreate and initMap, and showSavedPoints, drawTrackLine and
 * StopConfirmListener read them later. Back restarts the service, opens tabfumu and ends the
 * process.
 */
package ditu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.example.forsafety.R;

import fumu.tabfumu;

import service.map;

public class fumutu extends Activity implements LocationSource,
        AMapLocationListener {

    /**
     * Static so that the static showSavedPoints and drawTrackLine can draw on it; onDestroy nulls
     * it so that initMap builds it again.
     */
    private static AMap aMap;
    private MapView mapView;

    private String lastAddress;
    private static TextView infoView;

    private LocationManagerProxy locationProxy;

    private LocationManagerProxy locationManager;

    private LocationSource.OnLocationChangedListener locationListener;

    private static Circle circle;
    /**
     * Static so that StopConfirmListener and the static drawing methods can read the "dingwei"
     * store; onCreate assigns it.
     */
    static SharedPreferences prefs;
    /**
     * Editor over prefs, used by StopConfirmListener to wipe stored points.
     */
    SharedPreferences.Editor editor;

    private final String surveyKey = "survey";

    /**
     * Draws the newest point stored under "weidu" and "jingdu", with "weidu" passed as latitude,
     * then calls drawTrackLine. Any exception is swallowed, and whatever was drawn before the
     * failure stays on the map.
     */
    public static void showSavedPoints() {
        try {
            // If either stored value is missing or not a number, parsing throws here and the catch
            // skips all drawing.
            Double weidu = Double.valueOf(prefs.getString("weidu", ""));
            Double jingdu = Double.valueOf(prefs.getString("jingdu", ""));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(weidu,
                    jingdu), 14));

            // The title joins the "cishu" count with the address stored under "weizhi" plus that
            // count; for example, count "3" reads the key "weizhi3".
            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(weidu, jingdu))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.man))
                    .title("联系人第" + prefs.getString("cishu", "")
                            + "次定位地点" + "\n"
                            + prefs.getString("weizhi"+prefs.getString("cishu", ""), "")));
            Log.i("asd", "标点成功");

            circle = aMap.addCircle(new CircleOptions().center(
                    new LatLng(weidu, jingdu)).radius(100).strokeColor(Color.BLUE)
                    .strokeWidth(3));
            // 划线
            drawTrackLine();
        } catch (Exception ex) {

        }

    }

    private void stopMapService() {
        Intent serviceintent = new Intent(this.getBaseContext(), map.class);
        this.stopService(serviceintent);
    }

    /**
     * Runs only while aMap is null, so once per creation. It requests "lbs" fixes every 300000 ms
     * or after a distance of 15, with GPS off, and then wires up the location source.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            locationProxy = LocationManagerProxy.getInstance(this);
            locationProxy.requestLocationData("lbs", 300000, 15, this);
            locationProxy.setGpsEnable(false);
            initLocation();
        }
    }

    /**
     * locationManager keeps the proxy so deactivate can remove updates and destroy it; the saved
     * points are drawn once the map is configured.
     */
    private void initLocation() {
        Log.i("asd", "ding");
        locationManager = LocationManagerProxy.getInstance(this);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        showSavedPoints();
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
        mapView.onPause();
        super.onPause();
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
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // The static map belongs to this screen's view; a recreated screen sets up its own.
        aMap = null;
        super.onDestroy();
    }

    /**
     * Draws a red geodesic line from the newest point to the one numbered "cishu" minus one; for
     * example, count "4" links the plain "weidu"/"jingdu" pair to "weidu3"/"jingdu3". It is
     * skipped at count "1", and parse errors propagate to the catch in showSavedPoints.
     */
    private static void drawTrackLine() {
        if (!prefs.getString("cishu", "").equals("1")) {
            Double newest_jingdu = Double.valueOf(prefs.getString("jingdu", ""));
            Double newest_weidu = Double.valueOf(prefs.getString("weidu", ""));
            String jilu = prefs.getString("cishu", "");
            int last_index = Integer.valueOf(jilu) - 1;
            String last_jingdu_string = "jingdu"
                    + String.valueOf(last_index);
            String last_weidu_string = "weidu"
                    + String.valueOf(last_index);
            Double la_jingdu = Double.valueOf(prefs.getString(last_jingdu_string, ""));
            Double la_weidu = Double.valueOf(prefs.getString(last_weidu_string, ""));
            Polyline polyline = aMap.addPolyline(new PolylineOptions()
                    .add(new LatLng(newest_weidu, newest_jingdu),
                            new LatLng(la_weidu, la_jingdu)).geodesic(true)
                    .color(Color.RED));
            polyline.setWidth(12);
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Keeps the map's callback so onLocationChanged can move the my-location dot.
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
        // Only fixes with error code 0 are used. Each one adds another marker titled with street
        // and address, and earlier markers stay.
        if (amapLocation != null
                && amapLocation.getAMapException().getErrorCode() == 0) {
            Double mylat = amapLocation.getLatitude();
            Double mylon = amapLocation.getLongitude();

            String str = ("你的位置:" + amapLocation.getStreet() + "\n" + amapLocation
                    .getAddress()) + "附近";

            lastAddress = str;
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(new LatLng(mylat, mylon)).title(str));
            Toast.makeText(this, "位置信息已更新", Toast.LENGTH_SHORT).show();
        }
        // Forwards the fix to the map's location layer; this is skipped while no callback is
        // active.
        if (amapLocation != null && locationListener != null
                && amapLocation.getAMapException().getErrorCode() == 0) {
            locationListener.onLocationChanged(amapLocation);
        }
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
     * activity启动后，创建mapView、aMap对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fumuditu);
        // The background service is stopped while this screen is open; onKeyDown starts it again
        // on Back.
        stopMapService();

        // prefs must be assigned before initMap, because showSavedPoints reads it.
        prefs = this.getSharedPreferences("dingwei", Context.MODE_PRIVATE);
        editor = prefs.edit();
        infoView = (TextView) findViewById(R.id.xinxi);
        infoView.setTextColor(Color.WHITE);
        infoView.setText("点击停止接受信息");
        infoView.setOnClickListener(new StopShareClickListener(this));

        mapView = (MapView) findViewById(R.id.mapfumu);
        // The MapView must receive onCreate before initMap calls getMap.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initMap();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Back restarts the service by its action name, opens tabfumu and ends the process; the
        // method returns false for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent startMapService = new Intent();
                startMapService.setAction("service.map");
                startService(startMapService);
                Intent intent = new Intent();
                intent.setClass(fumutu.this, tabfumu.class);
                this.startActivity(intent);
                System.exit(0);
                break;
        }
        return false;
    }
}
