package com.welritia.mindioffline;


/**
 * Lines of DismissDispatcher that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that DismissDispatcher
 * itself compiles; each part stands where the marker "part N" stands in DismissDispatcher.
 */
final class DismissDispatcherLibraryInternals {
    void part1() {
                com.vungle.ads.internal.presenter.y_2.b((com.vungle.ads.internal.presenter.y_2) target, d);
    }
}
