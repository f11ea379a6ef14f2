// Stand-in for the coroutine library's internal flow target (renamed here app.channel.FlowTarget) to which
// app.flow.DelegatingEmitter hands each value: emit takes the caller's continuation first, then the value,
// and may return the suspension marker.
package app.channel;

import kotlin.coroutines.Continuation;

public interface FlowTarget {
    Object emit(Continuation continuation, Object value);
}
