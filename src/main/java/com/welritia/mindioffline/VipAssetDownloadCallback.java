package com.welritia.mindioffline;

import app.quest2.QuestHelper;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import com.utils.ApiCall;
import com.utils.PreferenceManager;

// Starts the asset download when the check succeeds, otherwise shows the no-internet dialog
public final class VipAssetDownloadCallback implements SingleObserver<Boolean> {
    public final int assetId;
    public final String fileName;
    public final Callback source;
    public final VipStoreActivity activity;
    public final String path;
    public final boolean forceUpdate;
    public final boolean keepOpen;
    public final long timestamp;

    /**
     * Parameters map as: i to assetId, j to timestamp (the price in chips), str to path, str2 to
     * fileName (the item key), z to forceUpdate (the long rental), z2 to keepOpen (no chips taken).
     */
    public VipAssetDownloadCallback(int i, long j, Callback callback, VipStoreActivity vipStoreActivity, String str, String str2, boolean z, boolean z2) {
        this.activity = vipStoreActivity;
        this.path = str;
        this.assetId = i;
        this.fileName = str2;
        this.source = callback;
        this.forceUpdate = z;
        this.keepOpen = z2;
        this.timestamp = j;
    }

    @Override
    public void onSubscribe(Disposable subscription) {
    }

    @Override
    public void onSuccess(Boolean obj) {
        // The result must be a Boolean. Any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (obj.booleanValue()) {
            String baseURL = PreferenceManager.getS3BaseURL();
            // The URL is the stored base URL joined directly to path, with no separator added.
            ApiCall.downloadAssets(
                    this.activity,
                    baseURL + this.path,
                    this.assetId,
                    new QuestHelper(this, 24));
        } else {
            this.activity.dismissPopup();
            this.activity.showNoInternetDialog("Ok", false);
        }
    }

    /**
     * Errors are treated like a failed check, so the popup is dismissed and the no-internet dialog follows.
     */
    @Override
    public void onError(Throwable th) {
        this.activity.dismissPopup();
        this.activity.showNoInternetDialog("Ok", false);
    }
}
