/*
 * Builds a DeviceMetrics with five int fields: width, height, depth, count and limit. Getters read
 * the builder's working instance directly, while each setter calls copyOnWrite and then hands the
 * value to DeviceMetrics' matching static setter.
 */
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceMetricsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Getters see every setter called so far on this builder, because both use the same working
     * instance.
     */
    public final int getWidth() {
        return ((DeviceMetrics) this.instance).getWidth();
    }

    public final int getHeight() {
        return ((DeviceMetrics) this.instance).getHeight();
    }

    public final int getDepth() {
        return ((DeviceMetrics) this.instance).getDepth();
    }

    public final int getCount() {
        return ((DeviceMetrics) this.instance).getCount();
    }

    public final int getLimit() {
        return ((DeviceMetrics) this.instance).getLimit();
    }

    public final void setWidth(int i) {
        // copyOnWrite must come before the write, so a message already returned by build keeps its
        // old value.
        this.copyOnWrite();
        DeviceMetrics.setWidth((DeviceMetrics) this.instance, i);
    }

    public final void setHeight(int i) {
        this.copyOnWrite();
        DeviceMetrics.setHeight((DeviceMetrics) this.instance, i);
    }

    public final void setDepth(int i) {
        this.copyOnWrite();
        DeviceMetrics.setDepth((DeviceMetrics) this.instance, i);
    }

    public final void setCount(int i) {
        this.copyOnWrite();
        DeviceMetrics.setCount((DeviceMetrics) this.instance, i);
    }

    public final void setLimit(int i) {
        this.copyOnWrite();
        DeviceMetrics.setLimit((DeviceMetrics) this.instance, i);
    }

    public DeviceMetricsBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
