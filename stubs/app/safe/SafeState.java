// Stand-in for a library's run-once state (renamed here app.safe.SafeState) that app.safe.GuardedRunnable
// processes at most once: the current state, the flag that tells it has run, and the processing step.
// Nothing in the app gives it work, so process does nothing.
package app.safe;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SafeState {
    public static final SafeState current = new SafeState();
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    public final void process() {
    }
}
