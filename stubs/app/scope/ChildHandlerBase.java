// Stand-in for the coroutine library's scope coroutine base (renamed here app.scope.ChildHandlerBase) that
// app.flow.ChildCancelHandler extends: it holds the caller's continuation and context, and a cancelled
// child goes on to cancel the parent. The stand-in has no parent job, so that cancellation is not handled.
package app.scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ChildHandlerBase {
    public final Continuation continuation;
    public final CoroutineContext context;

    public ChildHandlerBase(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    public boolean childCancelled(Throwable cause) {
        return cancelParent(cause);
    }

    public final boolean cancelParent(Throwable cause) {
        return false;
    }
}
