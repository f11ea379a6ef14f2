/*
 * Decides whether a child's failure reaches the parent: a ChildCancelledException returns true at
 * once without calling cancelParent, and any other cause is handed to cancelParent, whose result
 * is returned.
 */
package app.flow;

import app.scope.ChildHandlerBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancelHandler extends ChildHandlerBase {
  public ChildCancelHandler(Continuation continuation, CoroutineContext context) {
    super(continuation, context);
  }

  @Override
  public final boolean childCancelled(Throwable cause) {
    return cause instanceof ChildCancelledException
        ? true
        : cancelParent(cause);
  }
}
