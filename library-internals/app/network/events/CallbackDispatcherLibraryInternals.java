/*
 * Routes callbacks into library code. Each method casts the object held in target to a library
 * type and passes it to a method of that type or of a related class. Most methods also pass one
 * more value, such as a task, provider, view, canvas, string or obj. The methods keep no state of
 * their own, so target's runtime type must match the cast chosen in each method, or a
 * ClassCastException is thrown. Several methods return the library call's result directly.
 */
package app.network.events;

import app.accessibility.ViewCommand;
import app.accessibility.ViewCommandArguments;
import app.badge.BillingResult;
import app.function.Mapper;
import app.shared.SharedInstance;
import com.applovin.impl.tl;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.utils.Advertisement;
import com.vungle.ads.B0_2;
import com.vungle.ads.M_2;
import com.vungle.ads.internal.W_2;

/**
 * Lines of CallbackDispatcher that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that CallbackDispatcher
 * itself compiles; each part stands where the marker "part N" stands in CallbackDispatcher.
 */
final class CallbackDispatcherLibraryInternals {
    // part 1
import app.accessibility.ViewCommand;
import app.accessibility.ViewCommandArguments;
import app.function.Mapper;
import app.shared.SharedInstance;

import com.applovin.impl.tl;
    // part 2
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
    // part 3
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
    // part 4
import com.google.android.gms.appset.AppSetIdInfo;
    // part 5
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.utils.Advertisement;
import com.vungle.ads.B0_2;
import com.vungle.ads.M_2;
import com.vungle.ads.internal.W_2;
    void part6() {
        // The fetch response in target and the container are passed in that order, and the
        // helper's result is returned unchanged.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse)this.target, (ConfigContainer)container);
    }
    void part7() {
                // The coordinator in target is passed as the first argument, with task second, and
                // the result is returned.
                return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
    }
    void part8() {
                // Here target must hold a CountDownLatch; the latch and task go to Utils.b
                // together.
                return Utils.b((CountDownLatch) target, task);
    }
    void part9() {
                // In this method target is itself a Task, so two tasks reach
                // FirebaseRemoteConfig.d: the one held in target and the task argument.
                return FirebaseRemoteConfig.d((Task) target, task);
    }
    void part10() {
                // obj must be a tl here, and target a Mapper, before both reach the static helper.
                return com.applovin.impl.sdk.ad.b_2.M((Mapper) target, (tl) obj);
    }
    void part11() {
                return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) obj);
    }
    void part12() {
                // No further value is needed; the store held in target does the work, and its
                // result is returned.
                return ((EventStore) target).cleanUp();
    }
    void part13() {
                // As above, only the store in target is involved, and the loaded metrics are
                // returned.
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }
    void part14() {
                // The uploader in target is its helper's only argument.
                return Uploader.c((Uploader) target);
    }
    void part15() {
                // The initializer in target is its helper's only argument.
                return WorkInitializer.a((WorkInitializer) target);
    }
    void part16() {
                // The proxy in target and the provider are handed on together.
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }
    void part17() {
                // target is cast to CrashlyticsRemoteConfigListener, not to the proxy type whose
                // helper is called.
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
    }
    void part18() {
                // The ad object in target and the view are passed together, and nothing is
                // returned.
                M_2.d((M_2)target, view);
    }
    void part19() {
                // The same pattern as above, with the B0_2 held in target.
                B0_2.a((B0_2)target, view);
    }
    void part20() {
        // The AppSetIdInfo comes from obj, so obj must hold that type for this case.
        com.vungle.ads.internal.platform.b_2.b((com.vungle.ads.internal.platform.b_2) target, (AppSetIdInfo) obj);
    }
    void part21() {
        // target holds the signal callbacks rather than the adapter, and str is passed alongside
        // them.
        UnityMediationAdapter.a((SignalCallbacks) target, str);
    }
    void part22() {
        // rewardItem is forwarded together with the Advertisement held in target.
        Advertisement.notifyRewardGranted((Advertisement) target, rewardItem);
    }
    void part23() {
        // The drag handle view in target and the view argument are passed together, and the
        // helper's result is returned.
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view);
    }
    void part24() {
                // The layout in target and the canvas are passed to the static helper.
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
    }
    void part25() {
                // The navigation view in target and the canvas are passed in the same order.
                NavigationView.a((NavigationView) target, canvas);
    }
}
