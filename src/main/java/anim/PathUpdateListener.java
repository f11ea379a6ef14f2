/*
 * Per-frame update callback that, based on the type given at construction, either redraws a view's
 * parent or moves one image along a curve. For type 0 the target is a View. For types 1 to 5 and
 * any other value, it reads the animator's value as a float. It passes that value to the owner's
 * curve method twice, once with the four x coordinates of the target's control points and once
 * with the four y coordinates. The two results become the translation of the image at the target's
 * index. The target must be of the class its type expects, or the cast throws ClassCastException
 * on the first frame.
 */
package anim;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

import com.welritia.mindioffline.BoardAnimationStarter;
import com.welritia.mindioffline.DailyBonus3;
import com.welritia.mindioffline.AnimationStarter;
import com.welritia.mindioffline.DeferredTask;

import app.welletia.ui.StartAnimationRunnable;

import app.ludo.listeners.LudoBotPathHolder;

public final class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Owner of the curve data: a View for 0, DeferredTask for 1, BoardAnimationStarter for 2,
     * AnimationStarter for 3 and 4, StartAnimationRunnable for 5, LudoBotPathHolder for any other
     * value.
     */
    public final Object target;
    /**
     * Picks the branch in onAnimationUpdate; values below 0 or above 5 take the default branch.
     */
    public final int type;

    public PathUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.type) {
            // Redraws the parent so the view's changed drawing shows each frame; a view with no
            // parent is skipped.
            case 0:
                View view = (View) this.target;

                View parent = (View) view.getParent();
                if (parent != null)
                    parent.invalidate();
                break;
            case 1:
                // getAnimatedValue returns an Object, so this needs a float animator such as
                // ValueAnimator.ofFloat; an int animator would fail the cast.
                float f = (float) animation.getAnimatedValue();
                DeferredTask task = (DeferredTask) this.target;
                // The task keeps its control points in extra as a PointF array of at least four
                // entries, and its owner, a DailyBonus3, in target.
                float x = ((DailyBonus3) task.target).cubicBezier(
                        ((PointF[]) task.extra)[0].x ,
                        ((PointF[]) task.extra)[1].x,
                        ((PointF[]) task.extra)[2].x,
                        ((PointF[]) task.extra)[3].x,
                        f);

                // y uses the same fraction as x, so both coordinates come from one position along
                // the curve.
                float y = ((DailyBonus3) task.target).cubicBezier(
                        ((PointF[]) task.extra)[0].y,
                        ((PointF[]) task.extra)[1].y,
                        ((PointF[]) task.extra)[2].y,
                        ((PointF[]) task.extra)[3].y,
                        f);

                ((DailyBonus3)task.target)
                        .particleImages[task.index].setTranslationX(x);

                ((DailyBonus3)task.target)
                        .particleImages[(int) task.index].setTranslationY(y);
                break;
            case 2:
                // Same steps with points, index and the screen held directly on the starter; the
                // index must lie inside slotImages.
                f = (float) animation.getAnimatedValue();
                BoardAnimationStarter starter = (BoardAnimationStarter) this.target;

                x = starter.screen.cubicBezier(
                        starter.points[0].x, starter.points[1].x,
                        starter.points[2].x, starter.points[3].x, f);

                y = starter.screen.cubicBezier(
                        starter.points[0].y, starter.points[1].y,
                        starter.points[2].y, starter.points[3].y, f);

                starter.screen.slotImages[starter.index].setTranslationX(x);
                starter.screen.slotImages[starter.index].setTranslationY(y);
                break;
            // Types 3 and 4 run identical steps, moving an image of the owner's boxImages.
            case 3:
                f = (float) animation.getAnimatedValue();
                AnimationStarter e = (AnimationStarter) this.target;

                x = e.owner.cubicBezier(e.points[0].x, e.points[1].x,
                        e.points[2].x, e.points[3].x, f);

                y = e.owner.cubicBezier(e.points[0].y, e.points[1].y,
                        e.points[2].y, e.points[3].y, f);

                e.owner.boxImages[e.index].setTranslationX(x);
                e.owner.boxImages[e.index].setTranslationY(y);
                break;
            case 4:
                f = (float) animation.getAnimatedValue();
                e = (AnimationStarter) this.target;

                x = e.owner.cubicBezier(e.points[0].x, e.points[1].x,
                        e.points[2].x, e.points[3].x, f);

                y = e.owner.cubicBezier(e.points[0].y, e.points[1].y,
                        e.points[2].y, e.points[3].y, f);

                e.owner.boxImages[e.index].setTranslationX(x);
                e.owner.boxImages[e.index].setTranslationY(y);
                break;
            // Moves one of the activity's cardViews, chosen by the runnable's index.
            case 5:
                f = (float) animation.getAnimatedValue();
                StartAnimationRunnable startAnimationRunnable = (StartAnimationRunnable) this.target;
                x = startAnimationRunnable.activity.cubicBezier(
                        startAnimationRunnable.points[0].x,
                        startAnimationRunnable.points[1].x,
                        startAnimationRunnable.points[2].x,
                        startAnimationRunnable.points[3].x,
                        f);
                y = startAnimationRunnable.activity.cubicBezier(
                        startAnimationRunnable.points[0].y,
                        startAnimationRunnable.points[1].y,
                        startAnimationRunnable.points[2].y,
                        startAnimationRunnable.points[3].y,
                        f);
                startAnimationRunnable.activity.cardViews[startAnimationRunnable.index].setTranslationX(x);
                startAnimationRunnable.activity.cardViews[startAnimationRunnable.index].setTranslationY(y);
                break;
            // Any unlisted type lands here and uses the game's cubicBezierPoint method to move one
            // of its ivMagicTargets.
            default:
                f = (float) animation.getAnimatedValue();
                LudoBotPathHolder ludoBotPathHolder = (LudoBotPathHolder) this.target;
                x = ludoBotPathHolder.game.cubicBezierPoint(
                        ludoBotPathHolder.points[0].x,
                        ludoBotPathHolder.points[1].x,
                        ludoBotPathHolder.points[2].x,
                        ludoBotPathHolder.points[3].x,
                        f);
                y = ludoBotPathHolder.game.cubicBezierPoint(
                        ludoBotPathHolder.points[0].y,
                        ludoBotPathHolder.points[1].y,
                        ludoBotPathHolder.points[2].y,
                        ludoBotPathHolder.points[3].y,
                        f);
                ludoBotPathHolder.game.ivMagicTargets[ludoBotPathHolder.index].setTranslationX(x);
                ludoBotPathHolder.game.ivMagicTargets[(int) ludoBotPathHolder.index].setTranslationY(y);
                break;
        }
    }
}
