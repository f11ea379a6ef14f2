/*
 * Builds the dialog's holder from an inflated tree. The base class maps the tree into 20 slots
 * using the id table, and the private constructor casts slots 1 to 19 into the parent's parameters
 * while keeping slot 0, the root, for itself. The layout has no variables or observed fields, so
 * the rebind cycle only sets and clears a single dirty bit.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.R;

public class FreeVideoChipsDialogBindingImpl extends FreeVideoChipsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is absent because the root is read directly as mboundView0. For example,
        // R.id.free_chip_btn_video_watch maps to 18, and bindings[18] is passed as the first
        // argument.
        sViewsWithIds.put(R.id.free_chip_main, 1);
        sViewsWithIds.put(R.id.free_chip_close, 2);
        sViewsWithIds.put(R.id.rewardtxt, 3);
        sViewsWithIds.put(R.id.toppart, 4);
        sViewsWithIds.put(R.id.progress_main, 5);
        sViewsWithIds.put(R.id.rs_100, 6);
        sViewsWithIds.put(R.id.rs_200, 7);
        sViewsWithIds.put(R.id.rs_400, 8);
        sViewsWithIds.put(R.id.rs_600, 9);
        sViewsWithIds.put(R.id.rs_800, 10);
        sViewsWithIds.put(R.id.seekbar, 11);
        sViewsWithIds.put(R.id.img_100, 12);
        sViewsWithIds.put(R.id.img_200, 13);
        sViewsWithIds.put(R.id.img_400, 14);
        sViewsWithIds.put(R.id.img_600, 15);
        sViewsWithIds.put(R.id.img_800, 16);
        sViewsWithIds.put(R.id.txt_watch_again, 17);
        sViewsWithIds.put(R.id.free_chip_btn_video_watch, 18);
        sViewsWithIds.put(R.id.video_count, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FreeVideoChipsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 through 19, the highest being R.id.video_count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FreeVideoChipsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the parent's parameter list, and each cast must fit the view's
        // real type or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.welritia.mindioffline.TextViewWithImages) bindings[3]
            , (com.welritia.mindioffline.MagicTextView) bindings[6]
            , (com.welritia.mindioffline.MagicTextView) bindings[7]
            , (com.welritia.mindioffline.MagicTextView) bindings[8]
            , (com.welritia.mindioffline.MagicTextView) bindings[9]
            , (com.welritia.mindioffline.MagicTextView) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.welritia.mindioffline.MagicTextView) bindings[19]
            );
        // The root is kept only in this private field, since the parent takes no parameter for
        // slot 0. Its tag is cleared, then setRootTag records this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
