/*
 * Binds a layout of 43 views and sends the clicks of twenty of them to one
 * com.melsatro.OnButtonClick handler. The constructor fills a 43-slot array through mapBindings,
 * passes the views to the superclass, builds twenty callbacks with source ids 1 to 20 and calls
 * invalidateAll. The rebind that follows runs executeBindings, which attaches each callback to its
 * view while the 0x4 dirty bit is pending. A click returns through _internalCallbackOnClick, which
 * reads mOnClickListener at that moment and hands it the clicked view, so a later
 * setOnClickListener changes the handler without rewiring views. Setters and executeBindings touch
 * mDirtyFlags only inside synchronized(this).
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.R;

/**
 * Acts as the Listener for all twenty callback objects, so every click on a wired view funnels
 * into _internalCallbackOnClick here; the binding holds no data model, only the handler that
 * setOnClickListener stores.
 */
public class PlayWithFriendsBindingImpl extends PlayWithFriendsBinding implements com.welritia.mindioffline.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no nested bound layouts, so mapBindings has no child
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding tag to its fixed slot in the bindings array, 21 to 42;
     * mapBindings looks those views up through this table, while slots 0 to 20 are filled from the
     * views' layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 21 because the 21 tagged views take 0 to 20; for example grp_create_table
        // lands in bindings[21], which the constructor casts to a ConstraintLayout Group.
        sViewsWithIds.put(R.id.grp_create_table, 21);
        sViewsWithIds.put(R.id.grp_public_table, 22);
        sViewsWithIds.put(R.id.hori_line, 23);
        sViewsWithIds.put(R.id.ver_line, 24);
        sViewsWithIds.put(R.id.mode, 25);
        sViewsWithIds.put(R.id.select_deck_text, 26);
        sViewsWithIds.put(R.id.select_deck_bg, 27);
        sViewsWithIds.put(R.id.select_price_bg, 28);
        sViewsWithIds.put(R.id.bet_seekbar, 29);
        sViewsWithIds.put(R.id.bet_layout, 30);
        sViewsWithIds.put(R.id.txt_bet, 31);
        sViewsWithIds.put(R.id.txt_bet_amount, 32);
        sViewsWithIds.put(R.id.back_view, 33);
        sViewsWithIds.put(R.id.join_table_txt, 34);
        sViewsWithIds.put(R.id.ver_line_public, 35);
        sViewsWithIds.put(R.id.select_deck_bg_public, 36);
        sViewsWithIds.put(R.id.txt_table_name, 37);
        sViewsWithIds.put(R.id.txt_betamount, 38);
        sViewsWithIds.put(R.id.txt_playmode, 39);
        sViewsWithIds.put(R.id.txt_tbl_point, 40);
        sViewsWithIds.put(R.id.txt_online_player, 41);
        // The highest slot is 42, which is why the constructor asks mapBindings for 43 entries; a
        // new id entry needs a slot below that count, or the count must be raised to match.
        sViewsWithIds.put(R.id.public_table_list, 42);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Twenty click callbacks, one per wired view; each is created in the constructor with the
     * number in its field name as source id, the value _internalCallbackOnClick later switches on.
     * They are final, so the wiring can only change through what executeBindings attaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated root and returns the 43-slot array that the private
     * constructor unpacks by index.
     */
    public PlayWithFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters: the view fields used in setTag(null) are assigned by the super call, so it
     * must come first, and invalidateAll comes last so the first binding pass finds every callback
     * field already assigned.
     */
    private PlayWithFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the count of observed local fields; this binding watches no
        // observable objects, which is why onFieldChange has nothing to handle. The casts pick
        // views by slot, e.g. bindings[42] is the RecyclerView mapped from public_table_list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.SeekBar) bindings[29]
            , (com.welritia.mindioffline.MagicTextView) bindings[4]
            , (com.welritia.mindioffline.MagicTextView) bindings[12]
            , (com.welritia.mindioffline.MagicTextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.welritia.mindioffline.MagicTextView) bindings[9]
            , (com.welritia.mindioffline.MagicTextView) bindings[18]
            , (com.welritia.mindioffline.MagicTextView) bindings[10]
            , (com.welritia.mindioffline.MagicTextView) bindings[19]
            , (com.welritia.mindioffline.MagicTextView) bindings[11]
            , (com.welritia.mindioffline.MagicTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.welritia.mindioffline.MagicTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welritia.mindioffline.MagicTextView) bindings[25]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[17]
            , (com.welritia.mindioffline.MagicTextView) bindings[5]
            , (com.welritia.mindioffline.MagicTextView) bindings[14]
            , (com.welritia.mindioffline.MagicTextView) bindings[6]
            , (com.welritia.mindioffline.MagicTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[36]
            , (com.welritia.mindioffline.MagicTextView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (com.welritia.mindioffline.MagicTextView) bindings[32]
            , (com.welritia.mindioffline.MagicTextView) bindings[38]
            , (com.welritia.mindioffline.MagicTextView) bindings[1]
            , (com.welritia.mindioffline.MagicTextView) bindings[41]
            , (com.welritia.mindioffline.MagicTextView) bindings[39]
            , (com.welritia.mindioffline.MagicTextView) bindings[2]
            , (com.welritia.mindioffline.MagicTextView) bindings[37]
            , (com.welritia.mindioffline.MagicTextView) bindings[40]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[35]
            );
        // Resets the tag each bound view carried in the inflated layout, which mapBindings used to
        // put it in its slot; once the array is built those tags are no longer needed. mainFrm is
        // reset too, although it never receives a click callback.
        this.btnAddBot.setTag(null);
        this.btnCreateTable.setTag(null);
        this.btnJoinTable.setTag(null);
        this.close.setTag(null);
        this.deck1.setTag(null);
        this.deck1Public.setTag(null);
        this.deck2.setTag(null);
        this.deck2Public.setTag(null);
        this.deck3.setTag(null);
        this.deck3Public.setTag(null);
        this.mainFrm.setTag(null);
        this.modeChkHide.setTag(null);
        this.modeChkHidePublic.setTag(null);
        this.modeChkKatte.setTag(null);
        this.modeChkKattePublic.setTag(null);
        this.modeHideTxt.setTag(null);
        this.modeHideTxtPublic.setTag(null);
        this.modeKatteTxt.setTag(null);
        this.modeKatteTxtPublic.setTag(null);
        this.txtCreateTable.setTag(null);
        this.txtPublicTable.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 15);
        // Each callback gets the source id that matches its field name, e.g. mCallback11 gets 11;
        // executeBindings puts it on deck3, so tapping deck3 calls _internalCallbackOnClick(11,
        // deck3). The creation order here has no effect; only the id matters.
        mCallback11 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 19);
        mCallback6 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 16);
        mCallback12 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 17);
        mCallback13 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 20);
        mCallback14 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 14);
        mCallback10 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 18);
        mCallback7 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.welritia.mindioffline.generated.callback.OnClickListener(this, 3);
        // Marks the binding dirty and schedules the first binding pass, which is when the
        // callbacks reach the views; until then no view has a listener from this binding.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4 instead of adding the bit, which drops a pending 0x1; nothing
     * is lost, since 0x4 is the bit that triggers all wiring and 0x1 alone triggers none.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the pass lead to one pass.
        requestRebind();
    }

    /**
     * Reports true from any setter or invalidateAll call until executeBindings clears the flags,
     * including after a setOnClickListener whose 0x1 bit changes no view.
     */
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
     * Accepts only variable id 3 and routes it to setOnClickListener; a value of another type
     * fails the cast with a ClassCastException, and any other id returns false without changing
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOnClickListener((com.melsatro.OnButtonClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler first, then sets dirty bit 0x1 under the lock. executeBindings never
     * tests 0x1, so no view is rewired; the new handler takes effect on the next click because
     * every callback case reads mOnClickListener at click time. Passing null silences all twenty
     * views.
     */
    @Override
    public void setOnClickListener(@Nullable com.melsatro.OnButtonClick OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property observers that property id 3 changed, the same id
        // setVariable accepts.
        notifyPropertyChanged(3);
        // With only 0x1 set, the pass scheduled here just clears the flags.
        super.requestRebind();
    }

    /**
     * Nothing is observed, matching the local field count of 0 given to the superclass, so no
     * field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs while the views
        // are being updated keeps its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 does work. After construction the flags are 0x4, so all twenty listeners
        // are attached; after only setOnClickListener they are 0x1, this test fails, and the views
        // keep the callbacks they already have.
        if ((dirtyFlags & 0x4L) != 0) {

            // Pairs each view with its callback; the pairing decides which source id a click
            // reports, e.g. btnAddBot reports 4 and close reports 3. Changing a pair changes the
            // id the view reports, though every id currently leads to the same call.
            this.btnAddBot.setOnClickListener(mCallback4);
            this.btnCreateTable.setOnClickListener(mCallback12);
            this.btnJoinTable.setOnClickListener(mCallback13);
            this.close.setOnClickListener(mCallback3);
            this.deck1.setOnClickListener(mCallback9);
            this.deck1Public.setOnClickListener(mCallback18);
            this.deck2.setOnClickListener(mCallback10);
            this.deck2Public.setOnClickListener(mCallback19);
            this.deck3.setOnClickListener(mCallback11);
            this.deck3Public.setOnClickListener(mCallback20);
            this.modeChkHide.setOnClickListener(mCallback7);
            this.modeChkHidePublic.setOnClickListener(mCallback16);
            this.modeChkKatte.setOnClickListener(mCallback8);
            this.modeChkKattePublic.setOnClickListener(mCallback17);
            this.modeHideTxt.setOnClickListener(mCallback5);
            this.modeHideTxtPublic.setOnClickListener(mCallback14);
            this.modeKatteTxt.setOnClickListener(mCallback6);
            this.modeKatteTxtPublic.setOnClickListener(mCallback15);
            // The last two pairs hold the lowest ids: txtCreateTable reports 1 and txtPublicTable
            // reports 2.
            this.txtCreateTable.setOnClickListener(mCallback1);
            this.txtPublicTable.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All twenty cases run the same steps, so the source id never reaches OnButtonClick; the
        // handler sees only the clicked view and must tell views apart from it. An id outside 1 to
        // 20 matches no case and does nothing.
        switch(sourceId) {
            // Case 1 comes from txtCreateTable, and case 2 from txtPublicTable.
            case 1: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                // A click before any handler is set, or after it is set to null, is dropped here
                // without error.
                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    // Passes the view that was clicked, which is the only information the handler
                    // gets about the source.
                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            // Case 3 comes from close and case 4 from btnAddBot; like every case they forward only
            // the view.
            case 3: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            // Cases 5 to 8 come from modeHideTxt, modeKatteTxt, modeChkHide and modeChkKatte in
            // that order.
            case 5: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            // Cases 9 to 11 come from deck1, deck2 and deck3.
            case 9: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            // Cases 12 and 13 come from btnCreateTable and btnJoinTable.
            case 12: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            // Cases 14 to 17 come from modeHideTxtPublic, modeKatteTxtPublic, modeChkHidePublic
            // and modeChkKattePublic in that order.
            case 14: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            // Cases 18 to 20 come from deck1Public, deck2Public and deck3Public.
            case 18: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // OnClickListener
                com.melsatro.OnButtonClick OnClickListener = mOnClickListener;
                // OnClickListener != null
                boolean OnClickListenerJavaLangObjectNull = false;



                OnClickListenerJavaLangObjectNull = (OnClickListener) != (null);
                if (OnClickListenerJavaLangObjectNull) {


                    OnClickListener.onClickAction(callbackArg_0);
                }
                // Below this switch, mDirtyFlags starts with all bits set, but the constructor's
                // invalidateAll replaces that value with 0x4 before construction ends.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
