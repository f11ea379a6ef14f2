package app.ludo.listeners;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

import com.welritia.ludo.activity.LudoBotPlaying;
import com.welritia.mindioffline.ViewAnimatorListener;

import anim.PathUpdateListener;

/**
 * Flies magic marker index of the board along a cubic curve from the bonus box to the chips
 * text; PathUpdateListener moves it and ViewAnimatorListener shows it, hides it and, for the last
 * marker (14), credits the bonus.
 */
public final class LudoBotPathHolder implements Runnable {
    public final LudoBotPlaying game;
    public final int index;
    public final PointF[] points = new PointF[4];

    public LudoBotPathHolder(LudoBotPlaying game, int index) {
        this.game = game;
        this.index = index;
    }

    @Override
    public void run() {
        View from = game.bonusFrame;
        View to = game.chipsText;
        float startX = from.getX();
        float startY = from.getY();
        float endX = to.getX();
        float endY = to.getY();
        points[0] = new PointF(startX, startY);
        points[1] = new PointF(startX + (endX - startX) / 3f, startY - 200 + index * 10);
        points[2] = new PointF(startX + 2 * (endX - startX) / 3f, endY - 200 + index * 10);
        points[3] = new PointF(endX, endY);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new PathUpdateListener(this, 6));
        animator.addListener(new ViewAnimatorListener(this, 4));
        animator.start();
    }
}
