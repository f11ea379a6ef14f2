package ui.animation;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.z_2;

/**
 * Lines of SwitchingAnimatorListener that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that SwitchingAnimatorListener
 * itself compiles; each part stands where the marker "part N" stands in SwitchingAnimatorListener.
 */
final class SwitchingAnimatorListenerLibraryInternals {
    void part1() {
                ((ActionBarOverlayLayout) this.target).y = null;
                ((ActionBarOverlayLayout) this.target).l = false;
    }
    void part2() {
                ((z_2) this.target).end();
    }
    void part3() {
                androidx.vectordrawable.graphics.drawable.f_2 drawable = (androidx.vectordrawable.graphics.drawable.f_2) this.target;
                // The loop iterates over a copy, so a callback that changes the drawable's list
                // cannot disturb it.
                ArrayList<androidx.vectordrawable.graphics.drawable.c_2> arrayList = new ArrayList(drawable.g);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((androidx.vectordrawable.graphics.drawable.c_2) arrayList.get(i)).onAnimationEnd(drawable);
                }
    }
    void part4() {
                ((ActionBarOverlayLayout) this.target).y = null;
                ((ActionBarOverlayLayout) this.target).l = false;
    }
    void part5() {
                androidx.vectordrawable.graphics.drawable.f_2 drawable = (androidx.vectordrawable.graphics.drawable.f_2) this.target;
                ArrayList<androidx.vectordrawable.graphics.drawable.c_2> arrayList = new ArrayList(drawable.g);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((androidx.vectordrawable.graphics.drawable.c_2) arrayList.get(i)).onAnimationStart(drawable);
                }
    }
}
