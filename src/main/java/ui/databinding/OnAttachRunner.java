/*
 * Defers running a view's pending bindings until the view is attached to a window, then removes
 * itself so each registration runs only once. Detaching does nothing.
 */
package ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class OnAttachRunner implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        ((ViewDataBinding) DataBindingUtil.getBinding(view)).executePendingBindings();
        view.removeOnAttachStateChangeListener(this);
    }
}
