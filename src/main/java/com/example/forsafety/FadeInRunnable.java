package com.example.forsafety;

/**
 * Every 10 ms it raises three alphas by 20, 15 and 10, and each one is capped at 255 once reached.
 */
class FadeInRunnable implements Runnable {
	final shouye1 owner;

	FadeInRunnable( shouye1 shouye ) {
		this.owner = shouye;
	}

	@Override
	public void run() {
		owner.handler.postDelayed( owner.fadeInRunnable , 10 );
		owner.identityAlpha = owner.identityAlpha + 20;
		owner.helpAlpha = owner.helpAlpha + 15;
		owner.authorAlpha = owner.authorAlpha + 10;
		owner.identityView.setAlpha( owner.identityAlpha );
		owner.authorView.setAlpha( owner.authorAlpha );
		owner.helpView.setAlpha( owner.helpAlpha );
		if ( owner.identityAlpha >= 255 )
			owner.identityView.setAlpha( 255 );
		if ( owner.helpAlpha >= 255 )
			owner.helpView.setAlpha( 255 );
		// Stops only on authorAlpha, the slowest step. From 0 that takes 26 ticks (260), against
		// 13 for identity and 17 for help.
		if ( owner.authorAlpha >= 255 ) {
			owner.authorView.setAlpha( 255 );
			owner.handler.removeCallbacks( owner.fadeInRunnable );
		}
	}
}
