package app.handlers;

import J1.e_2;
import J1.h_2;
import app.game.round.RoundState;

/**
 * Lines of MessageDispatcher that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that MessageDispatcher
 * itself compiles; each part stands where the marker "part N" stands in MessageDispatcher.
 */
final class MessageDispatcherLibraryInternals {
    void part1() {
                h_2 loader = (h_2) this.target;
    }
    void part2() {
                    loader.b((e_2) msg.obj);
    }
    void part3() {
                        e_2 ref = (e_2) msg.obj;
                        loader.d.a(ref);
    }
}
