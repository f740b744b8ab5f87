/*
 * Tests the xuanfu overlay. On the fumu side it adds a button whose clicks text every child,
 * alternately 1005/1/1 and 1005/0/1, and swap the button's label. On the solvanor side, 1005/1/1
 * restarts xuanfu as a full-width cover, and 1005/0/1 leaves no cover. floating() reads the views
 * held by the shadow window manager and keeps only TextView instances.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Phone.app;
import static support.Phone.lastSms;
import static support.Phone.receiveSms;
import static support.Phone.runNextService;
import static support.Phone.survey;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import fumu.haizirenshu;

@RunWith(RobolectricTestRunner.class)
public class XuanfuTest {
	@Before
	public void noSmsSentYet() {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	private List<View> floating() {
		ShadowWindowManagerImpl manager = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
		// Button extends TextView, so this filter keeps both the guardian's button and the child's
		// cover.
		return manager.getViews().stream().filter(view -> view instanceof TextView)
				.collect(Collectors.toList());
	}

	@Test
	public void guardianButtonLocksAndUnlocksEveryChild() throws Exception {
		survey().edit().putString("shenfen", "fumu").putString("haizirenshu", "2")
				.putString("haizinumber1", "13800000001").putString("haizinumber2", "13800000002")
				.commit();
		Robolectric.buildActivity(haizirenshu.class).setup();
		Intent start;
		// Creating haizirenshu starts several services; this skips started intents until it
		// reaches the one with the xuanfu action, which is then used to create the service.
		while (!"service.xuanfu".equals((start = shadowOf(app()).getNextStartedService()).getAction())) {
		}
		ServiceController<xuanfu> service = Robolectric.buildService(xuanfu.class, start).create();
		Button button = (Button) floating().get(0);
		assertEquals("锁定屏幕", button.getText().toString());
		button.performClick();
		// Locking texts each child, and lastSms holds only the last one, child 2. The label and
		// the suoding key both switch to 解除锁定.
		assertEquals("13800000002 1005/1/1", lastSms());
		assertEquals("解除锁定", button.getText().toString());
		assertEquals("解除锁定", survey().getString("suoding", ""));
		button.performClick();
		assertEquals("13800000002 1005/0/1", lastSms());
		assertEquals("锁定屏幕", button.getText().toString());
		// Destroying the service must remove its window view.
		service.destroy();
		assertTrue(floating().isEmpty());
	}

	@Test
	public void childIsCoveredWhileLocked() throws Exception {
		survey().edit().putString("shenfen", "solvanor").putString("fumurenshu", "1")
				.putString("fumunumber1", "13900000001").commit();
		Intent intent = new Intent();
		intent.setAction("service.duanxin");
		app().startService(intent);
		runNextService();
		receiveSms("13900000001", "1005/1/1");
		// A 1005/1/1 message first stops xuanfu and then starts it again, so the stop is checked
		// before the next service is run.
		assertEquals(xuanfu.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		Service lock = runNextService();
		TextView cover = (TextView) floating().get(0);
		assertEquals("锁定屏幕", cover.getText().toString());
		// A MATCH_PARENT width makes the cover span the screen.
		assertEquals(WindowManager.LayoutParams.MATCH_PARENT, cover.getLayoutParams().width);
		// The locking instance is destroyed by hand, and after the 1005/0/1 run no overlay
		// remains.
		lock.onDestroy();
		receiveSms("13900000001", "1005/0/1");
		runNextService();
		assertTrue(floating().isEmpty());
	}
}
