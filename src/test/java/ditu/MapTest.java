/*
 * Robolectric tests for the map screens. mapzong follows positions pushed by moveTo and records
 * them in the survey() preferences, while fumutu and xinxixianshi render the numbered reports that
 * report() writes into the dingwei() preferences. Each test seeds preferences first and then
 * builds the activity with setup(), because the screens read their data while being created. The
 * stop-dialog tests share stopDialog(), which leaves a fumutu with one stored report and its
 * dialog open, so the SMS, the report counter and the next activity can be checked after a button
 * click.
 */
package ditu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Phone.app;
import static support.Phone.dingwei;
import static support.Phone.exits;
import static support.Phone.idle;
import static support.Phone.lastSms;
import static support.Phone.moveTo;
import static support.Phone.survey;
import static support.Phone.tab;

import android.app.Dialog;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.example.forsafety.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import fumu.tabfumu;
import service.map;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
	@Before
	public void newProcess() {
		// fumutu keeps its map in a static field, which a real process would start without.
		ReflectionHelpers.setStaticField(fumutu.class, "aMap", null);
		// Clearing the shadow SmsManager's last message lets lastSms() return null in the tests
		// that expect nothing to be sent.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	/**
	 * Writes the n-th report in the form the screens read it: per-index weidu, jingdu and weizhi
	 * keys, the unindexed latest weidu and jingdu, the count cishu set to n, and the sender's
	 * number and name. Calling it with 1 and then 2 leaves cishu at "2" with both indexed entries
	 * present. commit() writes synchronously, so the activity built next sees the values.
	 */
	private void report(int n, String weidu, String jingdu, String weizhi) {
		dingwei().edit().putString("weidu" + n, weidu).putString("jingdu" + n, jingdu)
				.putString("weizhi" + n, weizhi).putString("weidu", weidu).putString("jingdu", jingdu)
				.putString("cishu", String.valueOf(n)).putString("dangqianhaoma", "13800000001")
				.putString("dangqianname", "小明").commit();
	}

	@Test
	public void myPositionFollowsEachFixAndIsRemembered() {
		// Starting the history counter at "0" makes the first position land in lishiweizhi1, with
		// the counter becoming "1".
		survey().edit().putString("lishiweizhishu", "0").commit();
		mapzong screen = Robolectric.buildActivity(mapzong.class).setup().get();
		// moveTo delivers one position. The marker title and the history entry join the two place
		// strings with a newline, while dangqianweizhi joins them with nothing.
		moveTo(39.9, 116.4, "长安街", "北京市东城区");
		AMap aMap = ((MapView) screen.findViewById(R.id.map)).getMap();
		assertEquals(39.9, aMap.getCameraTarget().latitude, 0);
		assertEquals("长安街\n北京市东城区", aMap.getMarkers().get(0).getTitle());
		assertEquals("长安街\n北京市东城区",
				((TextView) screen.findViewById(R.id.lishiweizhi)).getText().toString());
		assertEquals("长安街北京市东城区", survey().getString("dangqianweizhi", ""));
		assertEquals("39.9", survey().getString("dangqianweidu", ""));
		assertEquals("116.4", survey().getString("dangqianjingdu", ""));
		assertEquals("1", survey().getString("lishiweizhishu", ""));
		assertEquals("长安街\n北京市东城区", survey().getString("lishiweizhi1", ""));
		// Only the date's shape is checked (four digits, then one or two for month and day), so
		// the test does not depend on the clock.
		assertTrue(survey().getString("lishidata1", "").matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
	}

	@Test
	public void childMapMarksTheNewestReportAndItsTrack() {
		report(1, "39.9", "116.4", "长安街");
		report(2, "40.0", "116.5", "西单");
		tabditu tabs = Robolectric.buildActivity(tabditu.class).setup().get();
		assertEquals(xinxixianshi.class.getName(),
				tab(tabs, "tab2", "信息记录").getComponent().getClassName());
		ActivityController<fumutu> controller = Robolectric.buildActivity(fumutu.class,
				tab(tabs, "tab1", "地图")).setup();
		fumutu screen = controller.get();
		// Opening this map is expected to stop the map service, and the shadow application records
		// that stop.
		assertEquals(map.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		AMap aMap = ((MapView) screen.findViewById(R.id.mapfumu)).getMap();
		Marker marker = aMap.getMarkers().get(0);
		// With two reports, the marker uses the newest one (index 2) and its place. The polyline's
		// second point carries report 1's longitude 116.4, so the track includes the older report.
		assertEquals("联系人第2次定位地点\n西单", marker.getTitle());
		assertEquals(40.0, marker.getPosition().latitude, 0);
		assertEquals(100, aMap.getCircles().get(0).getRadius(), 0);
		assertEquals(116.4, aMap.getPolylines().get(0).getPoints().get(1).longitude, 0);
		// recreate builds a fresh fumutu in the same process, where the static field is not reset
		// between creations, and the newest marker must still appear.
		controller.recreate();
		aMap = ((MapView) controller.get().findViewById(R.id.mapfumu)).getMap();
		assertEquals("联系人第2次定位地点\n西单", aMap.getMarkers().get(0).getTitle());
	}

	@Test
	public void childMapBeforeAnyReportDrawsNothing() {
		// A cishu of "0" means there is no report, so the screen must add neither a marker nor a
		// circle.
		dingwei().edit().putString("cishu", "0").commit();
		fumutu screen = Robolectric.buildActivity(fumutu.class).setup().get();
		AMap aMap = ((MapView) screen.findViewById(R.id.mapfumu)).getMap();
		assertTrue(aMap.getMarkers().isEmpty());
		assertTrue(aMap.getCircles().isEmpty());
	}

	@Test
	public void recordsListEveryReportAndRefreshEvery3s() {
		report(1, "39.9", "116.4", "长安街");
		xinxixianshi screen = Robolectric.buildActivity(xinxixianshi.class).setup().get();
		TextView text = screen.findViewById(R.id.mapx);
		// The record text starts with a newline and gives, for each report, the name, count,
		// longitude, latitude and place.
		assertEquals("\n姓名:小明 第1次定位\n经度:116.4\n纬度:39.9\n长安街", text.getText().toString());
		report(2, "40.0", "116.5", "西单");
		// Advancing the main looper by 3 seconds runs the screen's scheduled refresh, which must
		// pick up report 2, written after the screen was created.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(text.getText().toString().endsWith("第2次定位\n经度:116.5\n纬度:40.0\n西单"));
	}

	/**
	 * Shared setup: one report from 13800000001, a fresh fumutu, and a click on xinxi that must
	 * open the dialog returned here.
	 */
	private Dialog stopDialog() {
		report(1, "39.9", "116.4", "长安街");
		fumutu screen = Robolectric.buildActivity(fumutu.class).setup().get();
		screen.findViewById(R.id.xinxi).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void stopReceivingTellsTheChildAndWipesTheReports() {
		Dialog dialog = stopDialog();
		// Clearing started activities first makes getNextStartedActivity below return the one
		// launched by the confirm click.
		shadowOf(app()).clearNextStartedActivities();
		assertTrue(exits(() -> dialog.findViewById(R.id.positiveButton3).performClick()));
		// The stop message goes to the stored sender number, and the reports are wiped: cishu goes
		// back to "0" and weidu1 is emptied.
		assertEquals("13800000001 1003/1/1", lastSms());
		assertEquals("0", dingwei().getString("cishu", ""));
		assertEquals("", dingwei().getString("weidu1", ""));
		assertEquals(tabfumu.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void stopReceivingWithNoStoredNumberStillWipesTheReports() {
		Dialog dialog = stopDialog();
		// Emptying the stored number after the dialog opens shows that the number is read when
		// confirm is clicked; no SMS goes out, but the wipe still happens.
		dingwei().edit().putString("dangqianhaoma", "").commit();
		assertTrue(exits(() -> dialog.findViewById(R.id.positiveButton3).performClick()));
		assertEquals(null, lastSms());
		assertEquals("0", dingwei().getString("cishu", ""));
	}

	@Test
	public void cancellingStopReceivingOnlyClosesTheDialog() {
		Dialog dialog = stopDialog();
		// Cancel must leave cishu at "1" and send nothing.
		dialog.findViewById(R.id.negativeButton3).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("1", dingwei().getString("cishu", ""));
		assertEquals(null, lastSms());
	}
}
