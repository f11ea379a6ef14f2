package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public final WorkKey owner;

  public WorkKey collector;
  public Object value;
  public Object result;
  public int label;

  public EmitContinuation(WorkKey owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit tells emit that this frame is being resumed, so it continues from the saved
    // state instead of starting a fresh call.
    label = label | Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
