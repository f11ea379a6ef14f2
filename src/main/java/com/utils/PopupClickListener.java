package com.utils;

import android.app.Dialog;
import android.view.View;

import com.melsatro.Advertise;
import com.welritia.mindioffline.BaseActivity;

/**
 * Click listener of the third-party ad views that AppData places. kind 0: the popup's close
 * button (payload is the popup Dialog); kind 1: the placed ad image (payload is its Advertise).
 */
public final class PopupClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final Object payload;
    private final int kind;

    public PopupClickListener(BaseActivity activity, Object payload, int kind) {
        this.activity = activity;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            AppData.onPopupCloseClicked(activity, (Dialog) payload, v);
        } else {
            AppData.onThirdPartyAdClicked(activity, (Advertise) payload, v);
        }
    }
}
