/*
 * Runs one of several small, unrelated UI steps chosen by kind, and each step casts target to the
 * type it needs, so a wrong pairing fails with a ClassCastException when the step runs. Kinds 3 to
 * 7 open the VIP store's set-item dialog for the tapped row. Kinds 16, 19 and 27 close a dialog
 * through dismissIfShowing. Kind 14 reposts itself once a second, and kind 22 deals one Andar
 * Bahar card and reports the result to secondaryHandler. A kind without a case does nothing.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.handlers.MessageDispatcher;
import app.welletia.ui.BonusClickListener2;
import app.welletia.ui.BootValueTimerTask;
import app.welletia.ui.GameUtils;

import com.utils.PreferenceManager;
import com.welritia.andarbhar.DashboardActivity;

/**
 * Small UI steps that several screens post to their handlers; kind picks the step and target must
 * be the object that step expects.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Dismisses only a dialog that exists and is showing; a null or already closed dialog is left
     * alone.
     */
    private static void dismissIfShowing(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The join request banner of the gift screen hides itself 7 s after it appeared.
                TableGift th = (TableGift) ((MessageDispatcher) target).target;
                // The visibility check makes a late or repeated run harmless once the panel is
                // already hidden.
                if (th.gameGiftPanelLayout.getVisibility() == View.VISIBLE) {
                    th.gameGiftPanelLayout.setVisibility(View.GONE);
                    th.gameGiftPanelLayout.startAnimation(th.scale_out);
                }
                return;
            }
            case 2: {
                // Closes the VIP store's popup dialog if it is still open.
                VipStoreActivity activity = (VipStoreActivity) target;
                if (activity.popupDialog != null && activity.popupDialog.isShowing()) {
                    activity.popupDialog.dismiss();
                }
                return;
            }
            case 3: {
                // A VIP store avatar was tapped: its set-item dialog opens unless it is rented now.
                // Avatars and badges need no download (item position -1).
                VipStoreController controller = (VipStoreController) target;
                VipStoreAdapter adapter = (VipStoreAdapter) controller.adapter;
                // The row is looked up by the holder's adapter position at the moment this step
                // runs, and its name is compared with the avatar saved in PreferenceManager.
                modelclass.Avatar avatar = (modelclass.Avatar) adapter.items.get(controller.holder.getAdapterPosition());
                if (!avatar.getName().equals(PreferenceManager.getVipStoreAvatar())) {
                    // Kinds 3 to 7 pass a type label, the chip price, an asset index and a
                    // VipStoreCardHandler whose mode is 0 for avatars, 1 for cards, 2 for badges,
                    // 3 for tables and 4 for backgrounds. Cards, badges and tables wrap that
                    // handler together with the item itself.
                    VipStoreActivity.showSetItemDialog(adapter.activity, "Avatar", avatar.getChips(), avatar.getName(), avatar.getName(), -1, new VipStoreCardHandler(controller, 0));
                }
                return;
            }
            case 4: {
                // A card design: downloaded as asset 0 (card.png) once bought.
                VipStoreController controller = (VipStoreController) target;
                VipStoreAdapter adapter = (VipStoreAdapter) controller.adapter;
                modelclass.Card card = (modelclass.Card) adapter.items.get(controller.holder.getAdapterPosition());
                if (!card.getName().equals(PreferenceManager.getVipStoreCards())) {
                    VipStoreActivity.showSetItemDialog(adapter.activity, "Card", card.getChips(), card.getName(), card.storeKey(), 0, new app.util.AppHelper(card, new VipStoreCardHandler(controller, 1)));
                }
                return;
            }
            case 5: {
                VipStoreController controller = (VipStoreController) target;
                VipStoreBadgeRowAdapter adapter = (VipStoreBadgeRowAdapter) controller.adapter;
                // Badges come from the badge row adapter's badges list rather than items, and are
                // compared with the badge saved in preferences.
                modelclass.Badge badge = (modelclass.Badge) adapter.badges.get(controller.holder.getAdapterPosition());
                if (!badge.getName().equals(PreferenceManager.getVipStoreBadge())) {
                    VipStoreActivity.showSetItemDialog(adapter.activity, "Badge_h", badge.getChips(), badge.getName(), badge.getName(), -1, new app.badge.PendingTask(0, badge, new VipStoreCardHandler(controller, 2)));
                }
                return;
            }
            case 6: {
                // A table: downloaded as asset 1 (table.png) once bought.
                VipStoreController controller = (VipStoreController) target;
                VipStoreAdapter adapter = (VipStoreAdapter) controller.adapter;
                modelclass.Table table = (modelclass.Table) adapter.items.get(controller.holder.getAdapterPosition());
                if (!table.getName().equals(PreferenceManager.getVipStoreTable())) {
                    VipStoreActivity.showSetItemDialog(adapter.activity, "Table", table.getChips(), table.getName(), table.getId(), 1, new app.network.events.MultiPurposeHolder(new VipStoreCardHandler(controller, 3), table));
                }
                return;
            }
            case 7: {
                // A theme (table background): downloaded as asset 2 (background.png) once bought.
                VipStoreController controller = (VipStoreController) target;
                VipStoreAdapter adapter = (VipStoreAdapter) controller.adapter;
                modelclass.Background background = (modelclass.Background) adapter.items.get(controller.holder.getAdapterPosition());
                if (!background.getName().equals(PreferenceManager.getVipStoreTheme())) {
                    // Unlike the other kinds, this one passes the image where the others pass the
                    // name, and the name where they pass a name, key or id.
                    VipStoreActivity.showSetItemDialog(adapter.activity, "Background", background.getChips(), background.getImage(), background.getName(), 2, new VipStoreCardHandler(controller, 4));
                }
                return;
            }
            case 14: {
                // One second of the "New game start after" countdown.
                TextView view = (TextView) target;
                // countdownSeconds is a shared static and is decremented before the check. From 3
                // the text reads 2 seconds and another step is posted; from 1 it reaches 0,
                // nothing is posted and the text keeps its last value.
                GameUtils.countdownSeconds--;
                if (GameUtils.countdownSeconds > 0) {
                    view.setText("New game start after " + GameUtils.countdownSeconds + " seconds");
                    // With a null countdownHandler the countdown stops after this second.
                    if (GameUtils.countdownHandler != null) {
                        GameUtils.countdownHandler.postDelayed(new TaskRunnable(view, 14), 1000L);
                    }
                }
                return;
            }
            case 15: {
                DashboardActivity activity = (DashboardActivity) target;
                activity.chipsAnimation.start();
                return;
            }
            case 16: {
                // The bonus timer dialog closes 4 s after the last tap.
                DashboardActivity activity = ((app.welletia.ui.BonusClickListener) target).activity;
                // A finishing activity is skipped, so no dialog is dismissed while the screen is
                // being torn down.
                if (!activity.isFinishing()) {
                    dismissIfShowing(activity.dialog);
                }
                return;
            }
            case 18: {
                // The boot value is collected: the "Collecting boot value" text goes.
                BootValueTimerTask task = (BootValueTimerTask) target;
                // GONE removes the label from the layout instead of leaving an empty gap.
                task.label.setVisibility(View.GONE);
                return;
            }
            case 19: {
                // Same as kind 16, but for the Andar Bahar screen's bonusDialog, reached through
                // BonusClickListener2.
                com.welritia.andarbhar.PlayingActivity activity = ((BonusClickListener2) target).activity;
                if (!activity.isFinishing()) {
                    dismissIfShowing(activity.bonusDialog);
                }
                return;
            }
            case 20: {
                // Andar Bahar: a side is chosen, the opening overlay goes and the round is on until
                // the joker's rank turns up.
                com.welritia.andarbhar.PlayingActivity activity = (com.welritia.andarbhar.PlayingActivity) target;
                activity.overlayFrame.setVisibility(View.INVISIBLE);
                // The undo button is enabled and made fully opaque again. The chosen side becomes
                // pendingSide, and a selectedSide of 0 records "ANDAR" while any other value
                // records "BAHAR".
                activity.undoButtonImage.setEnabled(true);
                activity.undoButtonImage.setAlpha(1.0f);
                activity.pendingSide = activity.selectedSide;
                activity.lastResultKey = activity.selectedSide == 0 ? "ANDAR" : "BAHAR";
                activity.isBetPlaced = true;
                activity.roundActive = true;
                return;
            }
            case 22: {
                // Andar Bahar: the flying card has landed on side index. It is the deck's next card; the
                // joker's rank ends the round on that side, any other card sends the next to the other side.
                PlayingAnimationListener listener = (PlayingAnimationListener) target;
                com.welritia.andarbhar.PlayingActivity activity = (com.welritia.andarbhar.PlayingActivity) listener.activity;
                // With an empty deck or no secondaryHandler, nothing is dealt, the deck is
                // untouched and no message is sent.
                if (activity.deck.isEmpty() || com.welritia.andarbhar.PlayingActivity.secondaryHandler == null) {
                    return;
                }
                // The front card name is removed from the deck and turned into its index in
                // cardNames, and that index also selects the picture in cardDrawables.
                int card = java.util.Arrays.asList(GameUtils.cardNames).indexOf(activity.deck.remove(0));
                android.widget.ImageView sideCard = listener.index == 0 ? activity.leftCard : activity.rightCard;
                sideCard.setBackgroundResource(GameUtils.cardDrawables[card]);
                sideCard.setVisibility(View.VISIBLE);
                activity.dealtCount++;
                activity.pendingCardAnim = false;
                android.os.Message message = new android.os.Message();
                // card % 13 + 1 gives a value from 1 to 13; for example, index 16 gives 16 % 13 =
                // 3, so the value is 4. On a match with lastCard, lastWinner stores card % 13 (3
                // here), pendingSide keeps the landing side and 1007 is sent. Otherwise
                // pendingSide becomes SIDE_R minus the landing side and 1006 is sent.
                if (card % 13 + 1 == activity.lastCard) {
                    activity.lastWinner = card % 13;
                    activity.isCardOpen = true;
                    activity.cardsAnimating = false;
                    activity.pendingSide = listener.index;
                    message.what = 1007;
                } else {
                    activity.pendingSide = activity.SIDE_R - listener.index;
                    message.what = 1006;
                }
                com.welritia.andarbhar.PlayingActivity.secondaryHandler.sendMessage(message);
                return;
            }
            case 27: {
                // Same as kind 16, but for the kachu screen's resultDialog, reached through that
                // package's BonusClickListener.
                com.welritia.kachufull.PlayingActivitykachu activity = ((app.game.ui.BonusClickListener) target).activity;
                if (!activity.isFinishing()) {
                    dismissIfShowing(activity.resultDialog);
                }
                return;
            }
        }
    }
}
