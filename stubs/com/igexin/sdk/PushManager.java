// Stand-in for the Getui push SDK (not served; its push server can't be had here). It keeps the
// context it is initialized with and accepts feedback only once initialized and given both ids.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
	private static final PushManager instance = new PushManager();
	private Context context;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		this.context = context;
	}

	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		// Sends nothing and ignores actionId; the real SDK uploads this feedback.
		return this.context != null && taskId != null && messageId != null;
	}
}
