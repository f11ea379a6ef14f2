/*
 * Abstract test and continuation gathering over a SelectorOwner, with no state.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class SelectorBase {
  public abstract boolean accepts(SelectorOwner owner);

  public abstract Continuation[] collectContinuations(SelectorOwner owner);
}
