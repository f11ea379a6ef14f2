package ui.executor;

import scheduler.SchedulerHelper;

import S0.n_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import m4.E_2;
import m4.z_2;

public final class TaskExecutorImpl implements TaskExecutor {
    /**
     * This handler is bound to the main looper, so anything posted to it runs on the main thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final n_2 mSerialExecutor;
    public final z_2 scope;
    public final SchedulerHelper mainRunnable = new SchedulerHelper(this, 2);

    public TaskExecutorImpl(ExecutorService executor) {
        // The scope is built on the wrapper, not directly on the given executor.
        mSerialExecutor = new n_2(executor);
        scope = E_2.n(mSerialExecutor);
    }
}
