/*
 * Binds one list row: it maps nine views, attaches a single click callback to btnJoinTable, and on
 * a click hands the stored ModelPublicTable to the stored RecyclerListener's onTableClick. setData
 * and setRecyclerClickListener only store their values and set dirty bits; executeBindings acts on
 * the 0x4 bit from invalidateAll alone, so neither setter changes any view text or listener. Both
 * values are read when the click happens, so a reused row reports whatever data was set on it
 * last.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.R;

/**
 * Row binding whose only behaviour is the join button. A click passes the button and the current
 * row model to RecyclerListener.onTableClick.
 */
public class PublicTableItemBindingImpl extends PublicTableItemBinding implements com.welritia.mindioffline.generated.callback.OnClickListener.Listener {

    /**
     * Null because this row includes no nested bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by id; slot 0 is the root and slot 1 is btnJoinTable, both placed
     * through their layout tags, giving nine slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.quest_frm, 2);
        sViewsWithIds.put(R.id.table_name, 3);
        sViewsWithIds.put(R.id.img_coin, 4);
        sViewsWithIds.put(R.id.bet_amt, 5);
        sViewsWithIds.put(R.id.tbl_point, 6);
        sViewsWithIds.put(R.id.play_mode, 7);
        sViewsWithIds.put(R.id.online_player, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public PublicTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PublicTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welritia.mindioffline.MagicTextView) bindings[5]
            , (com.welritia.mindioffline.MagicTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.welritia.mindioffline.MagicTextView) bindings[8]
            , (com.welritia.mindioffline.MagicTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.welritia.mindioffline.MagicTextView) bindings[3]
            , (com.welritia.mindioffline.MagicTextView) bindings[6]
            );
        // Only the join button and the root carried binding tags, so only their tags are reset.
        this.btnJoinTable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches mCallback21 to the join button; before it runs,
        // the button has no listener from this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
     * Id 1 sets the row model and id 5 the click listener; other ids return false, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.melsatro.ModelPublicTable) variable);
        }
        else if (5 == variableId) {
            setRecyclerClickListener((com.melsatro.RecyclerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x2; no view is bound from it here, and the pass it schedules
     * only clears flags, so the value matters only when the join button is clicked.
     */
    @Override
    public void setData(@Nullable com.melsatro.ModelPublicTable Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x1; the new listener replaces any earlier one and is used from the
     * next click.
     */
    @Override
    public void setRecyclerClickListener(@Nullable com.melsatro.RecyclerListener RecyclerClickListener) {
        this.mRecyclerClickListener = RecyclerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock so bits set during the pass are kept for the next
     * one; only 0x4 leads to work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnJoinTable.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are copied to locals once, so a concurrent setter cannot swap them between
        // the check and the call. Only the listener is null-checked, so a row with no model still
        // calls onTableClick with null data.
        switch(sourceId) {
            // The single case, matching the id 1 given to mCallback21 in the constructor.
            case 1: {
                // localize variables for thread safety
                // recyclerClickListener
                com.melsatro.RecyclerListener recyclerClickListener = mRecyclerClickListener;
                // data
                com.melsatro.ModelPublicTable data = mData;
                // recyclerClickListener != null
                boolean recyclerClickListenerJavaLangObjectNull = false;
                // recyclerClickListener.onTableClick(data)



                recyclerClickListenerJavaLangObjectNull = (recyclerClickListener) != (null);
                if (recyclerClickListenerJavaLangObjectNull) {

                    // Only the row model is passed; the clicked view is not forwarded.
                    recyclerClickListener.onTableClick(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerClickListener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
