package com.example.forsafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Phone.app;
import static support.Phone.idle;
import static support.Phone.survey;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.igexin.sdk.PushManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fumu.tabfumu;
import solvanor.tabhaizi;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private String splashTarget(String shenfen) {
		survey().edit().putString("shenfen", shenfen).commit();
		Robolectric.buildActivity(IndexActivity.class).setup();
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(app()).peekNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashOpensTheScreenOfTheStoredIdentityAfterThreeSeconds() {
		assertEquals(shouye1.class.getName(), splashTarget(""));
		assertEquals(tabhaizi.class.getName(), splashTarget("solvanor"));
		assertEquals(tabfumu.class.getName(), splashTarget("fumu"));
	}

	@Test
	public void homeFadesInItsButtonsAndTipsOnlyOnTheFirstLaunch() {
		shouye1 home = Robolectric.buildActivity(shouye1.class).setup().get();
		assertTrue(((ImageView) home.findViewById(R.id.zuozhe)).getImageAlpha() < 255);
		assertEquals("如果您第一次打开For Safety,请选择查看帮助", ShadowToast.getTextOfLatestToast());
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		for (int id : new int[] { R.id.shenfen, R.id.bangzhu, R.id.zuozhe }) {
			assertEquals(255, ((ImageView) home.findViewById(id)).getImageAlpha());
		}
		Robolectric.buildActivity(shouye1.class).setup();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	private shouye1 chooseIdentity(int button) {
		shouye1 home = Robolectric.buildActivity(shouye1.class).setup().get();
		home.findViewById(R.id.shenfen).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		assertTrue(!dialog.isShowing());
		assertEquals("service.duanxin", shadowOf(app()).getNextStartedService().getAction());
		return home;
	}

	@Test
	public void guardianChoiceStoresTheGuardianAndOpensItsTabs() {
		chooseIdentity(R.id.positiveButton);
		assertEquals("fumu", survey().getString("shenfen", ""));
		assertEquals("0", survey().getString("haizirenshu", ""));
		assertEquals("锁定屏幕", survey().getString("suoding", ""));
		assertEquals("0", app().getSharedPreferences("dingwei", 0).getString("cishu", ""));
		assertEquals(tabfumu.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void childChoiceStoresTheChildAndOpensItsTabs() {
		chooseIdentity(R.id.negativeButton);
		assertEquals("solvanor", survey().getString("shenfen", ""));
		assertEquals("0", survey().getString("fumurenshu", ""));
		assertEquals("off", survey().getString("sjdq", ""));
		assertEquals("0", survey().getString("suoping2", ""));
		assertEquals(tabhaizi.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpWalksFiveDialogsToTheSmsTable() {
		shouye1 home = Robolectric.buildActivity(shouye1.class).setup().get();
		home.findViewById(R.id.bangzhu).performClick();
		for (int i = 0; i < 5; i++) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
					.performClick();
			idle();
		}
		AlertDialog table = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("短信对照表", shadowOf(table).getTitle().toString());
		assertTrue(shadowOf(table).getMessage().toString().contains("1002/1/1 同意"));
	}

	@Test
	public void authorButtonOpensAboutme() {
		shouye1 home = Robolectric.buildActivity(shouye1.class).setup().get();
		home.findViewById(R.id.zuozhe).performClick();
		assertEquals(aboutme.class.getName(),
				shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	private void push(Bundle extras) {
		Intent intent = new Intent("com.igexin.sdk.action");
		intent.putExtras(extras);
		app().sendBroadcast(intent);
		idle();
	}

	@Test
	public void pushReceiverSendsFeedbackAndLogsThePayload() {
		PushManager.getInstance().initialize(app());
		Bundle message = new Bundle();
		message.putInt("action", 10001);
		message.putByteArray("payload", "hello".getBytes());
		message.putString("taskid", "t1");
		message.putString("messageid", "m1");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			push(message);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("第三方回执接口调用成功"));
		assertTrue(ShadowLog.getLogsForTag("asd").stream()
				.anyMatch(log -> log.msg.equals("Got Payload:hello")));
		Bundle clientId = new Bundle();
		clientId.putInt("action", 10002);
		clientId.putString("clientid", "c1");
		push(clientId);
		assertTrue(ShadowLog.getLogsForTag("GetuiSdkDemo").stream()
				.anyMatch(log -> log.msg.equals("onReceive() action=10002")));
	}
}
