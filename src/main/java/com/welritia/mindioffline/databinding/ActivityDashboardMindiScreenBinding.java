package com.welritia.mindioffline.databinding;

import android.view.View;

import ui.databinding.BaseBinding;

/**
 * Binding of activity_dashboard_mindi_screen: the screen finds its views itself, so the binding
 * holds only the root.
 */
public final class ActivityDashboardMindiScreenBinding extends BaseBinding {
    public ActivityDashboardMindiScreenBinding(View root) {
        super(root, 0, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
