package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** The builder of the protobuf-lite message Player6Ref (its NEW_BUILDER case). */
public final class Player6RefBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public Player6RefBuilder(Player6Ref defaultInstance) {
        super(defaultInstance);
    }
}
