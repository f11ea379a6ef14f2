package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 2;
    private static final DeviceInfo DEFAULT_INSTANCE;
    private static volatile Parser<DeviceInfo> PARSER = null;
    public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 1;
    private DynamicDeviceInfo dynamicDeviceInfo_;
    private StaticDeviceInfo staticDeviceInfo_;

    public static DeviceInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStaticDeviceInfo(DeviceInfo deviceInfo, StaticDeviceInfo staticDeviceInfo) {
        deviceInfo.getClass();
        deviceInfo.staticDeviceInfo_ = staticDeviceInfo;
    }

    public static void setDynamicDeviceInfo(DeviceInfo deviceInfo, DynamicDeviceInfo dynamicDeviceInfo) {
        deviceInfo.getClass();
        deviceInfo.dynamicDeviceInfo_ = dynamicDeviceInfo;
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return new DeviceInfoBuilder(DeviceInfo.defaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"staticDeviceInfo_", "dynamicDeviceInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                var parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        var deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }
}
