package ui.databinding;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;






/**
 * Type 0 runs the binding's runnable. Any other type advances each entry in the target's handler
 * list for one frame.
 */
public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final int type;
    public final Object target;

    public AnimationFrameCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        switch (this.type) {
            case 0:
                ((ViewDataBinding) this.target).executePendingBindings();
                return;
            default:
                // The physics-animation frame loop of the animation library (its handler and
                // animations keep these fields private; nothing in the app posts this type):
                // (library-internal lines: library-internals/ui/databinding/AnimationFrameCallbackLibraryInternals.java, part 1)
                return;
        }
    }
}
