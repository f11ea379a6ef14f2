/*
 * Pairs a caught exception with a coroutine context; get, fold, minusKey and plus all go straight
 * to delegate, so the exception plays no part in element lookup.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
  public final Throwable exception;
  public final CoroutineContext delegate;

  public ExceptionContext(CoroutineContext delegate, Throwable exception) {
    this.exception = exception;
    this.delegate = delegate;
  }

  @Override
  public final <E extends Element> E get(Key<E> key) {
    return delegate.get(key);
  }

  @Override
  public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
    return delegate.fold(initial, operation);
  }

  @Override
  public final CoroutineContext minusKey(Key<?> key) {
    return delegate.minusKey(key);
  }

  /**
   * Returns delegate.plus's result directly, so the combined context no longer carries exception.
   */
  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return delegate.plus(context);
  }
}
