/*
 * Collects the static and dynamic sub-messages of a DeviceInfo; each setter calls copyOnWrite
 * first, then writes through DeviceInfo's static setter on the builder's working instance.
 */
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setDynamicDeviceInfo(DynamicDeviceInfo value) {
        // Without copyOnWrite first, the write could reach a message that build already returned.
        this.copyOnWrite();
        DeviceInfo.setDynamicDeviceInfo((DeviceInfo) this.instance, value);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfo value) {
        this.copyOnWrite();
        DeviceInfo.setStaticDeviceInfo((DeviceInfo) this.instance, value);
    }

    public DeviceInfoBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
