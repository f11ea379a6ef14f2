/*
 * List adapter that backs several screens, with mode choosing the expected host activity, the
 * shape of items and the row layout. Modes 0, 2 and 3 hold a cloned String array and show one text
 * per row; mode 1, mode 4 and any other value hold a list of string maps keyed by the host's
 * appData field names. getCount and getView both switch on the same mode, so mode, host type and
 * items shape must agree or the casts throw. Rows follow the view-holder pattern: views are looked
 * up once at inflation, kept in the row's tag and rebound on every call.
 */
package com.welritia.mindioffline;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import anim.ScaleButtonEffect;
import imaging.GiftImageCallback;
import app.quest.TaggedWrapper;
import app.game.ui.ActivityUtils;

import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiViewAdapter extends BaseAdapter {

    /**
     * Host activity; getView casts it to the concrete screen that the mode expects and uses that
     * screen's inflater, fonts and size helpers.
     */
    public final BaseGameActivity host;
    // Selects which host screen and row layout this adapter serves.
    public final int mode;

    /**
     * Typed as Object because its shape depends on mode: String[] for modes 0, 2 and 3, and
     * ArrayList of HashMap for every other mode.
     */
    public Object items;

    /**
     * Fixes mode 0 for chat suggestion buttons. The array is cloned (a shallow copy), so later
     * changes to the caller's array do not show in the list, and a null array throws on
     * items.length.
     */
    public MultiViewAdapter(final ChatScreen screen, final String[] items) {
        mode = 0;
        this.host = screen;
        this.items = new String[items.length];
        this.items = items.clone();
    }

    /**
     * The only constructor that takes mode from the caller. The list is kept by reference, so the
     * caller's later edits to it change what getCount and getView report.
     */
    public MultiViewAdapter(final BaseGameActivity context, final ArrayList<HashMap<String, String>> items, int mode) {
        this.mode = mode;
        this.host = context;
        this.items = items;
    }

    /**
     * Fixes mode 2 for the HelpInfo screen, copying the array like the chat constructor.
     */
    public MultiViewAdapter(final HelpInfo info, final String[] items) {
        mode = 2;
        this.host = info;
        this.items = new String[items.length];
        this.items = items.clone();
    }

    /**
     * Fixes mode 3 for HelpInfoOnline, with the same array copy.
     */
    public MultiViewAdapter(final HelpInfoOnline info, final String[] items) {
        mode = 3;
        this.host = info;
        this.items = new String[items.length];
        this.items = items.clone();
    }

    @Override
    public int getCount() {
        // Cases 1, 4 and the fall-through read a list size, while 0, 2 and 3 read an array length.
        // For example, a mode 5 adapter built over three maps reports 3.
        switch (this.mode) {
            case 0:
                return ((String[]) this.items).length;
            case 1:
                return ((ArrayList<HashMap<String, String>>) this.items).size();
            case 2:
                return ((String[]) this.items).length;
            case 3:
                return ((String[]) this.items).length;
            case 4:
                return ((ArrayList<HashMap<String, String>>) this.items).size();
        }
        return ((ArrayList<HashMap<String, String>>) this.items).size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the row data, so callers have to look rows up in
        // items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id shifts when rows before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Returned as is at the end, so a failed inflation in the gift path, or in the
        // notification path with no recycled view, hands back null.
        View rowView = null;
        switch (this.mode) {
            case 0:
                ButtonHolder holder;
                final ChatScreen screen1 = (ChatScreen) this.host;
                String[] items = ((String[]) this.items);
                // The button is inflated and looked up only for a fresh row. A recycled row brings
                // its holder in the tag, so each mode must store and read the same holder type.
                if (convertView == null) {
                    rowView = screen1.getLayoutInflater().inflate(R.layout.chat_button_item, parent, false);
                    holder = new ButtonHolder();
                    holder.button = rowView.findViewById(R.id.chat_msg_btn_chat_btn);
                    rowView.setTag(holder);
                } else {
                    rowView = convertView;
                    holder = (ButtonHolder) convertView.getTag();
                }

                // Appending an empty string turns a null entry into the text "null" instead of
                // throwing.
                holder.button.setText(items[position] + "");

                // The press effect is configured on every bind: 50 ms down and 125 ms up with the
                // default interpolator. The click listener is built with this call's position,
                // since a recycled button may have shown another position before.
                ScaleButtonEffect effect = ScaleButtonEffect.attach(holder.button);
                effect.enableCancelOnMove();
                effect.downDuration = 50L;
                effect.upDuration = 125L;
                effect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
                effect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
                effect.setClickListener(new ChatSuggestionClickListener(this, position));
                break;

            case 1:
                final ChatScreen screen = (ChatScreen) this.host;
                CardViewHolder2 holder1;
                ArrayList<HashMap<String, String>> items1 = ((ArrayList<HashMap<String, String>>) this.items);
                if (convertView == null) {
                    // Chat rows reuse the text-only card layout with the icon hidden. Size and
                    // font are set once here because the holder keeps the configured views across
                    // recycles.
                    rowView = screen.getLayoutInflater().inflate(R.layout.svf_only_text, parent, false);
                    holder1 = new CardViewHolder2();
                    holder1.label = rowView.findViewById(R.id.cards_label);
                    holder1.icon = rowView.findViewById(R.id.cards_icon);
                    // The result of getSize is applied as raw pixels, hence COMPLEX_UNIT_PX.
                    holder1.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.appData.getSize(25));
                    holder1.label.setTypeface(screen.appFonts.PSRegular);
                    holder1.icon.setVisibility(View.GONE);
                    rowView.setTag(holder1);
                } else {
                    rowView = convertView;
                    holder1 = (CardViewHolder2) convertView.getTag();
                }

                // The NAME value is compared with the stored user name and shown as "Me" on a
                // match; a row without a NAME entry throws on equals.
                String name = items1.get(position).get(screen.appData.NAME);
                name = (name.equals(PreferenceManager.GetUserName())) ? "Me" : name;

                // Builds HTML in two steps. For name Sam and message hi, the string becomes <font
                // color=#F4C514> Sam: </font><font color=#FFFFFF>hi</font>, which Html.fromHtml
                // renders as a yellow name followed by a white message.
                String text = ActivityUtils.concatThree("<font color=#F4C514> ", name, ": </font><font color=#FFFFFF>").toString();
                text = ActivityUtils.concatThree(text, items1.get(position).get(screen.appData.MESSAGE), "</font>").toString();
                holder1.label.setText(Html.fromHtml(text));
                break;

            case 2:
                final HelpInfo info = (HelpInfo) this.host;
                String[] items2 = ((String[]) this.items);
                LabelHolder holder2;
                if (convertView == null) {
                    // Help rows use the same text-only layout but keep the layout's own text size;
                    // only the font is set, once at inflation.
                    rowView = info.getLayoutInflater().inflate(R.layout.svf_only_text, parent, false);
                    holder2 = new LabelHolder();
                    ImageView iconView = rowView.findViewById(R.id.cards_icon);
                    holder2.label = rowView.findViewById(R.id.cards_label);
                    holder2.label.setTypeface(info.fonts.PSRegular);
                    rowView.setTag(holder2);
                } else {
                    rowView = convertView;
                    holder2 = (LabelHolder) convertView.getTag();
                }
                // As in mode 0, a null entry is shown as "null".
                holder2.label.setText(items2[position] + "");
                break;

            case 3:
                final HelpInfoOnline info1 = (HelpInfoOnline) this.host;
                String[] items3 = ((String[]) this.items);
                TextViewHolder holder3;
                if (convertView == null) {
                    rowView = info1.getLayoutInflater().inflate(R.layout.svf_only_text, parent, false);
                    holder3 = new TextViewHolder();
                    ImageView iconView1 = rowView.findViewById(R.id.cards_icon);
                    holder3.textView = rowView.findViewById(R.id.cards_label);
                    // Online help rows set the text size from getSize(35), larger than the chat
                    // rows' 25.
                    holder3.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, info1.mAppData.getSize(35));
                    holder3.textView.setTypeface(info1.mAppFonts.PSRegular);
                    rowView.setTag(holder3);
                } else {
                    rowView = convertView;
                    holder3 = (TextViewHolder) convertView.getTag();
                }
                holder3.textView.setText(items3[position] + "");
                break;

            case 4:
                // Notification rows need per-type binding, so they are built in
                // getNotificationView.
                rowView = getNotificationView(position, convertView, parent);
                break;

            default:
                // Any mode not matched above is treated as the gift grid and needs a TableGift
                // host with list items.
                final TableGift gift = (TableGift) this.host;
                GiftViewHolder holder4;
                if (convertView == null) {
                    holder4 = null;
                    // If inflating throws, the trace is printed and holder4 stays null, so binding
                    // is skipped and this call returns null for a fresh row.
                    try {
                        rowView = gift.getLayoutInflater().inflate(2131558518, parent, false);
                        holder4 = new GiftViewHolder();
                        holder4.image = (ImageView) rowView.findViewById(R.id.players_info_var_friend_icon);
                        holder4.selectedIcon = (ImageView) rowView.findViewById(2131363710);
                        holder4.priceText = (AppCompatTextView) rowView.findViewById(2131363548);
                        holder4.progressBar = (ProgressBar) rowView.findViewById(2131363564);
                        rowView.setTag(holder4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    rowView = convertView;
                    holder4 = (GiftViewHolder) convertView.getTag();
                }

                if (holder4 != null) {
                    ArrayList<HashMap<String, String>> items4 = ((ArrayList<HashMap<String, String>>) this.items);
                    // The IMAGE value goes through PreferenceManager.GetUrl both for the log line
                    // and for the load, and the image callback is built with this row's holder.
                    Logger.Print("table gift images url :: " + PreferenceManager.GetUrl(items4.get(position).get(gift.appData.IMAGE)));
                    gift.loadImage.showImage(gift, PreferenceManager.GetUrl(items4.get(position).get(gift.appData.IMAGE)), holder4.image, new GiftImageCallback(holder4, 25), null);
                    // Selected must have an entry for every position. Visibility is set both
                    // ways because a recycled row keeps the previous row's state.
                    if (gift.Selected[position]) {
                        holder4.selectedIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder4.selectedIcon.setVisibility(View.GONE);
                    }
                    // The price is read as a string from the PRICE key; a missing key shows
                    // "null".
                    holder4.priceText.setText(items4.get(position).get(gift.appData.PRICE) + "");

                    // Taps on the gift image get the same 50/125 ms press effect as chat buttons,
                    // with a TableGiftItemClickListener for this position.
                    ScaleButtonEffect giftEffect = ScaleButtonEffect.attach(holder4.image);
                    giftEffect.enableCancelOnMove();
                    giftEffect.downDuration = 50L;
                    giftEffect.upDuration = 125L;
                    giftEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
                    giftEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
                    giftEffect.setClickListener(new TableGiftItemClickListener(this, position));
                }
                break;
        }

        return rowView;
    }

    /**
     * Builds or rebinds one notification row. Inflation and static styling run only for a fresh
     * row. The second try resets shared visibilities, picks texts and buttons by the row's NOTI_MT
     * value, loads the avatar and attaches four press effects. Any exception in that block, such
     * as a missing key or a null holder, is printed, and the row is returned as bound so far.
     */
    private final View getNotificationView(final int position, View convertView, final ViewGroup parent) {
        // Stays null if inflation below throws; the binding block then fails at its first holder
        // access, and that exception is caught.
        RowViewHolder holder = null;
        View rowView = convertView;
        ArrayList<HashMap<String, String>> items = ((ArrayList<HashMap<String, String>>) this.items);
        Notifications notifications = (Notifications) this.host;

        if (convertView == null) {
            try {
                rowView = notifications.getLayoutInflater().inflate(R.layout.not_single_item_layout, parent, false);
                holder = new RowViewHolder();

                LinearLayout mainContainer = rowView.findViewById(R.id.not_main_container);
                holder.icon = (ImageView) rowView.findViewById(R.id.players_info_var_friend_icon);
                holder.titleText = (TextView) rowView.findViewById(R.id.players_info_var_friends_name);
                holder.subtitleText = (TextView) rowView.findViewById(R.id.not_desc);
                holder.primaryButton = (Button) rowView.findViewById(R.id.layer_sta_rematch_play);
                holder.secondaryButton = (Button) rowView.findViewById(R.id.layer_sta_rematch_cross);
                holder.tertiaryButton = (Button) rowView.findViewById(R.id.layer_sta_rematch_share);
                holder.badgeIcon = (ImageView) rowView.findViewById(R.id.layer_sta_back2);
                holder.layout = (LinearLayout) rowView.findViewById(R.id.not_status_bottom_container);
                holder.valueText = (TextView) rowView.findViewById(R.id.not_status);
                holder.statusText = (TextView) rowView.findViewById(R.id.not_status_desc);
                holder.arrowIcon = (ImageView) rowView.findViewById(R.id.not_status_arrow);

                // Sizes come from appData.getSize in pixels: 25 for the name and all three
                // buttons, 19 for the description, and 20 for the two bottom status texts.
                holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifications.appData.getSize(25));
                holder.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifications.appData.getSize(19));
                holder.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifications.appData.getSize(20));
                holder.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifications.appData.getSize(20));
                holder.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifications.appData.getSize(25));
                holder.secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifications.appData.getSize(25));
                holder.tertiaryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifications.appData.getSize(25));

                holder.titleText.setTypeface(notifications.appFonts.PSRegular);
                holder.subtitleText.setTypeface(notifications.appFonts.PSRegular);
                holder.valueText.setTypeface(notifications.appFonts.PSRegular);
                holder.statusText.setTypeface(notifications.appFonts.PSRegular);
                holder.primaryButton.setTypeface(notifications.appFonts.PSRegular);
                holder.secondaryButton.setTypeface(notifications.appFonts.PSRegular);
                holder.tertiaryButton.setTypeface(notifications.appFonts.PSRegular);

                holder.badgeIcon.setVisibility(View.GONE);

                rowView.setTag(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rowView = convertView;
            holder = (RowViewHolder) convertView.getTag();
        }

        try {
            // Resets to a common state before each type branch, because a recycled row keeps
            // whatever the previous notification type hid or showed. Each branch then hides only
            // what it does not need.
            holder.primaryButton.setVisibility(View.VISIBLE);
            holder.secondaryButton.setVisibility(View.VISIBLE);
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.badgeIcon.setVisibility(View.GONE);
            holder.layout.setVisibility(View.GONE);

            // Each comparison calls equals on the NOTI_MT value, so a row without that key throws
            // and stops binding for that row.
            if (items.get(position).get(notifications.appData.NOTI_MT).equals("table")) {

                holder.tertiaryButton.setVisibility(View.VISIBLE);
                holder.primaryButton.setText("Join");

                // Table invites treat TYPE PR as private and anything else as public. For TYPE PR,
                // MODE k and DECK 2, the text reads invited you on private table (bv: formatted
                // boot value) (Mode : Katte 2 deck). MODE is matched ignoring case, and any value
                // other than k shows Hide.
                if (items.get(position).get(notifications.appData.TYPE).equals("PR")) {
                    holder.subtitleText.setText("invited you on private table (bv: " + PreferenceManager.GetNumberFormat(items.get(position).get(notifications.appData.BOOT_VALUE)) + ") " + "(Mode : " + ((items.get(position).get(notifications.appData.MODE)).equalsIgnoreCase("k") ? "Katte" : "Hide") + " " + items.get(position).get(notifications.appData.DECK) + " deck)" + "");
                } else {
                    holder.subtitleText.setText("invited you on public table (bv: " + PreferenceManager.GetNumberFormat(items.get(position).get(notifications.appData.BOOT_VALUE)) + ") " + "(Mode : " + ((items.get(position).get(notifications.appData.MODE)).equalsIgnoreCase("k") ? "Katte" : "Hide") + " " + items.get(position).get(notifications.appData.DECK) + " deck)" + "");
                }

            } else if (items.get(position).get(notifications.appData.NOTI_MT).equals("chat")) {
                // Chat notifications keep the first two buttons with the first labelled Reply, and
                // hide the third.
                holder.tertiaryButton.setVisibility(View.GONE);
                holder.primaryButton.setText("Reply");
                holder.subtitleText.setText("sent a message to you.");

            } else if (items.get(position).get(notifications.appData.NOTI_MT).equals("buddy")) {
                holder.tertiaryButton.setVisibility(View.VISIBLE);
                holder.primaryButton.setText("Accept");
                holder.subtitleText.setText("sent a buddy request");

            } else if (items.get(position).get(notifications.appData.NOTI_MT).equals("chips")) {
                // Chip gifts show no buttons, only the chip badge. BOOT_VALUE must parse as a
                // long; otherwise NumberFormatException skips the avatar, name and click setup for
                // this row.
                holder.primaryButton.setVisibility(View.GONE);
                holder.secondaryButton.setVisibility(View.GONE);
                holder.tertiaryButton.setVisibility(View.GONE);
                holder.badgeIcon.setVisibility(View.VISIBLE);
                holder.badgeIcon.setImageResource(R.drawable.sta_chip);
                holder.subtitleText.setText("sent a " + PreferenceManager.NumFormat(Long.parseLong(items.get(position).get(notifications.appData.BOOT_VALUE))) + " chips");
            } else if (items.get(position).get(notifications.appData.NOTI_MT).equals("invitefriendrecieve")) {
                holder.primaryButton.setVisibility(View.GONE);
                holder.secondaryButton.setVisibility(View.GONE);
                holder.tertiaryButton.setVisibility(View.GONE);
                holder.badgeIcon.setVisibility(View.VISIBLE);
                holder.badgeIcon.setImageResource(R.drawable.sta_chip);
                holder.subtitleText.setVisibility(View.GONE);

                // Referral bonus rows swap the description for the bottom status strip. For
                // example, BOOT_VALUE 1000 gives Referral Bonus, then 1000 as formatted by
                // NumFormat, then received.
                holder.layout.setVisibility(View.VISIBLE);
                holder.valueText.setText("Invite Bonus ");
                holder.statusText.setText("Referral Bonus " + PreferenceManager.NumFormat(Long.parseLong(items.get(position).get(notifications.appData.BOOT_VALUE))) + " received.");
            } else if (items.get(position).get(notifications.appData.NOTI_MT).equals("reject")) {
                Logger.Print("NOTI_....");
                holder.primaryButton.setVisibility(View.GONE);
                holder.secondaryButton.setVisibility(View.GONE);
                holder.tertiaryButton.setVisibility(View.GONE);
                holder.badgeIcon.setVisibility(View.VISIBLE);
                holder.badgeIcon.setImageResource(R.drawable.sta_chip);
                holder.subtitleText.setVisibility(View.GONE);

                // Reject rows also use the bottom strip, but hide its arrow and blank its value,
                // so the MESSAGE text stands alone.
                holder.layout.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.GONE);
                holder.valueText.setText("");
                holder.statusText.setText(items.get(position).get(notifications.appData.MESSAGE));
            }

            // The avatar and name are bound for every type after the branch; the TaggedWrapper
            // carries this row's holder into the image load.
            notifications.imageLoader.showImage(notifications, PreferenceManager.GetUrl(items.get(position).get(notifications.appData.IMAGE)), holder.icon, new TaggedWrapper(holder, 18), null);
            holder.titleText.setText(items.get(position).get(notifications.appData.NAME) + "");

            // Each of four targets gets the same 50/125 ms press effect with its own listener
            // class built for this position: the primary, secondary and tertiary buttons, then the
            // badge icon. They are attached even to views hidden above.
            ScaleButtonEffect primaryEffect = ScaleButtonEffect.attach(holder.primaryButton);
            primaryEffect.enableCancelOnMove();
            primaryEffect.downDuration = 50L;
            primaryEffect.upDuration = 125L;
            primaryEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            primaryEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            primaryEffect.setClickListener(new NotificationItemClickListener(this, position));

            ScaleButtonEffect secondaryEffect = ScaleButtonEffect.attach(holder.secondaryButton);
            secondaryEffect.enableCancelOnMove();
            secondaryEffect.downDuration = 50L;
            secondaryEffect.upDuration = 125L;
            secondaryEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            secondaryEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            secondaryEffect.setClickListener(new NotificationDismissListener(this, position));

            ScaleButtonEffect tertiaryEffect = ScaleButtonEffect.attach(holder.tertiaryButton);
            tertiaryEffect.enableCancelOnMove();
            tertiaryEffect.downDuration = 50L;
            tertiaryEffect.upDuration = 125L;
            tertiaryEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            tertiaryEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            tertiaryEffect.setClickListener(new NotificationItemClick(this, position));

            ScaleButtonEffect badgeEffect = ScaleButtonEffect.attach(holder.badgeIcon);
            badgeEffect.enableCancelOnMove();
            badgeEffect.downDuration = 50L;
            badgeEffect.upDuration = 125L;
            badgeEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            badgeEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            badgeEffect.setClickListener(new NotificationSelectClick(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }
}
