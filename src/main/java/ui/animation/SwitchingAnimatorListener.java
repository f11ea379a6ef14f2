/*
 * An animator listener that dispatches each callback on an integer kind and treats target as a
 * different object per kind. For kind 0 the target is a ZoomAnimation, whose view is made visible
 * when the zoom-in starts. For kind 4 the target is a DeferredTask pointing at a DailyBonus3 and
 * one index into its particle images: that particle is shown at start and hidden at end. When the
 * last particle starts, the listener shakes the target image, adds the reward to the stored chip
 * count and AppData, starts a count-up animation and, if a handler exists, posts a follow-up task.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;


import com.welritia.mindioffline.DailyBonus3;
import com.welritia.mindioffline.PlayingUiTask;
import com.welritia.mindioffline.DeferredTask;
import com.welritia.mindioffline.BonusAnimationListener;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import app.game.ui.ActivityUtils;

import java.util.ArrayList;

/**
 * kind decides how target is cast and what each callback does. A kind paired with the wrong target
 * type fails with ClassCastException at the first cast. Unhandled kinds fall back to the adapter's
 * empty defaults.
 * The app uses kinds 0 (ZoomAnimation) and 4 (daily bonus particles). Kinds 1 to 3 were listeners
 * inside libraries (action bar overlay, transitions, animated vector drawables) that set their
 * private fields; they are kept in library-internals/ui/animation/SwitchingAnimatorListenerLibraryInternals, out of the build.
 */
public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; every callback switches on it, so one instance always follows the
     * same branch.
     */
    public final int kind;
    /**
     * A ZoomAnimation for kind 0 and a DeferredTask for kind 4; each branch casts it without
     * checking.
     */
    public final Object target;

    public SwitchingAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // Only kind 4 overrides the two-argument end callback, so for kind 4 the one-argument
        // onAnimationEnd is not reached through this path; other kinds go to the adapter, whose
        // default forwards to the one-argument overload below.
        switch (this.kind) {
            case 4:
                ((DailyBonus3) ((DeferredTask) this.target).target).particleImages[((DeferredTask) this.target).index].setVisibility(4);
                ActivityUtils.appendAndLogNumber(((DailyBonus3) ((DeferredTask) this.target).target).particleImages.length, new StringBuilder(" bezier point daily bonus ------ animation end onFinish() ").append(((DeferredTask) this.target).index).append("   "));
                return;
            default:
                super.onAnimationEnd(animator, isReverse);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // Kind 0 does nothing at the end beyond the cast and getClass call, which throw if
            // target is not a ZoomAnimation or is null.
            case 0:
                ((ZoomAnimation) this.target).getClass();
                return;
            case 1:
                // (library-internal lines: library-internals/ui/animation/SwitchingAnimatorListenerLibraryInternals.java, part 1)
                return;
            case 2:
                // (library-internal lines: library-internals/ui/animation/SwitchingAnimatorListenerLibraryInternals.java, part 2)
                // The listener detaches itself so it cannot fire again if the animator is reused.
                animator.removeListener(this);
                return;
            case 3:
                // (library-internal lines: library-internals/ui/animation/SwitchingAnimatorListenerLibraryInternals.java, part 3)
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only kind 1 reacts to cancellation; every other kind falls through to the adapter's
        // empty default.
        switch (this.kind) {
            case 1:
                // (library-internal lines: library-internals/ui/animation/SwitchingAnimatorListenerLibraryInternals.java, part 4)
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((View) ((ZoomAnimation) this.target).target).setVisibility(0);
                return;
            // Kind 1 shares the default branch, so only kinds 0, 3 and 4 act on start.
            case 1:
            default:
                super.onAnimationStart(animator);
                return;
            case 3:
                // (library-internal lines: library-internals/ui/animation/SwitchingAnimatorListenerLibraryInternals.java, part 5)
                return;
            case 4:
                super.onAnimationStart(animator);
                ((DailyBonus3) ((DeferredTask) this.target).target).particleImages[((DeferredTask) this.target).index].setVisibility(0);
                // Only the final particle triggers the reward; with 8 particle images that is the
                // one at index 7.
                if (((DeferredTask) this.target).index == ((DailyBonus3) ((DeferredTask) this.target).target).particleImages.length - 1) {
                    // A 1000 ms sideways shake swinging up to 15 px each way and ending at 0, so
                    // the image comes back to rest.
                    ObjectAnimator.ofFloat(((DailyBonus3) ((DeferredTask) this.target).target).targetImage, "translationX", 0.0f, 15.0f, -15.0f, 10.0f, -10.0f, 15.0f, -15.0f, 15.0f, 10.0f, -10.0f, 10.0f, -10.0f, -15.0f, 15.0f, -15.0f, 10.0f, -10.0f, 15.0f, -15.0f, 10.0f, -5.0f, 0.0f).setDuration(1000L).start();
                    long coins = ((DailyBonus3) ((DeferredTask) this.target).target).rewardAmount;
                    // The flag doubles the reward: a reward of 50 becomes 100.
                    if (((DeferredTask) this.target).flag) {
                        coins *= 2;
                    }
                    ((DailyBonus3) ((DeferredTask) this.target).target).getClass();
                    // cc and ff are read only for the log line below.
                    long cc = PreferenceManager.GetChips();
                    long ff = PreferenceManager.GetChips() + coins;
                    AppData rewardAppData = ((DailyBonus3) ((DeferredTask) this.target).target).appData;
                    Logger.Print(" bezier point daily bonus ------ chipsUpdate check 000 " + cc + "   " + coins + "  ++::" + ff + "    md::" + rewardAppData.Chips);
                    // New total is stored chips plus coins, written to AppData and then persisted;
                    // stored 1000 and coins 100 give 1100.
                    rewardAppData.Chips = PreferenceManager.GetChips() + coins;
                    // aaaa is read before SetChips, so it is the balance before the reward; (aaaa
                    // + coins) - aaaa reduces to coins, so BonusAnimationListener gets the amount
                    // gained and the starting balance.
                    long aaaa = PreferenceManager.GetChips();
                    long updatedChips = PreferenceManager.GetChips() + coins;
                    PreferenceManager.SetChips(rewardAppData.Chips);
                    Logger.Print(" bezier point daily bonus ------ chipsUpdate check 000----- " + updatedChips + "  " + PreferenceManager.GetChips() + " " + rewardAppData.Chips);
                    ValueAnimator valueAnimator = new ValueAnimator();
                    // The update listener receives values stepping from 1 to 100 over 1000 ms,
                    // which it can use to count the display up.
                    valueAnimator.setObjectValues(1, 100);
                    valueAnimator.setDuration(1000L);
                    valueAnimator.addUpdateListener(new BonusAnimationListener((DailyBonus3) ((DeferredTask) this.target).target, (aaaa + coins) - aaaa, aaaa));
                    valueAnimator.start();
                    // delayHandler is static and may be null, in which case no follow-up runs; the
                    // 1200 ms delay falls after the 1000 ms shake and count-up end.
                    Handler handler = DailyBonus3.delayHandler;
                    if (handler != null) {
                        handler.postDelayed(new PlayingUiTask(this, 1), 1200L);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
