/*
 * Runs SafeState.current.process() only while SafeState.flag is false, and sets the flag to true
 * before processing, so later runs return early while it stays true. Each access to SafeState is
 * skipped when CrashGuard reports it disabled. Throwables are passed to CrashGuard.record instead
 * of propagating.
 */
package app.safe;

import java.util.concurrent.atomic.AtomicBoolean;

import crashguard.CrashGuard;

public final class GuardedRunnable implements Runnable {
    public static final GuardedRunnable instance = new GuardedRunnable();

    @Override
    public final void run() {
        // The runnable itself can be disabled through CrashGuard, which turns run into a no-op.
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            SafeState state = SafeState.current;
            boolean disabled = CrashGuard.isDisabled(SafeState.class);
            AtomicBoolean flag2 = null;
            AtomicBoolean flag;
            if (!disabled) {
                try {
                    flag = SafeState.flag;
                } catch (Throwable e) {
                    CrashGuard.record(SafeState.class, e);
                    flag = null;
                }
            } else {
                flag = null;
            }
            if (flag.get()) {
                return;
            }

            if (!CrashGuard.isDisabled(SafeState.class)) {
                try {
                    flag2 = SafeState.flag;
                } catch (Throwable e) {
                    CrashGuard.record(SafeState.class, e);
                }
            }
            // The flag is set before process runs, so a run that starts while processing is under
            // way returns at the check above.
            flag2.set(true);

            if (!CrashGuard.isDisabled(SafeState.class)) {
                try {
                    state.process();
                } catch (Throwable e) {
                    CrashGuard.record(SafeState.class, e);
                }
            }
        } catch (Throwable e) {
            CrashGuard.record(this, e);
        }
    }
}
