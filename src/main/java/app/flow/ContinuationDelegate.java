/*
 * Wraps a continuation with a replacement context: resumeWith forwards to delegate unchanged, and
 * getContext returns the supplied context instead of delegate's. Stack walking moves on to
 * delegate when delegate is itself a frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationDelegate implements Continuation, CoroutineStackFrame {
  public final Continuation delegate;

  public final CoroutineContext context;

  public ContinuationDelegate(Continuation delegate, CoroutineContext context) {
    this.delegate = delegate;
    this.context = context;
  }

  @Override
  public final CoroutineStackFrame getCallerFrame() {
    Continuation delegate = this.delegate;
    // Returns null when delegate is not a CoroutineStackFrame, which ends the frame chain at this
    // wrapper.
    return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
  }

  // No stack trace element is tracked for this frame.
  @Override
  public final StackTraceElement getStackTraceElement() {
    return null;
  }

  @Override
  public final CoroutineContext getContext() {
    return context;
  }

  @Override
  public final void resumeWith(Object result) {
    delegate.resumeWith(result);
  }
}
