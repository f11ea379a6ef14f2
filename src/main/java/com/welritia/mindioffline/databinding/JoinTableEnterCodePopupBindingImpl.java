/*
 * Builds the popup's holder from an inflated tree. The base class maps the tree into 9 slots using
 * the id table; slot 0, the root, is kept privately, and the private constructor casts slots 1 to
 * 8 into the parent's parameters. There are no variables or observed fields, so a rebind only
 * clears the dirty flag that invalidateAll sets.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.R;

public class JoinTableEnterCodePopupBindingImpl extends JoinTableEnterCodePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.enter_code maps to 4, and bindings[4] is cast to EditText for the
        // enterCode field.
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.enter_code, 4);
        sViewsWithIds.put(R.id.grp_invalid, 5);
        sViewsWithIds.put(R.id.img_invalid, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.btn_join, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public JoinTableEnterCodePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 0 for the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JoinTableEnterCodePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; a mismatched type throws ClassCastException
        // at this point.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.welritia.mindioffline.MagicTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.welritia.mindioffline.MagicTextView) bindings[7]
            , (com.welritia.mindioffline.MagicTextView) bindings[3]
            );
        // The root's tag is cleared, then setRootTag records this binding on it, before
        // invalidateAll requests the first rebind.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only bit used, then schedules the rebind outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
