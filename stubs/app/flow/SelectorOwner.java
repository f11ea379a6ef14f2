// Stand-in for the coroutine library's internal owner of selector slots (renamed here app.flow.SelectorOwner)
// that app.flow.SelectorBase subclasses are asked about. Nothing in the app reads a member of it.
package app.flow;

public interface SelectorOwner {
}
