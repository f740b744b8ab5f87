package service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.util.Log;

import ditu.fumutu;

import fumu.tabfumu;

import solvanor.shenqing;

/**
 * SMS service. While it runs, every incoming SMS goes through handle, which acts on the code in
 * the body ("1001/...", "1002/...") by the stored identity "shenfen". On the guardian it also
 * starts service.map.
 */
public class duanxin extends Service {
	private final String prefsName = "survey";
	private SharedPreferences prefs;
	private final SmsReceiver smsReceiver = new SmsReceiver(this);

	/**
	 * Removes the contact slot whose first key holds number: the later slots of every key move
	 * down one, the last is cleared and the count drops by one. A number in no slot changes
	 * nothing.
	 */
	public static void removeContact(SharedPreferences prefs, String countKey, String number,
			String... slotKeys) {
		int slot = slotOf(prefs, slotKeys[0], number);
		if (slot == 0) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		for (String key : slotKeys) {
			for (int i = slot; i < 4; i++) {
				editor.putString(key + i, prefs.getString(key + (i + 1), ""));
			}
			editor.putString(key + 4, "");
		}
		editor.putString(countKey,
				String.valueOf(Integer.valueOf(prefs.getString(countKey, "")) - 1));
		editor.commit();
	}

	// The slot, 1 to 4, whose numberKey holds number; 0 for none.
	private static int slotOf(SharedPreferences prefs, String numberKey, String number) {
		for (int i = 1; i <= 4; i++) {
			if (prefs.getString(numberKey + i, "").equals(number)) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
		if (prefs.getString("shenfen", "").equals("fumu")) {
			Intent intent = new Intent();
			intent.setAction("service.map");
			startService(intent);
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	final void handle(String sender, String body) {
		Log.i("asd", "duanxin   " + sender + "   " + body);
		// The fourth field is the rest of the body, "/" included.
		String[] fields = body.split("/", 4);
		String shenfen = prefs.getString("shenfen", "");
		if (shenfen.equals("fumu")) {
			if (fields[0].equals("1001")) {
				prefs.edit().putString("shenqing", "you").putString("shenqingzhe", fields[1])
						.putString("shenqinghaoma", sender).commit();
				Intent intent = new Intent(this, tabfumu.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			if (fields[0].equals("1000")) {
				removeContact(prefs, "haizirenshu", sender, "haizinumber", "haiziname");
			}
			if (fields[0].equals("1004")) {
				saveReport(sender, fields);
			}
		}
		if (shenfen.equals("solvanor")) {
			if (fields[0].equals("1002")) {
				if (fields[1].equals("1")) {
					addGuardian(sender);
				}
				shenqing.resetSendButton();
			}
			if (fields[0].equals("2000")) {
				removeContact(prefs, "fumurenshu", sender, "fumunumber");
			}
			if (fields[0].equals("1008")) {
				SmsManager.getDefault().sendTextMessage(sender, null, fasong.report(prefs), null,
						null);
			}
			if (fields[0].equals("1003")) {
				stopService(new Intent(getBaseContext(), fasong.class));
			}
			if (fields[0].equals("1005")) {
				prefs.edit().putString("suoding", fields[1].equals("1") ? "锁定屏幕" : "").commit();
				stopService(new Intent(getBaseContext(), xuanfu.class));
				Intent intent = new Intent();
				intent.setAction("service.xuanfu");
				startService(intent);
			}
		}
	}

	// The guardian who approved goes into the next free slot, unless stored already or all four
	// slots are taken.
	private void addGuardian(String sender) {
		String count = prefs.getString("fumurenshu", "");
		if (slotOf(prefs, "fumunumber", sender) != 0 || count.equals("4")) {
			return;
		}
		int slot = Integer.valueOf(count) + 1;
		prefs.edit().putString("fumunumber" + slot, sender)
				.putString("fumurenshu", String.valueOf(slot)).commit();
	}

	// Appends a child's report to "dingwei" as number cishu + 1 and as the newest position.
	private void saveReport(String sender, String[] fields) {
		SharedPreferences dingwei = getSharedPreferences("dingwei", Context.MODE_PRIVATE);
		String cishu = dingwei.getString("cishu", "");
		String n = String.valueOf((cishu.equals("") ? 0 : Integer.valueOf(cishu)) + 1);
		String weizhi = fields.length > 3 ? fields[3] : "";
		int slot = slotOf(prefs, "haizinumber", sender);
		String name = slot == 0 ? "" : prefs.getString("haiziname" + slot, "");
		dingwei.edit().putString("weidu" + n, fields[1]).putString("jingdu" + n, fields[2])
				.putString("weizhi" + n, weizhi).putString("weidu", fields[1])
				.putString("jingdu", fields[2]).putString("cishu", n)
				.putString("dangqianhaoma", sender).putString("dangqianname", name).commit();
		fumutu.showSavedPoints();
	}
}
