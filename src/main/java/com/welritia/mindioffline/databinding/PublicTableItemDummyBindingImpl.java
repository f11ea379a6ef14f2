/*
 * Binds a row with no variables and no listeners: the constructor maps nine views, hands eight to
 * a superclass that discards them, and the binding pass only clears the dirty flag.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.R;

public class PublicTableItemDummyBindingImpl extends PublicTableItemDummyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All eight child views, btn_join_table included, are found by id, so only the root in
        // slot 0 relies on its layout tag.
        sViewsWithIds.put(R.id.quest_frm, 1);
        sViewsWithIds.put(R.id.table_name, 2);
        sViewsWithIds.put(R.id.img_coin, 3);
        sViewsWithIds.put(R.id.bet_amt, 4);
        sViewsWithIds.put(R.id.tbl_point, 5);
        sViewsWithIds.put(R.id.play_mode, 6);
        sViewsWithIds.put(R.id.online_player, 7);
        sViewsWithIds.put(R.id.btn_join_table, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Asks mapBindings for nine slots, the root plus the eight ids above.
     */
    public PublicTableItemDummyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PublicTableItemDummyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welritia.mindioffline.MagicTextView) bindings[4]
            , (com.welritia.mindioffline.MagicTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.welritia.mindioffline.MagicTextView) bindings[7]
            , (com.welritia.mindioffline.MagicTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.welritia.mindioffline.MagicTextView) bindings[2]
            , (com.welritia.mindioffline.MagicTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass that has nothing to bind.
        invalidateAll();
    }

    /**
     * Uses 0x1 as its only bit, since this binding has no variables that need bits of their own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id and stores nothing, since this binding declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags so hasPendingBindings turns false; no view is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
