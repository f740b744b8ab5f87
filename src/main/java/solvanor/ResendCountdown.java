/*
 * Runs one tick of the resend countdown through the owner's handler, about once per second, and
 * shows the seconds left on the static send button until the count reaches zero.
 */
package solvanor;

class ResendCountdown implements Runnable {
    final shenqing owner;

    ResendCountdown(shenqing owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.postDelayed(owner.countdownTask, 1000);
        owner.countdown = owner.countdown - 1;
        shenqing.sendButton.setText("等待中 " + String.valueOf(owner.countdown) + "秒后重新发送");
        if (owner.countdown == 0) {
            owner.countdown = 60;
            shenqing.sendButton.setEnabled(true);
            shenqing.sendButton.setText("点击发送");
            // Cancels the repeat posted at the top of this run, which ends the chain with the
            // counter back at 60.
            owner.handler.removeCallbacks(owner.countdownTask);
        }
    }
}
