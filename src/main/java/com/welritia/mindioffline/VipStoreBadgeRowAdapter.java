/*
 * Binds VIP store badge rows. Each row compares its badge name with the stored VIP badge to show
 * either the purchased state with time left or a buy button. It loads the badge image through
 * Glide from the store's base URL plus the name, and attaches one shared touch controller to the
 * row's text, image and button. onCreateViewHolder inflates the row binding and stores it on the
 * holder for onBindViewHolder to reach.
 */
package com.welritia.mindioffline;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageCardAltBindingBase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.utils.PreferenceManager;
import com.utils.RecyclerListener;

import java.util.List;

import ui.databinding.DataBinderUtil;

import modelclass.Badge;

public final class VipStoreBadgeRowAdapter extends RecyclerView.Adapter {
    public final VipStoreActivity activity;
    /**
     * Raw list whose items are cast to Badge when bound.
     */
    public final List badges;
    public final RecyclerListener listener;

    public VipStoreBadgeRowAdapter(VipStoreActivity vipStoreActivity, List list, VipStoreBadgeListener vipStoreBadgeListener) {
        activity = vipStoreActivity;
        badges = list;
        listener = vipStoreBadgeListener;
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast holds because onCreateViewHolder returns only PlayerViewHolder.
        PlayerViewHolder playerViewHolder = (PlayerViewHolder) viewHolder;
        Badge badge = (Badge) badges.get(i);

        // Throws if a badge name is null. A null stored badge matches no row.
        if (badge.getName().equals(PreferenceManager.getVipStoreBadge())) {
            playerViewHolder.binding.timeLeftText.setVisibility(View.VISIBLE);
            // Time left is read at bind time, so the row changes only when it is rebound.
            playerViewHolder.binding.timeLeftText.setText(String.valueOf(activity.badgeTimeLeft));
            playerViewHolder.binding.buyButton.setBackgroundResource(R.drawable.big_btn_green);
            playerViewHolder.binding.checkIcon.setVisibility(View.VISIBLE);
            playerViewHolder.binding.checkIcon.setBackgroundResource(R.drawable.ic_check_green_straight);
            playerViewHolder.binding.buyText.setText("Purchased");
            playerViewHolder.binding.buyText.setGravity(Gravity.CENTER_VERTICAL);
            // The dimension is cast to int, which truncates any fractional pixels.
            playerViewHolder.binding.buyText.setPadding((int) activity.getResources().getDimension(R.dimen._5sdp), 0, 0, 0);
        } else {
            // Every property changed above is reset here because holders are recycled. Otherwise a
            // buy row could keep a previous purchased row's check icon or padding.
            playerViewHolder.binding.timeLeftText.setVisibility(View.GONE);
            playerViewHolder.binding.buyButton.setBackgroundResource(R.drawable.big_btn_blue);
            playerViewHolder.binding.checkIcon.setVisibility(View.GONE);
            playerViewHolder.binding.buyText.setText("Buy Now");
            playerViewHolder.binding.buyText.setGravity(Gravity.CENTER);
            playerViewHolder.binding.buyText.setPadding(0, 0, 0, 0);
        }

        // The base URL and name are joined with no separator, so the base must already end with
        // one.
        RequestBuilder requestBuilder = Glide.with(activity)
                .load(activity.vipStoreResponse.getBaseUrl() + badge.getName())
                .apply(RequestOptions.placeholderOf(R.drawable.bg_round_rect_gray)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
        // The transform options are built once by the library and shared by all rows.
        requestBuilder.apply(RequestOptions.circleCropTransform()).into(playerViewHolder.binding.badgeImage);
        // One-element arrays give the controller mutable state, made fresh for each bind and
        // shared by all three views below.
        final boolean[] isOutside = {false};
        final Rect[] rect = new Rect[1];
        // A single instance on all three views means a touch on any of them updates the same
        // state.
        VipStoreController controller = new VipStoreController(this, isOutside, rect, playerViewHolder, 2);
        playerViewHolder.binding.buyText.setOnTouchListener(controller);
        playerViewHolder.binding.badgeImage.setOnTouchListener(controller);
        playerViewHolder.binding.buyButton.setOnTouchListener(controller);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same row layout, since i is not used.
        ImageCardAltBindingBase binding = (ImageCardAltBindingBase) DataBinderUtil.inflateAndBind(viewGroup, LayoutInflater.from(viewGroup.getContext()), R.layout.vip_store_badges_items);
        PlayerViewHolder playerViewHolder = new PlayerViewHolder(binding.root);
        playerViewHolder.binding = binding;
        return playerViewHolder;
    }
}
