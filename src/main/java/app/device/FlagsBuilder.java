/*
 * Builds a FlagState with two booleans, enabled and visible; getters read the working instance,
 * and setters call copyOnWrite before FlagState's static setters.
 */
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final boolean isEnabled() {
        return ((FlagState) this.instance).isEnabled();
    }

    public final boolean isVisible() {
        return ((FlagState) this.instance).isVisible();
    }

    public final void setEnabled(boolean z) {
        // Copying first keeps a FlagState already returned by build unchanged.
        this.copyOnWrite();
        FlagState.setEnabled((FlagState) this.instance, z);
    }

    public final void setVisible(boolean z) {
        this.copyOnWrite();
        FlagState.setVisible((FlagState) this.instance, z);
    }

    public FlagsBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
