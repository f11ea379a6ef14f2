/*
 * Animation listener whose behaviour depends on mode. In mode 0, each repeat clears any animation
 * on activity.avatarBorderTwo and hides that view. In any other mode, the end of the animation
 * queues a LudoBotStepTask on a new Handler. Start callbacks do nothing in either mode.
 */
package app.ludo.listeners;

public final class BotPlayingAnimationListener implements android.view.animation.Animation.AnimationListener {

    /**
     * 0 selects the repeat-hiding behaviour; every other value selects the end-of-animation bot
     * step.
     */
    public final int mode;
    public final com.welritia.ludo.activity.LudoBotPlaying activity;

    public BotPlayingAnimationListener(com.welritia.ludo.activity.LudoBotPlaying activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void ignoreAnimation(android.view.animation.Animation animation) {}
    private final void discardAnimation(android.view.animation.Animation animation) {}
@Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                android.os.Handler handler = new android.os.Handler();
                // A zero delay still defers the task until this callback has returned, and runs it
                // on the looper of the thread that created the handler.
                handler.postDelayed(new LudoBotStepTask(activity, 23), 0);
                break;
        }
}

    private final void skipAnimation(android.view.animation.Animation animation) {}

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
        switch (mode) {
            case 0:
                com.welritia.ludo.activity.LudoBotPlaying activity = this.activity;
                if (activity.avatarBorderTwo.getAnimation() != null) {
                    activity.avatarBorderTwo.clearAnimation();
                }
                activity.avatarBorderTwo.setVisibility(android.view.View.INVISIBLE);
                break;
            default:
                break;
        }
}

    private final void passAnimation(android.view.animation.Animation animation) {}
@Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
}
}
