/*
 * Passes the view, int and object straight to BaseBinding and adds no state.
 */
package app.binding;

import android.view.View;

import ui.databinding.BaseBinding;

public abstract class ViewBindingBase extends BaseBinding {
    public ViewBindingBase(View view, int n, Object object) {
        super(view, n, object);
    }
}
