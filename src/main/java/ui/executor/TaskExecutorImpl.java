package ui.executor;

import androidx.work.impl.utils.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The task executor of the work scheduler (an unused other version): a serial wrapper over the
 * given executor, a coroutine dispatcher on that wrapper, and a main-thread executor.
 */
public final class TaskExecutorImpl /* implements TaskExecutor */ {
    /**
     * This handler is bound to the main looper, so anything posted to it runs on the main thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutorImpl mSerialExecutor;
    public final CoroutineDispatcher scope;
    public final Executor mainRunnable = command -> mHandler.post(command);

    public TaskExecutorImpl(ExecutorService executor) {
        // The scope is built on the wrapper, not directly on the given executor.
        mSerialExecutor = new SerialExecutorImpl(executor);
        scope = ExecutorsKt.from(mSerialExecutor);
    }
}
