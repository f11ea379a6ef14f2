/*
 * Builds the dashboard holder from an already inflated view tree and runs its rebind cycle. The
 * public constructor has the base class walk the tree into a 58-slot array, placing each view with
 * an id at the slot given by the static table. The private constructor then casts each slot into
 * the parent constructor's parameters, clears the tags of the two views not listed in that table,
 * and marks the binding dirty. The layout has no variables or observed fields, so a rebind only
 * resets the dirty flag; hasPendingBindings reports true from construction until executeBindings
 * runs.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.R;

public class DashboardBindingImpl extends DashboardBinding {

    /**
     * Null because the layout includes no sub-layouts, so the tree walk only resolves views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array. Slots 0 and 1 are not
        // listed; the constructor reads them as the root and the inner layout. For example,
        // R.id.note maps to 57, so that view lands in bindings[57] and ends up in the note field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mode_1_deck, 2);
        sViewsWithIds.put(R.id.mode_2_deck, 3);
        sViewsWithIds.put(R.id.mode_3_deck, 4);
        sViewsWithIds.put(R.id.profile_frame, 5);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.profile_name, 7);
        sViewsWithIds.put(R.id.chip_btn, 8);
        sViewsWithIds.put(R.id.img_coin, 9);
        sViewsWithIds.put(R.id.q_test, 10);
        sViewsWithIds.put(R.id.achivment, 11);
        sViewsWithIds.put(R.id.leader_btn, 12);
        sViewsWithIds.put(R.id.howtoplay_btn, 13);
        sViewsWithIds.put(R.id.setting_btn, 14);
        sViewsWithIds.put(R.id.dailybonusOpen, 15);
        sViewsWithIds.put(R.id.daily_bonus_bg, 16);
        sViewsWithIds.put(R.id.daily_bonus_cap, 17);
        sViewsWithIds.put(R.id.chip1, 18);
        sViewsWithIds.put(R.id.chip2, 19);
        sViewsWithIds.put(R.id.version, 20);
        sViewsWithIds.put(R.id.rate_bg, 21);
        sViewsWithIds.put(R.id.tvRateUs, 22);
        sViewsWithIds.put(R.id.removead_bg, 23);
        sViewsWithIds.put(R.id.tvRemoveAds, 24);
        sViewsWithIds.put(R.id.facebook_like, 25);
        sViewsWithIds.put(R.id.watch_video, 26);
        sViewsWithIds.put(R.id.share_bg, 27);
        sViewsWithIds.put(R.id.tvShare, 28);
        sViewsWithIds.put(R.id.videoGroup, 29);
        sViewsWithIds.put(R.id.btn_indian_rummy, 30);
        sViewsWithIds.put(R.id.sppiner_bg, 31);
        sViewsWithIds.put(R.id.video_iconcircle, 32);
        sViewsWithIds.put(R.id.shareBarrier, 33);
        sViewsWithIds.put(R.id.more_game, 34);
        sViewsWithIds.put(R.id.my_template, 35);
        sViewsWithIds.put(R.id.btn_ledarboard, 36);
        sViewsWithIds.put(R.id.btn_add_chips, 37);
        sViewsWithIds.put(R.id.playwithFriendMode, 38);
        sViewsWithIds.put(R.id.greedyDash, 39);
        sViewsWithIds.put(R.id.adslayout, 40);
        sViewsWithIds.put(R.id.play_now_1, 41);
        sViewsWithIds.put(R.id.play_now_2, 42);
        sViewsWithIds.put(R.id.play_now_3, 43);
        sViewsWithIds.put(R.id.select_table, 44);
        sViewsWithIds.put(R.id.img_mindigame, 45);
        sViewsWithIds.put(R.id.img_kalinitidi, 46);
        sViewsWithIds.put(R.id.img_kachuful, 47);
        sViewsWithIds.put(R.id.frm_timer, 48);
        sViewsWithIds.put(R.id.tv_bonus_timer, 49);
        sViewsWithIds.put(R.id.changr_avtar_tootl_tip, 50);
        sViewsWithIds.put(R.id.version_number, 51);
        sViewsWithIds.put(R.id.screen_frm, 52);
        sViewsWithIds.put(R.id.layout_loader, 53);
        sViewsWithIds.put(R.id.loader_logo, 54);
        sViewsWithIds.put(R.id.loader_template, 55);
        sViewsWithIds.put(R.id.progressbar, 56);
        sViewsWithIds.put(R.id.note, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * 58 is the array length: one more than the highest slot, 57, so indices 0 through 57 all fit.
     */
    public DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads one slot in the parent constructor's parameter order, and the index must
     * agree with the table above for that view. For example, the first argument is bindings[11],
     * the slot of R.id.achivment. A slot holding a view of another type throws ClassCastException
     * here. The 0 passed as local field count matches the empty switch in onFieldChange.
     */
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.welritia.mindioffline.MagicTextView) bindings[37]
            , (com.welritia.mindioffline.MagicTextView) bindings[30]
            , (com.welritia.mindioffline.MagicTextView) bindings[36]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.welritia.mindioffline.MagicTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[54]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[55]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[35]
            , (com.welritia.mindioffline.MagicTextView) bindings[57]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[5]
            , (com.utils.CircularImageView) bindings[6]
            , (com.welritia.mindioffline.MagicTextView) bindings[7]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[52]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (com.welritia.mindioffline.TextViewWithImages) bindings[31]
            , (com.welritia.mindioffline.MagicTextView) bindings[49]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (com.welritia.mindioffline.MagicTextView) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            );
        // Clears the root's tag once the tree walk has used it; setRootTag below then records this
        // binding on the same root view.
        this.conMainDash.setTag(null);
        // Slot 1 is an inner ConstraintLayout that the parent constructor takes no parameter for,
        // so only this class keeps it, and its tag is cleared like the root's.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come last: it marks the binding dirty and requests the first rebind only after
        // every field above is set.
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
