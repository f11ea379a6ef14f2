/*
 * Lets the data binding framework turn an inflated layout into its generated binding object.
 * getDataBinder maps the layout resource id to an index through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the one string that index accepts, and builds the binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through LAYOUT_ID_BY_TAG. Both
 * tables and the switch must name the same layouts with the same tag strings, or one direction
 * accepts a layout the other rejects.
 */
package com.welritia.mindioffline;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.databinding.ActivityDashboardMindiScreenBinding;
import app.binding.CardBinding;
import com.welritia.mindioffline.databinding.DashboardBindingImpl;
import com.welritia.mindioffline.databinding.FreeVideoChipsDialogBindingImpl;
import com.welritia.mindioffline.databinding.ImageDialogBinding;
import app.binding.GridBinding;
import app.binding.ImageCardAltBinding;
import app.binding.ImageCardBinding;
import com.welritia.mindioffline.databinding.JoinTableEnterCodePopupBindingImpl;
import com.welritia.mindioffline.databinding.PlayWithFriendsBindingImpl;
import com.welritia.mindioffline.databinding.PublicTableItemBindingImpl;
import app.binding.RecyclerBinding;
import app.binding.SettingsBinding;
import app.binding.SplashBinding;
import com.welritia.mindioffline.databinding.VipStoreDialogBinding;
import com.welritia.mindioffline.databinding.VipStoreTableItemsBinding;
import com.welritia.mindioffline.databinding.VipStoreThemeItemsBinding;

import com.applovin.impl.E1_2;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.databinding.BaseBinding;

