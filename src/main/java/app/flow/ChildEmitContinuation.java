/*
 * Resumption frame for owner's emit: invokeSuspend stores the result, sets the sign bit of label
 * while keeping its lower bits, and calls owner.emit again with a null value and this frame,
 * returning what emit returns.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChildEmitContinuation extends ContinuationImpl {
  public final FlowCollector owner;

  public Object result;
  public int label;

  public ChildEmitContinuation(FlowCollector owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label = label | Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
