package tasks;

import android.view.View;

import com.welritia.mindioffline.DashBoard_Screen;

/**
 * Runs after the magic spin dialog is laid out (kind 13): shows or hides the won-amount holder,
 * which stays hidden until the wheel stops.
 */
public final class PostTask implements Runnable {
    public final DashBoard_Screen screen;
    public final int kind;
    public final View view;
    public final boolean visible;

    public PostTask(DashBoard_Screen screen, int kind, View view, boolean visible) {
        this.screen = screen;
        this.kind = kind;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (kind == 13) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
