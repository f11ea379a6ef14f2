package com.welritia.mindioffline;

import com.utils.OnDialogClick;

/**
 * Button callback of the plain message dialogs of the online screens. CommonDialog dismisses
 * itself after every button, so these buttons only close the dialog: kind 0 is "Cancel" of the
 * PlayWithFriends buy-chips prompt, kind 6 is "Ok" of the 6-seat join-table error.
 */
public final class ResourceHelper implements OnDialogClick {
    public final int kind;

    public ResourceHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick() {
        // Nothing more for either kind: CommonDialog closes itself after the listener.
    }
}
