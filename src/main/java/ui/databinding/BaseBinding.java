package ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's hand-kept layout bindings (app.binding): a ViewDataBinding without binding
 * variables or observed fields, so only executeBindings and hasPendingBindings are left to them.
 */
public abstract class BaseBinding extends ViewDataBinding {
    /** The layout's root view, as getRoot() gives it. */
    public final View root;

    public BaseBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.root = root;
    }

    /**
     * The layout's views by binding slot: slot 0 is the root, the ids in viewsWithIds give the
     * others.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings((DataBindingComponent) null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
