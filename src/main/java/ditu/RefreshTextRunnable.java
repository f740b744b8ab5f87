/*
 * Refreshes the record list on the xinxixianshi screen and queues the next refresh three seconds
 * later.
 */
package ditu;

class RefreshTextRunnable implements Runnable {
    final xinxixianshi activity;

    RefreshTextRunnable(xinxixianshi activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(activity.refreshTask, 3000);
        // The text must be cleared first, because showRecords appends to whatever text is already
        // shown.
        activity.infoView.setText("");
        activity.showRecords();
    }
}
