/*
 * RecyclerView adapter for the VIP store, where one instance serves the single item kind chosen at
 * construction: 0 avatars, 1 cards, 2 rows of badges, 3 tables, and any other value themes.
 * onCreateViewHolder inflates the layout for that kind and wraps it in the matching holder type.
 * onBindViewHolder casts both the holder and the list element back to those types, so the list
 * contents must match the kind. Each bound item shows either a purchased state with the time left
 * from VipStoreActivity or a Buy Now label. It also loads its image with Glide from the store
 * response's base URL and attaches a VipStoreController for presses.
 */
package com.welritia.mindioffline;

import android.graphics.Rect;
import ui.databinding.DataBinderUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.binding.CardItemBinding;
import app.binding.ImageCardBindingBase;
import app.binding.ListBindingBase;
import app.binding.RecyclerItemState;
import com.welritia.mindioffline.databinding.VipStoreThemeItemsBinding;

import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.List;

import modelclass.Avatar;
import modelclass.Background;
import modelclass.Card;
import modelclass.Table;

public final class VipStoreAdapter extends RecyclerView.Adapter {
    public final VipStoreActivity activity;
    /**
     * Selects the item type for every position; the viewType passed to onCreateViewHolder is not
     * consulted.
     */
    public final int kind;
    /**
     * Elements are Avatar, Card, List of badges, Table or Background according to kind; any other
     * element type throws ClassCastException when bound.
     */
    public final List items;

