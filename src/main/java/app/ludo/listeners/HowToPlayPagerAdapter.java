/*
 * Supplies eight ViewPager pages by inflating one layout per position. The mode chooses between
 * two sets of layout ids: 0 uses the first set and any other value uses the second.
 * instantiateItem adds the inflated view to the container and returns that same view as the page
 * key. This is why isViewFromObject compares by identity and destroyItem casts the key back to
 * View to remove it. The host activity is used only to finish it when inflation fails. It must be
 * the activity type that matches the mode, or that cast throws.
 */
package app.ludo.listeners;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.welritia.ludo.activity.Activity_HowToPlay;
import com.welritia.ludo.activity.Activity_HowToPlay_port;
import com.welritia.mindioffline.BaseGameActivity;

public final class HowToPlayPagerAdapter extends PagerAdapter {
    /**
     * 0 selects the first layout set and the Activity_HowToPlay cast. Every other value selects
     * the second set and the Activity_HowToPlay_port cast.
     */
    public final int mode;
    public final BaseGameActivity host;

    /**
     * i becomes the mode. The activity must be Activity_HowToPlay when i is 0 and
     * Activity_HowToPlay_port otherwise, because instantiateItem casts host to that type on
     * failure.
     */
    public HowToPlayPagerAdapter(BaseGameActivity activity, int i) {
        mode = i;
        host = activity;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        switch (this.mode) {
            case 0:
                viewGroup.removeView((View) object);
                return;
            default:
                viewGroup.removeView((View) object);
                return;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        switch (this.mode) {
            case 0:
                // Positions 0 through 7 each map to a layout in instantiateItem.
                return 8;
            default:
                return 8;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int cleanMode) {
        switch (mode) {
            case 0:
                {
                    LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService("layout_inflater");
                    // Position 0 keeps this default id, and so would any position outside 1 to 7.
                    // For example, position 5 replaces it with its own id below.
                    int layoutId = 2131558525;
                    switch (cleanMode) {
                        case 1:
                            layoutId = 2131558527;
                            break;
                        case 2:
                            layoutId = 2131558529;
                            break;
                        case 3:
                            layoutId = 2131558530;
                            break;
                        case 4:
                            layoutId = 2131558533;
                            break;
                        case 5:
                            layoutId = 2131558534;
                            break;
                        case 6:
                            layoutId = 2131558537;
                            break;
                        case 7:
                            layoutId = 2131558538;
                            break;
                        default:
                            break;
                    }
                    View inflatedView = null;
                    try {
                        // The inflater gets a null parent, so layout params on the XML root are
                        // not resolved against the container.
                        inflatedView = inflater.inflate(layoutId, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((Activity_HowToPlay) host).finish();
                        // On failure the host is finished and null is returned; nothing is added
                        // to the container.
                        return inflatedView;
                    }
                    // The same view is added and returned, which lets isViewFromObject later match
                    // it by reference.
                    container.addView(inflatedView, 0);
                    return inflatedView;
                }
            default:
                {
                    LayoutInflater inflater2 = (LayoutInflater) container.getContext().getSystemService("layout_inflater");
                    // Same position-to-layout scheme as mode 0, but with the second set of ids.
                    // Position 0 and unlisted positions keep this default.
                    int layoutId2 = 2131558526;
                    switch (cleanMode) {
                        case 1:
                            layoutId2 = 2131558528;
                            break;
                        case 2:
                            layoutId2 = 2131558532;
                            break;
                        case 3:
                            layoutId2 = 2131558531;
                            break;
                        case 4:
                            layoutId2 = 2131558536;
                            break;
                        case 5:
                            layoutId2 = 2131558535;
                            break;
                        case 6:
                            layoutId2 = 2131558540;
                            break;
                        case 7:
                            layoutId2 = 2131558539;
                            break;
                        default:
                            break;
                    }
                    View inflatedView2 = null;
                    try {
                        inflatedView2 = inflater2.inflate(layoutId2, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((Activity_HowToPlay_port) host).finish();
                        return inflatedView2;
                    }
                    container.addView(inflatedView2, 0);
                    return inflatedView2;
                }
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        switch (mode) {
            case 0:
                // Each page is keyed by its own view, so a reference comparison is enough.
                return view == object;
            default:
                return view == object;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Parcelable saveState() {
        switch (mode) {
            case 0:
                // Returning null means no adapter state is saved for the pager to restore.
                return null;
            default:
                return null;
        }
    }
}