/**
 * Resolves a layout resource id and its inflated root view to the generated binding for one of
 * seventeen layouts. It also lists the androidx base adapters mapper as a dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to an index from 1 to 17, which the switch in getDataBinder
     * uses. SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts"
     * and no index may be 0. Every index added here needs a matching case below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // An index only selects a switch case, and that case must check the tag of this same
        // layout. For example, index 7 pairs R.layout.public_table_item_dummy with the tag
        // "layout/public_table_item_dummy_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mindi_dashboard, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_activity, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_video_chips_dialog, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_table_enter_code_popup, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_with_friends, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_table_item, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_table_item_dummy, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_invite_popup, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store_avatar_items, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store_badges_items, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store_badges_section, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store_cards_items, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store_dialog, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store_table_items, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_store_theme_items, 16);
        // The order of the puts does not matter to SparseIntArray; only the key-to-index pairs do.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_dialog, 17);
    }

    /**
     * Returns the androidx base adapters mapper so that the framework also consults it. A new list
     * is built on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns null for a layout id not in the lookup. For a known layout the root view's tag must
     * be exactly "layout/<name>_0". A null tag throws RuntimeException and any other tag throws
     * IllegalArgumentException. Example: R.layout.dashboard_activity gives index 2, and tag
     * "layout/dashboard_activity_0" yields a DashboardBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i2) {
        int i3 = INTERNAL_LAYOUT_ID_LOOKUP.get(i2);
        if (i3 > 0) {
            // The tag is read only for known layouts, so an untagged view of any other layout
            // still gets null rather than an exception.
            Object tag = view.getTag();
            if (tag != null) {
                // There is no default case. Every index the lookup can return has a case, and an
                // index outside 1 to 17 would drop to the null return at the end.
                switch (i3) {
                    case 1:
                        // equals is called on the string literal, so a tag of any type can be
                        // compared. A non-String tag fails the match and reaches the throw below.
                        if ("layout/activity_mindi_dashboard_0".equals(tag)) {
                            return new ActivityDashboardMindiScreenBinding(view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for activity_mindi_dashboard is invalid. Received: "));
                    case 2:
                        if ("layout/dashboard_activity_0".equals(tag)) {
                            return new DashboardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for dashboard_activity is invalid. Received: "));
                    case 3:
                        if ("layout/free_video_chips_dialog_0".equals(tag)) {
                            return new FreeVideoChipsDialogBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for free_video_chips_dialog is invalid. Received: "));
                    case 4:
                        if ("layout/join_table_enter_code_popup_0".equals(tag)) {
                            return new JoinTableEnterCodePopupBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for join_table_enter_code_popup is invalid. Received: "));
                    case 5:
                        if ("layout/play_with_friends_0".equals(tag)) {
                            return new PlayWithFriendsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for play_with_friends is invalid. Received: "));
                    case 6:
                        if ("layout/public_table_item_0".equals(tag)) {
                            return new PublicTableItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for public_table_item is invalid. Received: "));
                    case 7:
                        if ("layout/public_table_item_dummy_0".equals(tag)) {
                            return new CardBinding(view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for public_table_item_dummy is invalid. Received: "));
                    case 8:
                        if ("layout/share_invite_popup_0".equals(tag)) {
                            return new com.welritia.mindioffline.databinding.ShareInvitePopupBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for share_invite_popup is invalid. Received: "));
                    case 9:
                        if ("layout/vip_store_0".equals(tag)) {
                            return new SettingsBinding(view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store is invalid. Received: "));
                    case 10:
                        if ("layout/vip_store_avatar_items_0".equals(tag)) {
                            return new ImageCardBinding(view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store_avatar_items is invalid. Received: "));
                    case 11:
                        if ("layout/vip_store_badges_items_0".equals(tag)) {
                            return new ImageCardAltBinding(view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store_badges_items is invalid. Received: "));
                    case 12:
                        if ("layout/vip_store_badges_section_0".equals(tag)) {
                            return new RecyclerBinding(view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store_badges_section is invalid. Received: "));
                    case 13:
                        if ("layout/vip_store_cards_items_0".equals(tag)) {
                            // mapBindings fills an 8-slot array of views found through
                            // sViewsWithIds. Each constructor argument is taken from a fixed slot
                            // and cast, so a slot holding a view of another type makes the cast
                            // throw ClassCastException.
                            Object[] bindings = BaseBinding.mapBindings(view, 8, SplashBinding.sViewsWithIds);
                            SplashBinding splashBinding = new SplashBinding(view, (View) bindings[4], (ImageView) bindings[1],
                                    (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[6],
                                    (ConstraintLayout) bindings[0], (MagicTextView) bindings[5], (MagicTextView) bindings[7]);
                            // All bits are set first. The synchronized block below replaces the
                            // value, so the flags hold 4 when requestRebind is called.
                            splashBinding.mDirtyFlags = -1L;
                            // This clears the plain tag on rootLayout. The next statement stores
                            // the binding on view under a separate key, which leaves view's plain
                            // tag as it was.
                            splashBinding.rootLayout.setTag(null);
                            // data binding tag id
                            view.setTag(2131362448, splashBinding);
                            // The flag write is made while holding the binding's own monitor.
                            synchronized (splashBinding) {
                                splashBinding.mDirtyFlags = 4L;
                            }
                            splashBinding.requestRebind();
                            return splashBinding;
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store_cards_items is invalid. Received: "));
                    case 14:
                        if ("layout/vip_store_dialog_0".equals(tag)) {
                            // Follows the same steps as the case above with a 17-slot array and
                            // VIEW_IDS, but the flags end at 1 instead of 4. Slot types differ
                            // here: slot 11 is cast to TextView, and slots 2, 6 and 12 to plain
                            // View.
                            Object[] bindings = BaseBinding.mapBindings(view, 17, VipStoreDialogBinding.VIEW_IDS);
                            VipStoreDialogBinding dialogBinding = new VipStoreDialogBinding(view, (MagicTextView) bindings[10],
                                    (MagicTextView) bindings[16], (MagicTextView) bindings[9], (MagicTextView) bindings[15],
                                    (ImageView) bindings[5], (ConstraintLayout) bindings[0], (MagicTextView) bindings[3],
                                    (View) bindings[2], (View) bindings[6], (View) bindings[12], (TextView) bindings[11]);
                            dialogBinding.mDirtyFlags = -1L;
                            dialogBinding.rootLayout.setTag(null);
                            // data binding tag id
                            view.setTag(2131362448, dialogBinding);
                            synchronized (dialogBinding) {
                                dialogBinding.mDirtyFlags = 1L;
                            }
                            dialogBinding.requestRebind();
                            return dialogBinding;
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store_dialog is invalid. Received: "));
                    case 15:
                        if ("layout/vip_store_table_items_0".equals(tag)) {
                            // The table items and theme items cases cast the same slots to the
                            // same types in the same order. They differ only in binding class and
                            // VIEW_IDS table, and both clear the tag on container rather than on
                            // rootLayout.
                            Object[] bindings = BaseBinding.mapBindings(view, 7, VipStoreTableItemsBinding.VIEW_IDS);
                            VipStoreTableItemsBinding tableBinding = new VipStoreTableItemsBinding(view, (ImageView) bindings[5],
                                    (ConstraintLayout) bindings[0], (MagicTextView) bindings[4], (ImageView) bindings[1],
                                    (ImageView) bindings[2], (ImageView) bindings[3], (MagicTextView) bindings[6]);
                            tableBinding.mDirtyFlags = -1L;
                            tableBinding.container.setTag(null);
                            // data binding tag id
                            view.setTag(2131362448, tableBinding);
                            synchronized (tableBinding) {
                                tableBinding.mDirtyFlags = 4L;
                            }
                            tableBinding.requestRebind();
                            return tableBinding;
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store_table_items is invalid. Received: "));
                    case 16:
                        if ("layout/vip_store_theme_items_0".equals(tag)) {
                            Object[] bindings = BaseBinding.mapBindings(view, 7, VipStoreThemeItemsBinding.VIEW_IDS);
                            VipStoreThemeItemsBinding themeBinding = new VipStoreThemeItemsBinding(view, (ImageView) bindings[5],
                                    (ConstraintLayout) bindings[0], (MagicTextView) bindings[4], (ImageView) bindings[1],
                                    (ImageView) bindings[2], (ImageView) bindings[3], (MagicTextView) bindings[6]);
                            themeBinding.mDirtyFlags = -1L;
                            themeBinding.container.setTag(null);
                            // data binding tag id
                            view.setTag(2131362448, themeBinding);
                            synchronized (themeBinding) {
                                themeBinding.mDirtyFlags = 4L;
                            }
                            themeBinding.requestRebind();
                            return themeBinding;
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for vip_store_theme_items is invalid. Received: "));
                    case 17:
                        if ("layout/image_dialog_0".equals(tag)) {
                            return new ImageDialogBinding(view);
                        }
                        throw new IllegalArgumentException(E1_2.t(tag, "The tag for image_dialog is invalid. Received: "));
                }
            } else {
                // Reached for any known layout whose root view has no tag, before the index is
                // switched on. Unknown layouts never get here because the outer check fails first.
                throw new RuntimeException("view must have a tag");
            }
        }
        // This is also the result for a positive index with no case, so null means the layout is
        // not handled here.
        return null;
    }

    /**
     * The multi-root form never builds a binding. An empty array gives null, and so does an
     * unknown layout id or a known one whose first view has a tag. Only a known layout with an
     * untagged first view throws. Example: R.layout.vip_store with viewArr[0] tagged returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i2) {
        if (viewArr.length == 0) {
            return null;
        }
        // Only the first view's tag is read; the other views in the array are not looked at.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i2) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * The layout id for a root tag such as "layout/dashboard_activity_0", or 0 for a tag of no layout
     * here.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as a tag not in the map.
        if (tag == null) {
            return 0;
        }
        // A missing key yields null, and the ternary turns that into 0 before unboxing, which
        // would otherwise throw NullPointerException.
        Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The layouts bind no variables, so no binding-resource id has a name.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * This map is the inverse of the tag checks in getDataBinder. Each key is the exact tag one
     * switch case accepts, and each value is the layout id that leads to that case. Declaring it
     * after the methods is fine, since static initializers finish before any method of the class
     * can run.
     */
    public static final java.util.HashMap<String, Integer> LAYOUT_ID_BY_TAG = new java.util.HashMap<>(16);

    static {
        // Keys must match the literals in getDataBinder exactly, including the "_0" suffix. For
        // example, getLayoutId("layout/vip_store_0") returns R.layout.vip_store, which
        // getDataBinder maps to index 9.
        LAYOUT_ID_BY_TAG.put("layout/activity_mindi_dashboard_0", R.layout.activity_mindi_dashboard);
        LAYOUT_ID_BY_TAG.put("layout/dashboard_activity_0", R.layout.dashboard_activity);
        LAYOUT_ID_BY_TAG.put("layout/free_video_chips_dialog_0", R.layout.free_video_chips_dialog);
        LAYOUT_ID_BY_TAG.put("layout/join_table_enter_code_popup_0", R.layout.join_table_enter_code_popup);
        LAYOUT_ID_BY_TAG.put("layout/play_with_friends_0", R.layout.play_with_friends);
        LAYOUT_ID_BY_TAG.put("layout/public_table_item_0", R.layout.public_table_item);
        LAYOUT_ID_BY_TAG.put("layout/public_table_item_dummy_0", R.layout.public_table_item_dummy);
        LAYOUT_ID_BY_TAG.put("layout/share_invite_popup_0", R.layout.share_invite_popup);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_0", R.layout.vip_store);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_avatar_items_0", R.layout.vip_store_avatar_items);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_badges_items_0", R.layout.vip_store_badges_items);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_badges_section_0", R.layout.vip_store_badges_section);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_cards_items_0", R.layout.vip_store_cards_items);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_dialog_0", R.layout.vip_store_dialog);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_table_items_0", R.layout.vip_store_table_items);
        LAYOUT_ID_BY_TAG.put("layout/vip_store_theme_items_0", R.layout.vip_store_theme_items);
        LAYOUT_ID_BY_TAG.put("layout/image_dialog_0", R.layout.image_dialog);
    }
}
