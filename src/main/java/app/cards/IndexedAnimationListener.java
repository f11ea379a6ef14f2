/*
 * Animation listener that keeps a kind code. Each of its three callbacks switches on kind with no
 * case labels, so for every kind the start, repeat and end events return without doing anything.
 */
package app.cards;

import android.view.animation.Animation;

public final class IndexedAnimationListener implements Animation.AnimationListener {

	/**
	 * Set once in the constructor and read only by the empty switches below.
	 */
	public final int kind;

	public IndexedAnimationListener(int k) {
		this.kind = k;
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		switch (this.kind) {
		}
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
		switch (this.kind) {
		}
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		switch (this.kind) {
		}
	}

	/**
	 * The numbered hooks each take the animation and have empty bodies; being private, they can be
	 * called only from inside this class.
	 */
	private void animationHook01(Animation animation) {
	}

	private void animationHook02(Animation animation) {
	}

	private void animationHook03(Animation animation) {
	}

	private void animationHook04(Animation animation) {
	}

	private void animationHook05(Animation animation) {
	}

	private void animationHook06(Animation animation) {
	}

	private void animationHook07(Animation animation) {
	}

	private void animationHook08(Animation animation) {
	}

	private void animationHook09(Animation animation) {
	}

	private void animationHook10(Animation animation) {
	}

	private void animationHook11(Animation animation) {
	}

	private void animationHook12(Animation animation) {
	}

	private void animationHook13(Animation animation) {
	}

	private void animationHook14(Animation animation) {
	}

	private void animationHook15(Animation animation) {
	}

	private void animationHook16(Animation animation) {
	}

	private void animationHook17(Animation animation) {
	}

	private void animationHook18(Animation animation) {
	}

	private void animationHook19(Animation animation) {
	}

	private void animationHook20(Animation animation) {
	}

	private void animationHook21(Animation animation) {
	}

	private void animationHook22(Animation animation) {
	}

	private void animationHook23(Animation animation) {
	}

	private void animationHook24(Animation animation) {
	}

	private void animationHook25(Animation animation) {
	}

	private void animationHook26(Animation animation) {
	}

	private void animationHook27(Animation animation) {
	}

	private void animationHook28(Animation animation) {
	}

	private void animationHook29(Animation animation) {
	}

	private void animationHook30(Animation animation) {
	}

	private void animationHook31(Animation animation) {
	}

	private void animationHook32(Animation animation) {
	}

	private void animationHook33(Animation animation) {
	}
}
