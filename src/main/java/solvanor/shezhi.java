/*
 * Settings screen for the value stored under key n in the survey preferences. onCreate fills the
 * input from the stored value and shares the editor with SaveSettingClick, which writes the new
 * value when tapped. It also registers a proximity sensor listener, which onDestroy unregisters.
 */
package solvanor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.forsafety.R;

public class shezhi extends Activity {
    EditText valueInput;
    TextView statusView;
    /**
     * This file name is also used by shenqing and stoppower, so all three read and write one
     * store.
     */
    private final String prefsName = "survey";
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fangshishezhi);

        // 初始化控件对象
        statusView = (TextView) findViewById(R.id.shezhishuzhi);
        saveButton = (Button) findViewById(R.id.shezhiqueding);
        valueInput = (EditText) findViewById(R.id.shezhishuru);

        // 装载SharedPreferences的值
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();

        String n_Value = prefs.getString("n", "");
        valueInput.setText(n_Value);// 从SharedPreferences中读取n的值，在输入栏对其进行初始化
        statusView.setText("");

        // 注册传感器监听器
        SensorManager sensorMgr = (SensorManager) this
                .getSystemService(Context.SENSOR_SERVICE);
        // The listener passed here is the sensorListener field below; field initializers run when
        // the object is built, so it already exists before onCreate.
        Sensor proximitySensor = sensorMgr.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorMgr.registerListener(sensorListener, proximitySensor,
                SensorManager.SENSOR_DELAY_GAME);

        // 点击保存设置按钮后触发事件
        saveButton.setOnClickListener(new SaveSettingClick(this));

    }

    SensorEventListener sensorListener = new ProximityListener(this);

    @Override
    protected void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
        super.onDestroy();
    }

}