    public VipStoreAdapter(VipStoreActivity vipStoreActivity, List list, int i) {
        this.kind = i;
        this.activity = vipStoreActivity;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // AUTOMATIC lets Glide choose disk caching per image source; the same strategy is used for
        // every kind.
        DiskCacheStrategy imageDisplayOptions = DiskCacheStrategy.AUTOMATIC;
        VipStoreActivity vipStoreActivity = this.activity;
        List list = this.items;
        switch (this.kind) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                final Avatar avatar = (Avatar) list.get(i);
                ImageCardBindingBase imageCardBindingBase = itemViewHolder.itemBinding;
                imageCardBindingBase.getClass();
                // An avatar counts as owned when its name equals the avatar name saved in
                // PreferenceManager; only matching items show the timer and badge.
                if (avatar.getName().equals(PreferenceManager.getVipStoreAvatar())) {
                    itemViewHolder.itemBinding.countText.setVisibility(0);
                    itemViewHolder.itemBinding.countText.setText(String.valueOf(vipStoreActivity.avatarTimeLeft));
                    itemViewHolder.itemBinding.badgeIcon.setVisibility(0);
                    itemViewHolder.itemBinding.badgeIcon.setBackgroundResource(2131231598);
                    itemViewHolder.itemBinding.labelText.setText("Purchased");
                    // Gravity 16 is center-vertical, with only a left padding taken from a
                    // dimension resource.
                    itemViewHolder.itemBinding.labelText.setGravity(16);
                    itemViewHolder.itemBinding.labelText.setPadding((int) vipStoreActivity.getResources().getDimension(2131166708), 0, 0, 0);
                } else {
                    // Holders are recycled, so this branch must undo everything the owned branch
                    // set. It hides the count and badge (8 is GONE), restores the label text,
                    // centers it with gravity 17 and zeroes the padding. Leaving any of these out
                    // would carry a stale Purchased look onto another item.
                    itemViewHolder.itemBinding.countText.setVisibility(8);
                    itemViewHolder.itemBinding.badgeIcon.setVisibility(8);
                    itemViewHolder.itemBinding.labelText.setText("Buy Now");
                    itemViewHolder.itemBinding.labelText.setGravity(17);
                    itemViewHolder.itemBinding.labelText.setPadding(0, 0, 0, 0);
                }
                // The URL is the base URL with the avatar name appended directly and no separator
                // added, so the base must end where the name begins; a placeholder shows while
                // loading.
                Glide.with(vipStoreActivity).load(vipStoreActivity.vipStoreResponse.getBaseUrl() + avatar.getName()).apply(RequestOptions.placeholderOf(2131232111).diskCacheStrategy(imageDisplayOptions)).addListener(new ImageLoadListener(5)).into(itemViewHolder.itemBinding.imageView);
                // One-element arrays give the controller mutable pressed and bounds state. The
                // label, overlay and image views below all get this one controller, so they read
                // and write the same state.
                final boolean[] avatarPressed = new boolean[1];
                final Rect[] avatarBounds = new Rect[1];
                // A new controller on each bind replaces the listeners left from the holder's
                // previous item. The last argument is a code matching the kind, with 4 used for
                // themes.
                VipStoreController avatarTouch = new VipStoreController(this, avatarPressed, avatarBounds, itemViewHolder, 0);
                itemViewHolder.itemBinding.labelText.setOnTouchListener(avatarTouch);
                itemViewHolder.itemBinding.overlayView.setOnTouchListener(avatarTouch);
                itemViewHolder.itemBinding.imageView.setOnTouchListener(avatarTouch);
                return;
            case 1:
                final CardViewHolder cardViewHolder = (CardViewHolder) holder;
                final Card card = (Card) list.get(i);
                cardViewHolder.binding.getClass();
                // Same owned test as for avatars, against the saved card name, showing
                // cardTimeLeft.
                if (card.getName().equals(PreferenceManager.getVipStoreCards())) {
                    cardViewHolder.binding.countText.setVisibility(0);
                    cardViewHolder.binding.countText.setText(String.valueOf(vipStoreActivity.cardTimeLeft));
                    cardViewHolder.binding.badgeIcon.setVisibility(0);
                    cardViewHolder.binding.badgeIcon.setBackgroundResource(2131231598);
                    cardViewHolder.binding.labelText.setText("Purchased");
                    cardViewHolder.binding.labelText.setGravity(16);
                    cardViewHolder.binding.labelText.setPadding((int) vipStoreActivity.getResources().getDimension(2131166483), 0, 0, 0);
                } else {
                    cardViewHolder.binding.countText.setVisibility(8);
                    cardViewHolder.binding.badgeIcon.setVisibility(8);
                    cardViewHolder.binding.labelText.setText("Buy Now");
                    cardViewHolder.binding.labelText.setGravity(17);
                    cardViewHolder.binding.labelText.setPadding(0, 0, 0, 0);
                }
                // frameView is shown before the load starts; ImageLoadListener2 gets the holder
                // and mode 1.
                cardViewHolder.binding.frameView.setVisibility(0);
                Glide.with(vipStoreActivity).load(vipStoreActivity.vipStoreResponse.getBaseUrl() + card.getName()).diskCacheStrategy(imageDisplayOptions).addListener(new ImageLoadListener2(cardViewHolder, 1)).into(cardViewHolder.binding.imageView);
                final boolean[] cardPressed = new boolean[1];
                final Rect[] cardBounds = new Rect[1];
                VipStoreController cardTouch = new VipStoreController(this, cardPressed, cardBounds, cardViewHolder, 1);
                cardViewHolder.binding.labelText.setOnTouchListener(cardTouch);
                cardViewHolder.binding.imageView.setOnTouchListener(cardTouch);
                cardViewHolder.binding.overlayView.setOnTouchListener(cardTouch);
                Logger.Print("PlayWithFriends", "cards data :: set value :: " + card.toString());
                return;
            case 2:
                final ItemViewHolder2 badgeListViewHolder = (ItemViewHolder2) holder;
                List rowBadges = (List) list.get(i);
                vipStoreActivity.getApplicationContext();
                // Each badge row gets a five-column grid and a fresh VipStoreBadgeRowAdapter over
                // that row's list on every bind.
                GridLayoutManager manager = new GridLayoutManager(vipStoreActivity, 5);
                badgeListViewHolder.itemBinding.titleList.setLayoutManager(manager);
                // imagePlayer is hidden only for the first row and shown for every other row,
                // which also resets recycled holders.
                if (i == 0) {
                    badgeListViewHolder.itemBinding.imagePlayer.setVisibility(8);
                } else {
                    badgeListViewHolder.itemBinding.imagePlayer.setVisibility(0);
                }
                List badgeList = (List) list.get(i);
                VipStoreBadgeListener listener = new VipStoreBadgeListener(this);
                VipStoreBadgeRowAdapter vipStoreBadgeAdapter = new VipStoreBadgeRowAdapter(vipStoreActivity, badgeList, listener);
                badgeListViewHolder.itemBinding.titleList.setAdapter(vipStoreBadgeAdapter);
                return;
            case 3:
                ItemHolder adapterItem = (ItemHolder) holder;
                final Table table = (Table) list.get(i);
                // The first and last tables post a VipTableMarginSetter in mode 0 or 1, and middle
                // items post nothing. With a single table only mode 0 is posted, because the first
                // test wins.
                if (i == 0) {
                    adapterItem.itemState.container.post(new VipTableMarginSetter(adapterItem, 0));
                } else if (i == list.size() - 1) {
                    adapterItem.itemState.container.post(new VipTableMarginSetter(adapterItem, 1));
                }
                // Owned test against the saved table name; the purchased label gets left and
                // bottom padding from two dimension resources.
                if (table.getName().equals(PreferenceManager.getVipStoreTable())) {
                    adapterItem.itemState.countText.setVisibility(0);
                    adapterItem.itemState.countText.setText(String.valueOf(vipStoreActivity.tableTimeLeft));
                    adapterItem.itemState.badgeIcon.setVisibility(0);
                    adapterItem.itemState.badgeIcon.setBackgroundResource(2131231598);
                    adapterItem.itemState.labelText.setText("Purchased");
                    adapterItem.itemState.labelText.setGravity(16);
                    adapterItem.itemState.labelText.setPadding((int) vipStoreActivity.getResources().getDimension(2131165709), 0, 0, (int) vipStoreActivity.getResources().getDimension(2131165907));
                } else {
                    adapterItem.itemState.countText.setVisibility(8);
                    adapterItem.itemState.badgeIcon.setVisibility(8);
                    adapterItem.itemState.labelText.setText("Buy Now");
                    adapterItem.itemState.labelText.setGravity(17);
                    adapterItem.itemState.labelText.setPadding(0, 0, 0, 0);
                }
                adapterItem.itemState.frameView.setVisibility(0);
                // Load listener mode 2 for tables; frameView is made visible first, as for cards.
                Glide.with(vipStoreActivity).load(vipStoreActivity.vipStoreResponse.getBaseUrl() + table.getName()).diskCacheStrategy(imageDisplayOptions).addListener(new ImageLoadListener2(adapterItem, 2)).into(adapterItem.itemState.imageView);
                final boolean[] tablePressed = new boolean[1];
                final Rect[] tableBounds = new Rect[1];
                // Tables attach the controller only to the label and the image, not to the
                // overlay.
                VipStoreController tableTouch = new VipStoreController(this, tablePressed, tableBounds, adapterItem, 3);
                adapterItem.itemState.labelText.setOnTouchListener(tableTouch);
                adapterItem.itemState.imageView.setOnTouchListener(tableTouch);
                return;
            default:
                final ItemViewHolder3 themeViewHolder = (ItemViewHolder3) holder;
                final Background background = (Background) list.get(i);
                // Same first/last margin posting as tables, using TableMarginRunnable.
                if (i == 0) {
                    themeViewHolder.adapterItem.container.post(new TableMarginRunnable(themeViewHolder, 0));
                } else if (i == list.size() - 1) {
                    themeViewHolder.adapterItem.container.post(new TableMarginRunnable(themeViewHolder, 1));
                }
                if (background.getName().equals(PreferenceManager.getVipStoreTheme())) {
                    themeViewHolder.adapterItem.countText.setVisibility(0);
                    themeViewHolder.adapterItem.countText.setText(String.valueOf(vipStoreActivity.themeTimeLeft));
                    themeViewHolder.adapterItem.badgeIcon.setVisibility(0);
                    themeViewHolder.adapterItem.badgeIcon.setBackgroundResource(2131231598);
                    themeViewHolder.adapterItem.labelText.setText("Purchased");
                    themeViewHolder.adapterItem.labelText.setGravity(16);
                    themeViewHolder.adapterItem.labelText.setPadding((int) vipStoreActivity.getResources().getDimension(2131165709), 0, 0, (int) vipStoreActivity.getResources().getDimension(2131165907));
                } else {
                    themeViewHolder.adapterItem.countText.setVisibility(8);
                    themeViewHolder.adapterItem.badgeIcon.setVisibility(8);
                    themeViewHolder.adapterItem.labelText.setText("Buy Now");
                    themeViewHolder.adapterItem.labelText.setGravity(17);
                    themeViewHolder.adapterItem.labelText.setPadding(0, 0, 0, 0);
                }
                themeViewHolder.adapterItem.frameView.setVisibility(0);
                // Themes load getImage rather than getName, with corners rounded to a 15-pixel
                // radius.
                Glide.with(vipStoreActivity).load(vipStoreActivity.vipStoreResponse.getBaseUrl() + background.getImage()).apply(new RequestOptions().transform(new RoundedCorners(15)).diskCacheStrategy(imageDisplayOptions)).addListener(new ImageLoadListener2(themeViewHolder, 3)).into(themeViewHolder.adapterItem.imageView);
                final boolean[] themePressed = new boolean[1];
                final Rect[] themeBounds = new Rect[1];
                // Code 4 is passed for themes, whatever kind value reached this default branch.
                VipStoreController themeTouch = new VipStoreController(this, themePressed, themeBounds, themeViewHolder, 4);
                themeViewHolder.adapterItem.labelText.setOnTouchListener(themeTouch);
                themeViewHolder.adapterItem.imageView.setOnTouchListener(themeTouch);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Layout and holder type for each kind must match the casts in onBindViewHolder. The
        // binding is assigned right after construction because the holder constructors take only
        // the root view.
        switch (this.kind) {
            case 0:
                ImageCardBindingBase imageCardBindingBase = (ImageCardBindingBase) DataBinderUtil.inflateAndBind(parent, LayoutInflater.from(parent.getContext()), 2131558748);
                ItemViewHolder itemViewHolder = new ItemViewHolder(imageCardBindingBase.root);
                itemViewHolder.itemBinding = imageCardBindingBase;
                return itemViewHolder;
            case 1:
                CardItemBinding cardItemBinding = (CardItemBinding) DataBinderUtil.inflateAndBind(parent, LayoutInflater.from(parent.getContext()), 2131558751);
                CardViewHolder cardViewHolder = new CardViewHolder(cardItemBinding.root);
                cardViewHolder.binding = cardItemBinding;
                return cardViewHolder;
            case 2:
                ListBindingBase listBindingBase = (ListBindingBase) DataBinderUtil.inflateAndBind(parent, LayoutInflater.from(parent.getContext()), 2131558750);
                ItemViewHolder2 badgeListViewHolder = new ItemViewHolder2(listBindingBase.root);
                badgeListViewHolder.itemBinding = listBindingBase;
                return badgeListViewHolder;
            case 3:
                RecyclerItemState recyclerItemState = (RecyclerItemState) DataBinderUtil.inflateAndBind(parent, LayoutInflater.from(parent.getContext()), 2131558753);
                ItemHolder itemHolder = new ItemHolder(recyclerItemState.root);
                itemHolder.itemState = recyclerItemState;
                return itemHolder;
            default:
                VipStoreThemeItemsBinding themeItemBinding = (VipStoreThemeItemsBinding) DataBinderUtil.inflateAndBind(parent, LayoutInflater.from(parent.getContext()), 2131558754);
                ItemViewHolder3 themeViewHolder = new ItemViewHolder3(themeItemBinding.root);
                themeViewHolder.adapterItem = themeItemBinding;
                return themeViewHolder;
        }
    }
}
