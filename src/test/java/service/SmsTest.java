/*
 * Tests the SMS exchange between the two roles. guardian() and child() seed survey() with a role
 * and a contact list, then start the service.duanxin action and run it so that messages fed in by
 * receiveSms are handled. Messages are slash-separated with a numeric code first. Each test sends
 * or receives one message and checks the reply in lastSms(), the updated counts and numbered
 * contact slots, and any activity or service that is started or stopped. The request flow spans
 * both sides: shenqing sends the request, the dialog over haizirenshu answers it, and the child
 * stores the number that approved.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Phone.app;
import static support.Phone.dingwei;
import static support.Phone.idle;
import static support.Phone.lastSms;
import static support.Phone.openNextActivity;
import static support.Phone.receiveSms;
import static support.Phone.runNextService;
import static support.Phone.survey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.forsafety.R;
import com.example.forsafety.shouye1;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ditu.tabditu;
import fumu.haizirenshu;
import fumu.tabfumu;
import solvanor.fumurenshu;
import solvanor.shenqing;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
	/**
	 * Fixed numbers let assertions compare the exact "number message" text that lastSms returns.
	 */
	private static final String CHILD = "13800000001";
	private static final String GUARDIAN = "13900000002";

	@Before
	public void noSmsSentYet() {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	/**
	 * shenqing is set to "wu" so that a later request can be seen changing it to "you".
	 */
	private void guardian(String... children) throws Exception {
		survey().edit().putString("shenfen", "fumu").putString("shenqing", "wu")
				.putString("haizirenshu", String.valueOf(children.length)).commit();
		// Slots are 1-based: children[0] becomes haiziname1 and haizinumber1, with the name 孩子1.
		for (int i = 0; i < children.length; i++) {
			survey().edit().putString("haiziname" + (i + 1), "孩子" + (i + 1))
					.putString("haizinumber" + (i + 1), children[i]).commit();
		}
		startDuanxin();
	}

	private void child(String... guardians) throws Exception {
		survey().edit().putString("shenfen", "solvanor")
				.putString("fumurenshu", String.valueOf(guardians.length)).commit();
		for (int i = 0; i < guardians.length; i++) {
			survey().edit().putString("fumunumber" + (i + 1), guardians[i]).commit();
		}
		startDuanxin();
	}

	/**
	 * The service is started by action alone, and runNextService then runs it inside the test so
	 * that later receiveSms calls reach a running handler.
	 */
	private void startDuanxin() throws Exception {
		Intent intent = new Intent();
		intent.setAction("service.duanxin");
		app().startService(intent);
		runNextService();
	}

	private String nextActivity() {
		return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Fills both fields, clicks send and returns the latest toast, which carries the validation
	 * message. Callers ignore the returned value when the request is valid.
	 */
	private String request(shenqing screen, String name, String number) {
		((EditText) screen.findViewById(R.id.shenqingname)).setText(name);
		((EditText) screen.findViewById(R.id.shenqingnumber)).setText(number);
		screen.findViewById(R.id.shenqingbutton).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void childRequestIsCheckedSentAndLocksTheButtonFor60s() {
		survey().edit().putString("fumurenshu", "1").putString("fumunumber1", GUARDIAN).commit();
		shenqing screen = Robolectric.buildActivity(shenqing.class).setup().get();
		Button send = screen.findViewById(R.id.shenqingbutton);
		send.performClick();
		// Empty fields and the hint text itself are both rejected, and the name is checked before
		// the number: with both fields empty, the name prompt appears.
		assertEquals("请输入你的姓名", ShadowToast.getTextOfLatestToast());
		assertEquals("请输入手机号码", request(screen, "小明", "请输入对方手机号"));
		assertEquals("请输入你的姓名", request(screen, "", GUARDIAN));
		assertEquals("请输入手机号码", request(screen, "小明", ""));
		// A number already in fumunumber1 is refused, and a count of "4" is refused as full. None
		// of the rejected requests sends anything.
		assertEquals("已有联系人，无法再次添加", request(screen, "小明", GUARDIAN));
		survey().edit().putString("fumurenshu", "4").commit();
		assertEquals("联系人数量已达上限", request(screen, "小明", "13900000003"));
		assertNull(lastSms());
		survey().edit().putString("fumurenshu", "1").commit();
		// A valid request texts the 1001 request with the child's name, saves the target number
		// and the name, and disables send.
		request(screen, "小明", "13900000003");
		assertEquals("13900000003 1001/小明/申请您为他/她的联系人", lastSms());
		assertEquals("13900000003", survey().getString("linshihaoma", ""));
		assertEquals("小明", survey().getString("name", ""));
		assertFalse(send.isEnabled());
		// The button stays locked through 59 seconds of looper time and unlocks at exactly 60.
		ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
		assertFalse(send.isEnabled());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(send.isEnabled());
	}

	/**
	 * Delivers a 1001 request from the given number and checks that the number is stored. It also
	 * checks that tabfumu is started with FLAG_ACTIVITY_NEW_TASK, which Android requires when
	 * starting an activity from a non-activity context. It then builds haizirenshu and returns the
	 * answer dialog that creation leaves showing.
	 */
	private Dialog requestDialog(String from) throws Exception {
		receiveSms(from, "1001/小明/申请您为他/她的联系人");
		assertEquals("you", survey().getString("shenqing", ""));
		assertEquals(from, survey().getString("shenqinghaoma", ""));
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(tabfumu.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Robolectric.buildActivity(haizirenshu.class).setup();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void guardianApprovesOrRefusesARequest() throws Exception {
		guardian();
		// Approving adds the requester as child 1 under the name from the request and replies
		// "1002/1/1"; the count screen then shows the one-child image.
		requestDialog(CHILD).findViewById(R.id.positiveButton2).performClick();
		assertEquals("1", survey().getString("haizirenshu", ""));
		assertEquals("小明", survey().getString("haiziname1", ""));
		assertEquals(CHILD, survey().getString("haizinumber1", ""));
		assertEquals(CHILD + " 1002/1/1", lastSms());
		haizirenshu screen = Robolectric.buildActivity(haizirenshu.class).setup().get();
		assertEquals(R.drawable.haizione, shadowOf(((ImageView) screen
				.findViewById(R.id.haizirenshutu)).getDrawable()).getCreatedFromResId());

		// Refusing replies "1002/2/1" and leaves the count at "1".
		requestDialog("13800000009").findViewById(R.id.negativeButton2).performClick();
		assertEquals("13800000009 1002/2/1", lastSms());
		assertEquals("1", survey().getString("haizirenshu", ""));
	}

	@Test
	public void guardianRefusesADuplicateOrAFifthChild() throws Exception {
		// guardian(CHILD) already stores the requester, so approving is refused as a duplicate.
		// Forcing haizirenshu to "4" makes a new number hit the limit, and neither answer sends a
		// reply.
		guardian(CHILD);
		requestDialog(CHILD).findViewById(R.id.positiveButton2).performClick();
		assertEquals("已有联系人，无法再次添加", ShadowToast.getTextOfLatestToast());
		survey().edit().putString("haizirenshu", "4").commit();
		requestDialog("13800000009").findViewById(R.id.positiveButton2).performClick();
		assertEquals("联系人数量已达上限", ShadowToast.getTextOfLatestToast());
		assertNull(lastSms());
	}

	@Test
	public void childStoresTheGuardianWhoApproved() throws Exception {
		child();
		// child() with no guardians starts at a count of 0. fumurenshu is built before the reply
		// so that its image change can be checked.
		Activity count = Robolectric.buildActivity(fumurenshu.class).setup().get();
		shenqing screen = Robolectric.buildActivity(shenqing.class).setup().get();
		request(screen, "小明", GUARDIAN);
		receiveSms(GUARDIAN, "1002/1/1");
		assertEquals(GUARDIAN, survey().getString("fumunumber1", ""));
		assertEquals("1", survey().getString("fumurenshu", ""));
		// An approval unlocks send at once, well before the 60 seconds are up.
		assertTrue(screen.findViewById(R.id.shenqingbutton).isEnabled());
		// The count image is expected to change only after one second of looper time, not
		// immediately.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(R.drawable.haizione, shadowOf(((ImageView) count.findViewById(R.id.ck))
				.getDrawable()).getCreatedFromResId());
		// A second approval from the same number is ignored, so the count stays at "1".
		receiveSms(GUARDIAN, "1002/1/1");
		assertEquals("1", survey().getString("fumurenshu", ""));
	}

	@Test
	public void childUnlocksTheSendButtonOnARefusal() throws Exception {
		child();
		shenqing screen = Robolectric.buildActivity(shenqing.class).setup().get();
		request(screen, "小明", GUARDIAN);
		// A 1002 reply with 0 in its second field unlocks send without storing the guardian.
		receiveSms(GUARDIAN, "1002/0/1");
		assertTrue(screen.findViewById(R.id.shenqingbutton).isEnabled());
		assertEquals("0", survey().getString("fumurenshu", ""));
	}

	@Test
	public void guardianClearsDataAndTheChildDropsThatGuardian() throws Exception {
		// With two children, the clear message goes to each of them; lastSms sees only the last
		// one, 13800000005.
		guardian(CHILD, "13800000005");
		haizirenshu screen = Robolectric.buildActivity(haizirenshu.class).setup().get();
		shadowOf(app()).clearNextStartedActivities();
		screen.findViewById(R.id.qingchu).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton3).performClick();
		assertEquals("13800000005 2000/1/1", lastSms());
		// Clearing empties shenfen and returns to shouye1.
		assertEquals("", survey().getString("shenfen", ""));
		assertEquals(shouye1.class.getName(), nextActivity());

		survey().edit().clear().commit();
		// Three guardians: a 2000 message from the middle one removes it and shifts 13900000003
		// from slot 3 to slot 2, emptying slot 3.
		child("13900000001", GUARDIAN, "13900000003");
		receiveSms(GUARDIAN, "2000/1/1");
		assertEquals("2", survey().getString("fumurenshu", ""));
		assertEquals("13900000001", survey().getString("fumunumber1", ""));
		assertEquals("13900000003", survey().getString("fumunumber2", ""));
		assertEquals("", survey().getString("fumunumber3", ""));
	}

	@Test
	public void childClearsDataAndTheGuardianDropsThatChild() throws Exception {
		child(GUARDIAN);
		fumurenshu screen = Robolectric.buildActivity(fumurenshu.class).setup().get();
		shadowOf(app()).clearNextStartedActivities();
		screen.findViewById(R.id.qc).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton3).performClick();
		// The child side clears with "1000/1/1" to its guardian. When a guardian with two children
		// receives it, the sender is removed and 孩子2 and its number move into slot 1.
		assertEquals(GUARDIAN + " 1000/1/1", lastSms());
		assertEquals("", survey().getString("shenfen", ""));
		assertEquals(shouye1.class.getName(), nextActivity());

		survey().edit().clear().commit();
		guardian(CHILD, "13800000005");
		receiveSms(CHILD, "1000/1/1");
		assertEquals("1", survey().getString("haizirenshu", ""));
		assertEquals("孩子2", survey().getString("haiziname1", ""));
		assertEquals("13800000005", survey().getString("haizinumber1", ""));
		assertEquals("", survey().getString("haizinumber2", ""));
	}

	@Test
	public void childReportsOnRequestAndStopsSendingOn1003() throws Exception {
		child(GUARDIAN);
		survey().edit().putString("dangqianweidu", "39.9").putString("dangqianjingdu", "116.4")
				.putString("dangqianweizhi", "长安街/1号").commit();
		// A 1008 request is answered with 1004 followed by the stored latitude, longitude and
		// place, and the place may itself contain a slash.
		receiveSms(GUARDIAN, "1008/1/1");
		assertEquals(GUARDIAN + " 1004/39.9/116.4/长安街/1号", lastSms());
		// A 1003 message stops fasong.
		receiveSms(GUARDIAN, "1003/1/1");
		assertEquals(fasong.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void guardianStoresAReportAndOpensTheMap() throws Exception {
		guardian(CHILD);
		// On this side, the started duanxin leaves the map service queued next.
		assertEquals(map.class, runNextService().getClass());
		// The first report's place contains a slash, and weizhi1 keeps "长安街/1号", so the fields
		// after the longitude are joined back together. Each report raises cishu and also sets the
		// unindexed latest weidu and jingdu, plus the sender's number and stored name.
		receiveSms(CHILD, "1004/39.9/116.4/长安街/1号");
		receiveSms(CHILD, "1004/40.1/116.5/西单");
		assertEquals("2", dingwei().getString("cishu", ""));
		assertEquals("39.9", dingwei().getString("weidu1", ""));
		assertEquals("长安街/1号", dingwei().getString("weizhi1", ""));
		assertEquals("116.5", dingwei().getString("jingdu2", ""));
		assertEquals("40.1", dingwei().getString("weidu", ""));
		assertEquals("116.5", dingwei().getString("jingdu", ""));
		assertEquals(CHILD, dingwei().getString("dangqianhaoma", ""));
		assertEquals("孩子1", dingwei().getString("dangqianname", ""));
		// Each report opens tabditu as a new task.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(tabditu.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
