/*
 * Binds the share-invite popup layout, which has no data variables. The constructor looks up
 * fourteen views from the root: slot 0 is the root ConstraintLayout and slots 1 to 13 are the
 * children whose ids are listed in sViewsWithIds. It then hands those children to the parent
 * class. The dirty-flag methods only track whether a rebind is pending, and executeBindings just
 * clears it.
 */
package com.welritia.mindioffline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.R;

public class ShareInvitePopupBindingImpl extends ShareInvitePopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and the constructor casts slots by these
        // numbers, so a changed number here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.txt_table_code, 3);
        sViewsWithIds.put(R.id.table_code, 4);
        sViewsWithIds.put(R.id.txt_share_via, 5);
        sViewsWithIds.put(R.id.share_messenger, 6);
        sViewsWithIds.put(R.id.share_instagram, 7);
        sViewsWithIds.put(R.id.share_snapchat, 8);
        sViewsWithIds.put(R.id.share_whatsapp, 9);
        sViewsWithIds.put(R.id.share_, 10);
        sViewsWithIds.put(R.id.txt_msg, 11);
        sViewsWithIds.put(R.id.exit_table, 12);
        sViewsWithIds.put(R.id.btn_cancel_table, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShareInvitePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is one slot for the root plus one for each of the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShareInvitePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order rather than slot order; for example, slot
        // 13 is passed before slot 12.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.welritia.mindioffline.MagicTextView) bindings[2]
            , (com.welritia.mindioffline.MagicTextView) bindings[13]
            , (com.welritia.mindioffline.MagicTextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.welritia.mindioffline.MagicTextView) bindings[4]
            , (com.welritia.mindioffline.MagicTextView) bindings[11]
            , (com.welritia.mindioffline.MagicTextView) bindings[5]
            , (com.welritia.mindioffline.MagicTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a pending full rebind, and hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every variable id is reported as set and the value is
        // discarded.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
