/*
 * Adapts a FlowTarget to FlowCollector: emit forwards to target.emit with the continuation first
 * and the value second. It passes COROUTINE_SUSPENDED back as is and otherwise returns Unit,
 * discarding whatever target returned.
 */
package app.flow;

import app.channel.FlowTarget;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelegatingEmitter implements FlowCollector {
  public final FlowTarget target;

  public DelegatingEmitter(FlowTarget target) {
    this.target = target;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    Object result = target.emit(continuation, value);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
