package com.welritia.mindioffline;

import android.app.Dialog;

/**
 * Base of the game screens. AppData.showThirdPartyPopup stores the third-party ad dialog it shows
 * here, and the popup's close handler clears it again.
 */
public abstract class BaseGameActivity extends BaseActivity {
    public Dialog thirdPartyDialog;
}
