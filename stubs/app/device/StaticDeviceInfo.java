// Stand-in for a library's protobuf-lite message (renamed here app.device.StaticDeviceInfo) that app.device.DeviceInfo
// holds as its static device info (field 1). Nothing in the app reads or writes a field of it, so it has none.
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StaticDeviceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StaticDeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser<StaticDeviceInfo> PARSER = null;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StaticDeviceInfo();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE) {
                };
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                synchronized (StaticDeviceInfo.class) {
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
        StaticDeviceInfo staticDeviceInfo = new StaticDeviceInfo();
        DEFAULT_INSTANCE = staticDeviceInfo;
        GeneratedMessageLite.registerDefaultInstance(StaticDeviceInfo.class, staticDeviceInfo);
    }
}
