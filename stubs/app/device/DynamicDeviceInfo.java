// Stand-in for a library's protobuf-lite message (renamed here app.device.DynamicDeviceInfo) that app.device.DeviceInfo
// holds as its dynamic device info (field 2). Nothing in the app reads or writes a field of it, so it has none.
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DynamicDeviceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DynamicDeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser<DynamicDeviceInfo> PARSER = null;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DynamicDeviceInfo();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE) {
                };
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                synchronized (DynamicDeviceInfo.class) {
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
        DynamicDeviceInfo dynamicDeviceInfo = new DynamicDeviceInfo();
        DEFAULT_INSTANCE = dynamicDeviceInfo;
        GeneratedMessageLite.registerDefaultInstance(DynamicDeviceInfo.class, dynamicDeviceInfo);
    }
}
