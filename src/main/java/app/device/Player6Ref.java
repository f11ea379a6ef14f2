package app.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Player6Ref extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final Player6Ref DEFAULT_INSTANCE;
    private static volatile Parser<Player6Ref> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString content_;
    private int version_;

    public static Player6Ref emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public Player6Ref() {
        this.content_ = ByteString.EMPTY;
    }

    public static Player6Ref defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getContent() {
        return this.content_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Player6Ref();
            }
            case NEW_BUILDER: {
                return new Player6RefBuilder(Player6Ref.emptyInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] args = new Object[]{"version_", "content_"};
                return Player6Ref.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n", args);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final var cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (Player6Ref.class) {
                    var parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                    return parser;
                }
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        var player6Ref = new Player6Ref();
        DEFAULT_INSTANCE = player6Ref;
        GeneratedMessageLite.registerDefaultInstance(Player6Ref.class, player6Ref);
    }
}
