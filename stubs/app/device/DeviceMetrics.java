// Stand-in for a library's protobuf-lite message (renamed here app.device.DeviceMetrics) that
// app.device.DeviceMetricsBuilder builds: five int32 fields, width (1), height (2), depth (3), count (4) and
// limit (5), read by the builder's getters and written by its setters.
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceMetrics extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DeviceMetrics DEFAULT_INSTANCE;
    private static volatile Parser<DeviceMetrics> PARSER = null;
    private int width_;
    private int height_;
    private int depth_;
    private int count_;
    private int limit_;

    public final int getWidth() {
        return this.width_;
    }

    public final int getHeight() {
        return this.height_;
    }

    public final int getDepth() {
        return this.depth_;
    }

    public final int getCount() {
        return this.count_;
    }

    public final int getLimit() {
        return this.limit_;
    }

    public static void setWidth(DeviceMetrics deviceMetrics, int i) {
        deviceMetrics.width_ = i;
    }

    public static void setHeight(DeviceMetrics deviceMetrics, int i) {
        deviceMetrics.height_ = i;
    }

    public static void setDepth(DeviceMetrics deviceMetrics, int i) {
        deviceMetrics.depth_ = i;
    }

    public static void setCount(DeviceMetrics deviceMetrics, int i) {
        deviceMetrics.count_ = i;
    }

    public static void setLimit(DeviceMetrics deviceMetrics, int i) {
        deviceMetrics.limit_ = i;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceMetrics();
            case NEW_BUILDER:
                return new DeviceMetricsBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004",
                        new Object[]{"width_", "height_", "depth_", "count_", "limit_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                synchronized (DeviceMetrics.class) {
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
        DeviceMetrics deviceMetrics = new DeviceMetrics();
        DEFAULT_INSTANCE = deviceMetrics;
        GeneratedMessageLite.registerDefaultInstance(DeviceMetrics.class, deviceMetrics);
    }
}
