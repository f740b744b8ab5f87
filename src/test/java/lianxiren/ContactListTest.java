/*
 * Tests the contact lists on both sides, chosen by the shenfen value in survey(). "solvanor" keeps
 * guardian numbers under fumurenshu and fumunumberN; "fumu" keeps children under haizirenshu,
 * haizinameN and haizinumberN. The count screens open a tab host, and list() builds liebiao from
 * that host's tab1 intent so the adapter can be inspected. removeFirst clicks the first row and
 * confirms the dialog; each side is then expected to text the removed number and shift the
 * remaining entries down one index.
 */
package lianxiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Phone.app;
import static support.Phone.exits;
import static support.Phone.lastSms;
import static support.Phone.openNextActivity;
import static support.Phone.survey;
import static support.Phone.tab;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.ListView;

import com.example.forsafety.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fumu.haizirenshu;
import solvanor.fumurenshu;
import solvanor.shenqing;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
	@Before
	public void noSmsSentYet() {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	/**
	 * The exit click must make exits return true and must launch an intent in the home category.
	 * Started activities are cleared first so that the home intent is the next one.
	 */
	private void exitGoesHome(Activity screen, int exitId) {
		shadowOf(app()).clearNextStartedActivities();
		assertTrue(exits(() -> screen.findViewById(exitId).performClick()));
		assertTrue(shadowOf(app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void exitButtonsGoHomeAndEndTheProcess() {
		// Each screen is seeded with its own shenfen and a zero count before it is built.
		survey().edit().putString("shenfen", "fumu").putString("haizirenshu", "0").commit();
		exitGoesHome(Robolectric.buildActivity(haizirenshu.class).setup().get(), R.id.tuichu);
		survey().edit().putString("shenfen", "solvanor").putString("fumurenshu", "0").commit();
		exitGoesHome(Robolectric.buildActivity(fumurenshu.class).setup().get(), R.id.tc);
	}

	private ListView list(TabActivity tabs) {
		// Every call builds a new liebiao from the tab1 intent, so the adapter reflects the
		// preferences at that moment.
		Intent intent = tab(tabs, "tab1", "联系人");
		return Robolectric.buildActivity(liebiao.class, intent).setup().get().getListView();
	}

	@Test
	public void childListsItsGuardiansBesideTheAddTab() throws Exception {
		survey().edit().putString("shenfen", "solvanor").putString("fumurenshu", "2")
				.putString("fumunumber1", "13900000001").putString("fumunumber2", "13900000002")
				.commit();
		fumurenshu screen = Robolectric.buildActivity(fumurenshu.class).setup().get();
		shadowOf(app()).clearNextStartedActivities();
		// The gl click starts the tab host, which openNextActivity then turns into a live
		// activity.
		screen.findViewById(R.id.gl).performClick();
		TabActivity tabs = (TabActivity) openNextActivity();
		assertEquals(tabhaizitofumu.class, tabs.getClass());
		assertEquals(2, list(tabs).getAdapter().getCount());
		// Rows are the raw stored numbers in index order, so fumunumber2 appears as row 1.
		assertEquals("13900000002", list(tabs).getAdapter().getItem(1));
		assertEquals(shenqing.class.getName(), tab(tabs, "tab2", "添加").getComponent().getClassName());
	}

	@Test
	public void guardianListsItsChildrenOnlyOnceItHasOne() throws Exception {
		survey().edit().putString("shenfen", "fumu").putString("haizirenshu", "0").commit();
		haizirenshu screen = Robolectric.buildActivity(haizirenshu.class).setup().get();
		shadowOf(app()).clearNextStartedActivities();
		// With no children, the button only shows a toast and starts nothing. After one child is
		// stored, the same screen opens the tab host, so the count is read on each click rather
		// than at creation.
		screen.findViewById(R.id.guanli).performClick();
		assertEquals("无联系人，无法管理", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(app()).getNextStartedActivity());
		survey().edit().putString("haizirenshu", "1").putString("haiziname1", "小明")
				.putString("haizinumber1", "13800000001").commit();
		screen.findViewById(R.id.guanli).performClick();
		TabActivity tabs = (TabActivity) openNextActivity();
		assertEquals(tabfumutohaizi.class, tabs.getClass());
		// Child rows join the name and the number with two spaces.
		assertEquals("小明  13800000001", list(tabs).getAdapter().getItem(0));
	}

	private liebiao removeFirst() {
		// Built with no intent; the test calls this once for each shenfen, and the rows follow
		// that value.
		liebiao list = Robolectric.buildActivity(liebiao.class).setup().get();
		shadowOf(list.getListView()).performItemClick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton3).performClick();
		return list;
	}

	@Test
	public void eachSideRemovesOneContact() {
		survey().edit().putString("shenfen", "solvanor").putString("fumurenshu", "2")
				.putString("fumunumber1", "13900000001").putString("fumunumber2", "13900000002")
				.commit();
		liebiao guardians = removeFirst();
		// Removing the first guardian texts it "1000/1/1", lowers fumurenshu to "1" and moves
		// number 2 into slot 1; the open list drops to one row.
		assertEquals("13900000001 1000/1/1", lastSms());
		assertEquals("1", survey().getString("fumurenshu", ""));
		assertEquals("13900000002", survey().getString("fumunumber1", ""));
		assertEquals(1, guardians.getListView().getAdapter().getCount());

		// clear() drops the guardian data before shenfen is switched, so the child side starts
		// alone.
		survey().edit().clear().putString("shenfen", "fumu").putString("haizirenshu", "2")
				.putString("haiziname1", "小明").putString("haizinumber1", "13800000001")
				.putString("haiziname2", "小红").putString("haizinumber2", "13800000002").commit();
		liebiao children = removeFirst();
		// On this side the removal message is "2000/1/1". Both the name and the number shift down,
		// and slot 2's number is emptied.
		assertEquals("13800000001 2000/1/1", lastSms());
		assertEquals("1", survey().getString("haizirenshu", ""));
		assertEquals("小红", survey().getString("haiziname1", ""));
		assertEquals("", survey().getString("haizinumber2", ""));
		assertEquals("小红  13800000002", children.getListView().getAdapter().getItem(0));
	}
}
