/*
 * ThreadFactory making PriorityThreads; set threadName and priority before first use, because each
 * thread copies them when it is created.
 */
package app.game.fonts;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public String threadName;
    public int priority;

    public PriorityThreadFactory() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        return new PriorityThread(r, this.threadName, this.priority);
    }
}
