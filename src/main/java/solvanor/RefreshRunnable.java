package solvanor;

// Re-posts itself every second to keep the count image current
class RefreshRunnable implements Runnable {
	
	final fumurenshu activity;
	
	RefreshRunnable(fumurenshu activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// The loop stops only when onDestroy removes refreshTask from the handler.
		activity.handler.postDelayed(activity.refreshTask, 1000);
      	activity.updateCountImage();
	}
}
