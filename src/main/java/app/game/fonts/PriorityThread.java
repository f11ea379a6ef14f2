/*
 * Thread that sets its Android priority on itself at the start of run, because setThreadPriority
 * affects only the calling thread.
 */
package app.game.fonts;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String str, int i) {
        super(runnable, str);
        this.priority = i;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
