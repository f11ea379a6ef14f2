// Stand-in for the GreedyGame SDK's com.greedygame.android.core.campaign.CampaignManager (ad service, not rebuilt): no campaign is
// ever loaded, so there is no partner and no ad view, and the file cache holds no files.
package com.greedygame.android.core.campaign;

import com.greedygame.android.core.mediation.GGAdView;

import java.io.File;

public final class CampaignManager {
    private static final CampaignManager INSTANCE = new CampaignManager();
    private final FileCache fileCache = new FileCache();

    private CampaignManager() {
    }

    public static CampaignManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated() {
    }

    public void onActivityDestroyed() {
    }

    public String getPartner() {
        return null;
    }

    public GGAdView getAdView() {
        return null;
    }

    public FileCache getFileCache() {
        return fileCache;
    }

    /** Holds no files: every lookup gives the empty path, which decodes to no bitmap. */
    public static final class FileCache {
        public File getFile(String url) {
            return new File("");
        }
    }
}
