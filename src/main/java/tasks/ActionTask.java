package tasks;

/**
 * A unit of work handed to a screen's handler in Message.obj (what == 1); ExecuteMessageCallback
 * runs it on the handler's thread.
 */
public interface ActionTask {
    void execute();
}
