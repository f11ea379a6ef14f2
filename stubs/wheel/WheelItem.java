// Stand-in for the lucky-wheel library's item model (rubikstudio.library.model.LuckyItem, named
// wheel.WheelItem where the app uses it): one slice of the wheel.
package wheel;

public class WheelItem {
    public String label;
    /** slice colour (ARGB); 0 lets the wheel pick alternating colours */
    public int color;
}
