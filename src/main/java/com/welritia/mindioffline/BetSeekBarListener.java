/*
 * Turns seek bar progress into a boot or bet amount on one of five table screens, chosen by mode.
 * The owner is cast to the screen class that matches mode. Each mode reads progress 0 as 1 and
 * moves the bar to 1, so the amount never drops to zero. When a drag starts, modes 1 to 3 check
 * for a balance under 500 chips. When it ends, mode 0 and the default mode compare the balance
 * with the chosen amount and show an out-of-chips dialog.
 */
package com.welritia.mindioffline;

import android.widget.SeekBar;

import com.welritia.andarbhar.PlayOnTableActivity;
import com.welritia.kachufull.Activity_Tables;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import app.game.ui.GameState;

public final class BetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks the screen and the behaviour. 0 is this package's PlayOnTable, 1 is andarbhar
     * PlayOnTableActivity, 2 is kachufull Activity_Tables and 3 is kalinitidi PlayOnTable. Any
     * other value is ludo PlayOnTable.
     */
    public final int mode;
    /**
     * Must be an instance of the screen class that matches mode, because every callback casts it
     * without a check.
     */
    public final BaseActivity owner;

    public BetSeekBarListener(final BaseActivity owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private void noOpA(final SeekBar seekBar) {
    }

    private void noOpB(final SeekBar seekBar) {
    }

    private void noOpC(final SeekBar seekBar) {
    }

    private void noOpD(final SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, int curProgress, final boolean b) {
        switch (this.mode) {
            case 0: {
                // A zero amount can't be allowed, so progress 0 becomes 1 and the bar moves to
                // match. That setProgress can call this method again with progress 1.
                if (curProgress == 0) {
                    curProgress = 1;
                    seekBar.setProgress(1);
                }
                Logger.Print(">>> VVV >>>progress::: " + curProgress);
                final PlayOnTable playOnTable = (PlayOnTable) this.owner;
                // The amount is a whole multiple of minBet. For example, minBet 100 at progress 5
                // gives bootAmount 500.
                playOnTable.bootAmount = playOnTable.minBet * curProgress;
                com.google.android.gms.internal.drive.a_2.A(androidx.datastore.preferences.protobuf.g_2.s(curProgress,
                        ">>> VVV >>>progress:::22 ", " >> Boot >> "), playOnTable.bootAmount);
                playOnTable.amountText.setText("" + PreferenceManager.NumFormat(playOnTable.bootAmount));
                return;
            }
            case 1: {
                int max = curProgress;
                if (max == 0) {
                    max = 1;
                    seekBar.setProgress(1);
                }
                final PlayOnTableActivity playOnTableActivity = (PlayOnTableActivity) this.owner;
                // The cast to long comes before the multiply, so the product is worked out in long
                // arithmetic. For example, progress 3 with maxBet 1000 gives a bet of 3000.
                playOnTableActivity.bet = (long) max * playOnTableActivity.maxBet;
                playOnTableActivity.betText.setText(PreferenceManager.NumFormat(playOnTableActivity.bet) + "");
                return;
            }
            case 2: {
                int max2 = curProgress;
                if (max2 == 0) {
                    max2 = 1;
                    seekBar.setProgress(1);
                }
                final Activity_Tables activity_Tables = (Activity_Tables) this.owner;
                // Progress times selectedBet, also copied into gameSettings.lastUpdate (the table boot) so both
                // hold the same value.
                activity_Tables.startTime = (long) max2 * activity_Tables.selectedBet;
                activity_Tables.chipsText.setText(String.valueOf(GameState.moneyFormat.format(activity_Tables.startTime)));
                activity_Tables.gameSettings.lastUpdate = activity_Tables.startTime;
                return;
            }
            case 3: {
                int max3 = curProgress;
                if (max3 == 0) {
                    max3 = 1;
                    seekBar.setProgress(1);
                }
                final com.welritia.kalinitidi.PlayOnTable playOnTable2 = (com.welritia.kalinitidi.PlayOnTable) this.owner;
                // For example, progress 4 with bootStep 50 gives 200. The same value is then
                // stored as an int in appData.bootValue.
                playOnTable2.reservedValue = (long) max3 * playOnTable2.bootStep;
                playOnTable2.txt_bootValue.setText(String.valueOf(AppData.formatter.format(playOnTable2.reservedValue)));
                playOnTable2.appData.bootValue = (int) playOnTable2.reservedValue;
                return;
            }
            default: {
                int max4 = curProgress;
                if (max4 == 0) {
                    max4 = 1;
                    seekBar.setProgress(1);
                }
                final com.welritia.ludo.activity.PlayOnTable playOnTable3 = (com.welritia.ludo.activity.PlayOnTable) this.owner;
                playOnTable3.bootValue = (long) max4 * playOnTable3.betAmount;
                // The ludo screen formats the amount with numDifferentiation instead of NumFormat.
                playOnTable3.betAmountText.setText("" + PreferenceManager.numDifferentiation(playOnTable3.bootValue));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        BaseActivity baseGameActivity = this.owner;
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                // Mode 1 warns when the balance is below 500 chips as the drag starts. Mode 0
                // checks nothing at this point.
                if (PreferenceManager.GetChips() < 500L) {
                    ((PlayOnTableActivity) baseGameActivity).appData.AlertDialog((PlayOnTableActivity) baseGameActivity, false, "You have not enough chips to play game.", "Out Of Chips");
                }
                break;
            }
            case 2: {
                if (PreferenceManager.GetChips() < 500L) {
                    int value = Activity_Tables.defaultValue;
                    baseGameActivity = this.owner;
                    ((Activity_Tables) baseGameActivity).showOutOfChipsDialog();
                }
                return;
            }
            case 3: {
                // Mode 3 logs the drag start and then makes the same 500-chip check through the
                // kalinitidi screen's own dialog.
                Logger.Print("******************* SEEK BAR   start tracking");
                if (PreferenceManager.GetChips() < 500L) {
                    final int unusedFlag = com.welritia.kalinitidi.PlayOnTable.unusedFlag;
                    baseGameActivity = this.owner;
                    ((com.welritia.kalinitidi.PlayOnTable) baseGameActivity).showOutOfChipsDialog();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                // Runs when the bar is released. Because the test is <=, a balance equal to the
                // boot amount also brings up the buy prompt.
                if (PreferenceManager.GetChips() <= ((PlayOnTable) this.owner).bootAmount) {
                    ((PlayOnTable) this.owner).appData.AlertDialog((PlayOnTable) this.owner, true, "You don't have enough chips! Buy Now ..!", "Out of Chips");
                }
                return;
            }
            // Mode 1 has no body and falls through into mode 2, so both return without a check.
            case 1: {
            }
            case 2: {
                return;
            }
            case 3: {
                Logger.Print("******************* SEEK BAR   stop tracking");
                return;
            }
            default: {
                // In the ludo mode, a balance at or below the chosen bootValue shows the
                // out-of-chips alert when the bar is released.
                final com.welritia.ludo.activity.PlayOnTable playOnTable = (com.welritia.ludo.activity.PlayOnTable) this.owner;
                if (PreferenceManager.GetChips() <= playOnTable.bootValue) {
                    playOnTable.appData.AlertDialog(playOnTable, true, "You have not enough chips to play game.", "Out Of Chips");
                }
            }
        }
    }
}
