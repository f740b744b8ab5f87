package lianxiren;

import android.content.DialogInterface;
import android.telephony.SmsManager;

import service.duanxin;

/**
 * Confirms removing a contact: tells that number by SMS (a guardian removing a child sends
 * 2000/1/1, a child removing a guardian 1000/1/1), frees its slot and shows the rest.
 */
class RemoveContactListener implements DialogInterface.OnClickListener {
	final liebiao activity;
	final String number;

	RemoveContactListener(liebiao activity, String number) {
		this.activity = activity;
		this.number = number;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SmsManager.getDefault().sendTextMessage(number, null,
				activity.guardian ? "2000/1/1" : "1000/1/1", null, null);
		if (activity.guardian) {
			duanxin.removeContact(activity.prefs, "haizirenshu", number, "haizinumber", "haiziname");
		} else {
			duanxin.removeContact(activity.prefs, "fumurenshu", number, "fumunumber");
		}
		activity.showContacts();
		dialog.dismiss();
	}
}
