// Stand-in for a library's protobuf-lite message (renamed here app.device.FlagState) that
// app.device.FlagsBuilder builds: two bool fields, enabled (1) and visible (2), read by the builder's
// getters and written by its setters.
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FlagState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FlagState DEFAULT_INSTANCE;
    private static volatile Parser<FlagState> PARSER = null;
    private boolean enabled_;
    private boolean visible_;

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean isVisible() {
        return this.visible_;
    }

    public static void setEnabled(FlagState flagState, boolean z) {
        flagState.enabled_ = z;
    }

    public static void setVisible(FlagState flagState, boolean z) {
        flagState.visible_ = z;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FlagState();
            case NEW_BUILDER:
                return new FlagsBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007",
                        new Object[]{"enabled_", "visible_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                synchronized (FlagState.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                    return PARSER;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        FlagState flagState = new FlagState();
        DEFAULT_INSTANCE = flagState;
        GeneratedMessageLite.registerDefaultInstance(FlagState.class, flagState);
    }
}
