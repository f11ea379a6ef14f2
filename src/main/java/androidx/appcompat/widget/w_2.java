/*
 * Credits the prize at the wheel's stopped index to the stored chips, then reveals the result
 * views with the new balance. The screen and views are captured once in the constructor and reused
 * for each callback.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.PreferenceManager;
import com.welritia.mindioffline.DashBoard_Screen;

import rubikstudio.library.LuckyWheelView;

/**
 * The hub's magic spin result (an app class that the shrinker left under this package): when the
 * wheel stops on an item, the item's chips are credited and the dialog shows the new balance and
 * its collect button.
 */
public final class w_2 implements LuckyWheelView.LuckyRoundItemSelectedListener {
    public final DashBoard_Screen screen;
    public final ImageView topArrow;
    public final ImageView coinIcon;
    public final ConstraintLayout collectButton;
    public final ConstraintLayout amountHolder;
    public final TextView spinAmount;

    public w_2(DashBoard_Screen screen, ImageView topArrow, ImageView coinIcon, ConstraintLayout collectButton,
               ConstraintLayout amountHolder, TextView spinAmount) {
        this.screen = screen;
        this.topArrow = topArrow;
        this.coinIcon = coinIcon;
        this.collectButton = collectButton;
        this.amountHolder = amountHolder;
        this.spinAmount = spinAmount;
    }

    @Override
    public void LuckyRoundItemSelected(int index) {
        DashBoard_Screen screen = this.screen;
        // The index must lie within spinAmounts, or an ArrayIndexOutOfBoundsException is thrown
        // before anything is credited. For example, spinAmounts {100, 500} with index 1 wins 500.
        long won = screen.spinAmounts[index];
        // This reads, adds and writes back: a stored 1000 with a win of 500 becomes 1500.
        PreferenceManager.SetChips(PreferenceManager.GetChips() + won);
        topArrow.setVisibility(View.VISIBLE);
        coinIcon.setVisibility(View.VISIBLE);
        amountHolder.setVisibility(View.VISIBLE);
        collectButton.setVisibility(View.VISIBLE);
        // GetChips is read after the credit, so the label shows the total balance rather than the
        // prize.
        spinAmount.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
        screen.updateChipsText();
        screen.isClosing = false;
        // Each selection replaces the click listener, so only one close handler stays attached.
        collectButton.setOnClickListener(v -> screen.closeSpinDialog());
        // When offline, the server sync is skipped, but the chips stay credited locally.
        if (AppData.isNetworkAvailable(screen)) {
            ApiCall.syncDataToServer();
        }
    }
}
