/*
 * Backs the help screen with exactly three rows, each showing GameUtils.rulesTexts at its
 * position; getItem and getItemId return the position itself. getView inflates help_textview only
 * when no recycled view is given. It styles the text view once and stores it in a TextHolder set
 * as the view's tag, so a recycled row only gets new text.
 */
package app.welletia.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.andarbhar.HelpActivity;
import com.welritia.mindioffline.R;
import com.utils.AppData;

import app.game.fonts.FontLoader;

public final class HelpPageAdapter extends BaseAdapter {
    public final HelpActivity activity;
    /**
     * Overwritten on every getView call, so it refers only to the row bound most recently.
     */
    public TextHolder holder;
    public final LayoutInflater inflater;

    public HelpPageAdapter(HelpActivity helpActivity, Context context) {
        this.activity = helpActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.help_textview, viewGroup, false);
            this.holder = new TextHolder();
            ConstraintLayout helpLayout = (ConstraintLayout) view.findViewById(R.id.helpTextView);
            this.holder.textView = (TextView) view.findViewById(R.id.textviewrule);
            ImageView rulesImage = (ImageView) view.findViewById(R.id.rulesImage);
            this.holder.textView.setTypeface(FontLoader.getFont(this.activity, R.font.impacted));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 28 px scaled to a 1280 width.
            // For example, an AppData.Width of 1920 gives 1920*28/1280 = 42 px, and integer
            // division truncates any fraction.
            this.holder.textView.setTextSize(0, (float) ((AppData.Width * 28) / 1280));
            this.holder.textView.setShadowLayer(1.0f, (float) this.activity.appData.getWidth(1), (float) this.activity.appData.getWidth(3), Color.parseColor("#000000"));
            view.setTag(this.holder);
        } else {
            this.holder = (TextHolder) view.getTag();
        }
        this.holder.textView.setText(GameUtils.rulesTexts[i]);
        return view;
    }
}
