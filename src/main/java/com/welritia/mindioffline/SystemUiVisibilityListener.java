/*
 * Re-applies the fixed value 5894 to a view whenever a system UI visibility change arrives with
 * bit 4 clear, so the view keeps returning to that state. Every case of the switch on type,
 * default included, runs the same test and call, so type changes nothing.
 */
package com.welritia.mindioffline;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final int type;
    public final View view;

    /**
     * The view comes first and the int stored as type second.
     */
    public SystemUiVisibilityListener(View view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        switch (this.type) {
            case 0:
                // 5894 itself has bit 4 set (5894 & 4 == 4), so a callback reporting the
                // re-applied value makes no further call. Example: i = 0 re-applies the value,
                // while i = 6 does nothing.
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 1:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 2:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 3:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 4:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 5:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 6:
                if ((4 & i) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 7:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 8:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 9:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            case 10:
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
            default:
                // Reached for any type above 10 or below 0, with the same effect as the numbered
                // cases.
                if ((i & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                    return;
                }
                return;
        }
    }
}
