package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Joins the parts of each incoming SMS and hands sender and body to duanxin.
 */
class SmsReceiver extends BroadcastReceiver {
	final duanxin service;

	SmsReceiver(duanxin service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null || extras.get("pdus") == null) {
			return;
		}
		String sender = null;
		StringBuilder body = new StringBuilder();
		for (Object pdu : (Object[]) extras.get("pdus")) {
			SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, extras.getString("format"));
			sender = message.getOriginatingAddress();
			body.append(message.getMessageBody());
		}
		if (sender != null) {
			service.handle(sender, body.toString());
		}
	}
}
