/*
 * Supplies the rows of the chip store list for BuyChips. Each row shows a chip icon chosen by
 * position, a chip amount from the downloaded JSON store array or, when that is null, from the
 * local amount array, an optional ad-removal badge and a price. Both the icon and the price start
 * a purchase for that position when tapped. Views are reused through a ChipItemViews holder kept
 * in each row's tag.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import anim.ScaleButtonEffect;
import com.utils.PreferenceManager;

import org.json.JSONArray;

/**
 * Row count comes from Sku. chips_store_price must be at least that long, and chips_store_amount must cover
 * positions 0 to 3.
 */
public final class ChipsStoreAdapter extends BaseAdapter {
    public final BuyChips buyChips;

    public ChipsStoreAdapter(BuyChips buyChips) {
        this.buyChips = buyChips;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.buyChips.Sku.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // The item is just the boxed position; row data is read by position inside getView.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(final int position, View view, ViewGroup parent) {
        ChipItemViews viewHolder;
        // On first use a row inflates the layout, looks up its views once and stores them in the
        // tag; a recycled row takes them back from the tag instead.
        if (view == null) {
            view = this.buyChips.getLayoutInflater().inflate(2131558474, parent, false);
            viewHolder = new ChipItemViews();
            viewHolder.chipIcon = (ImageView) view.findViewById(R.id.item);
            ImageView tag = (ImageView) view.findViewById(R.id.tagv);
            viewHolder.chipsText = (MagicTextView) view.findViewById(R.id.text);
            viewHolder.adBadge = (ImageView) view.findViewById(R.id.ad_badge);
            viewHolder.priceText = (MagicTextView) view.findViewById(R.id.price);
            viewHolder.chipsText.setTypeface(this.buyChips.typeface.PSRegular);
            viewHolder.priceText.setTypeface(this.buyChips.typeface.PSRegular);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ChipItemViews) view.getTag();
        }
        // Positions above 5 get no background here, so a recycled row keeps the one it last had.
        switch (position) {
            case 0:
            case 1:
                viewHolder.chipIcon.setBackgroundResource(2131232036);
                break;
            case 2:
            case 3:
                viewHolder.chipIcon.setBackgroundResource(2131232036);
                break;
            case 4:
                viewHolder.chipIcon.setBackgroundResource(2131232037);
                break;
            case 5:
                viewHolder.chipIcon.setBackgroundResource(2131232038);
                break;
        }
        try {
            JSONArray chipsStoreArray = this.buyChips.appData.chips_store_array;
            if (chipsStoreArray != null) {
                // Text is cleared and the badge hidden first, so a failed lookup below leaves a
                // blank row rather than a recycled row's old values.
                viewHolder.chipsText.setText("");
                viewHolder.adBadge.setVisibility(View.GONE);
                // Rows from 4 up show the chips string as given; rows 0 to 3 pass it through
                // GetNumberFormat. optJSONObject returns null for a missing entry, and the
                // resulting NullPointerException is caught below.
                if (position >= 4) {
                    viewHolder.chipsText.setText(chipsStoreArray.getJSONObject(position).getString("chips"));
                } else {
                    String chips = chipsStoreArray.optJSONObject(position).getString("chips");
                    viewHolder.chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat(chips)));
                }
                // The badge shows only when remove_ads is exactly 1.
                viewHolder.adBadge.setVisibility(this.buyChips.appData.chips_store_array.getJSONObject(position).getInt("remove_ads") == 1 ? View.VISIBLE : View.GONE);
            } else if (position == 0 || position == 1 || position == 2 || position == 3) {
                viewHolder.chipsText.setText(String.valueOf(PreferenceManager.GetNumberFormat(this.buyChips.chips_store_amount[position])));
            } else if (position == 5) {
                viewHolder.chipsText.setText("RESTORE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Position 5 shows a string resource. Every other position indexes chips_store_price.
        if (position == 5) {
            viewHolder.priceText.setText(2131952384);
        } else {
            // This sits outside the try, so a price array shorter than the row count throws out of
            // getView.
            viewHolder.priceText.setText(String.valueOf(this.buyChips.chips_store_price[position]));
        }
        // One listener per bind, shared by the price text and the icon, so both start the purchase
        // for this position; both get the same 50 ms press and 125 ms release scale.
        PurchaseClickListener purchaseClickListener = new PurchaseClickListener(this, position);
        ScaleButtonEffect priceAnim = ScaleButtonEffect.attach(viewHolder.priceText);
        priceAnim.enableCancelOnMove();
        priceAnim.downDuration = 50L;
        priceAnim.upDuration = 125L;
        priceAnim.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        priceAnim.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        priceAnim.setClickListener(purchaseClickListener);
        ScaleButtonEffect iconAnim = ScaleButtonEffect.attach(viewHolder.chipIcon);
        iconAnim.enableCancelOnMove();
        iconAnim.downDuration = 50L;
        iconAnim.upDuration = 125L;
        iconAnim.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        iconAnim.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        iconAnim.setClickListener(purchaseClickListener);
        return view;
    }
}
