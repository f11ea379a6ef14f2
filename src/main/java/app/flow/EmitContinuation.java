/*
 * Resumption frame for owner's emit: invokeSuspend records the result, sets label's sign bit
 * without clearing its other bits, and re-enters owner.emit with a null value and this frame.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
  public final FlowCollector owner;

  public FlowCollector collector;
  public Object value;
  public Object result;
  public int label;

  public EmitContinuation(FlowCollector owner, Continuation completion) {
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
