/*
 * Each run first reposts pollTask for one second later and then refreshes the image, so the loop
 * continues until onDestroy removes it.
 */
package fumu;

class PollRunnable implements Runnable {
	
	final haizirenshu activity;

	PollRunnable(haizirenshu activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.postDelayed(activity.pollTask, 1000L);
		// *重新载入图片
		activity.refreshChildImage();
	}
}
