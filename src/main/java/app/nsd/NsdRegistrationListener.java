/*
 * Handles Android service-discovery registration callbacks and reports failures for its tag to
 * NsdRegistrationHelper; unregistration callbacks are ignored.
 */
package app.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {

    public final String serviceName;
    public final String tag;

    public NsdRegistrationListener(String serviceName, String tag) {
        this.serviceName = serviceName;
        this.tag = tag;
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        NsdRegistrationHelper.handleRegistrationFailure(tag);
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        // Success counts only when the registered name equals the requested one, because
        // NsdManager can rename a service on a name conflict, and a renamed registration is
        // reported as a failure.
        if (serviceName.equals(nsdServiceInfo.getServiceName())) {
            return;
        }
        NsdRegistrationHelper.handleRegistrationFailure(tag);
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    }
}
