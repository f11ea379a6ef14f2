// Stand-in for the lucky-wheel library (rubikstudio.library.LuckyWheelView): holds the wheel disc (l)
// and tells the listener which slice the spin stopped on.
package rubikstudio.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import wheel.WheelItem;

/**
 * Holds only the disc, unlike the library's view, which also shows a pointer cursor and a centre
 * image over the wheel.
 */
public class LuckyWheelView extends FrameLayout implements PielView.PieRotateListener {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    /** the wheel disc */
    public final PielView l;
    private LuckyRoundItemSelectedListener selectedListener;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        l = new PielView(context);
        l.setPieRotateListener(this);
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<WheelItem> items) {
        l.setData(items);
    }

    public void setRound(int rounds) {
        l.setRound(rounds);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public void rotateDone(int index) {
        if (selectedListener != null) selectedListener.LuckyRoundItemSelected(index);
    }
}
