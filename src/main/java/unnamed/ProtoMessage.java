/*
 * Models a message with flags, a timestamp, a label, a tag, a byte payload and a map of entries;
 * every field but flags has a getter. One default instance is built and registered with
 * GeneratedMessage when the class initializes. parseFrom copies a mutable instance from that
 * default, lets the class's Schema merge input into it and make it immutable. dynamicMethod
 * answers numbered requests for that default, new instances, a Builder, message info and a shared
 * parser.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ProtoMessage extends GeneratedMessage {
    /**
     * Created on the first request for selector 7, then cached. It is volatile so the
     * double-checked read outside the lock sees a fully built parser.
     */
    private static volatile Parser parser;
    private int flags;
    private long timestamp;
    /**
     * Starts as the shared MapField.EMPTY; getEntries hands out only an unmodifiable view of it.
     */
    private MapField entries = MapField.EMPTY;
    private String label = "";
    private ByteString payload = ByteString.EMPTY;
    private String tag = "";

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        // Built and registered once during class initialization, so it exists before any parseFrom
        // or dynamicMethod call can use it.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefault(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws zzaeh {
        GeneratedMessage message = DEFAULT_INSTANCE.newMutableInstance();
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            // Reuses the reader already attached to the input and wraps the input in a new
            // ArgumentBundle only when none exists.
            ArgumentBundle argumentBundle = input.reader;
            if (argumentBundle == null) {
                argumentBundle = new ArgumentBundle(input);
            }
            schema.mergeFrom(message, argumentBundle, extensionRegistry);
            schema.makeImmutable(message);
        } catch (zzaeh e) {
            if (e.a) {
                throw new zzaeh(e.getMessage(), e);
            }
            throw e;
        } catch (zzafy e) {
            // A zzafy is not rethrown itself; whatever its a() returns is thrown instead.
            throw e.a();
        } catch (IOException e) {
            // A zzaeh hidden as the cause of an IOException or RuntimeException is unwrapped and
            // rethrown. Other IOExceptions are wrapped in a new zzaeh, and other RuntimeExceptions
            // pass through unchanged.
            if (e.getCause() instanceof zzaeh) {
                throw (zzaeh) e.getCause();
            }
            throw new zzaeh(e.getMessage(), e);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof zzaeh) {
                throw (zzaeh) e.getCause();
            }
            throw e;
        }
        GeneratedMessage.finishInit(message);
        return (ProtoMessage) message;
    }

    @Override
    public final Object dynamicMethod(int which) {
        // The selector is shifted down by one. So which 1 returns the byte 1, 3 message info, 4 a
        // new instance, 5 a Builder, 6 the default and 7 the parser. Any other value, 2 included,
        // reaches throw null and raises NullPointerException.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ProtoFields.DESCRIPTOR});
            case 3:
                return new ProtoMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser result = parser;
                if (result == null) {
                    synchronized (ProtoMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new ParserImpl(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final String getTag() {
        return this.tag;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final Map getEntries() {
        // Read-only view, so callers cannot change the entries through the returned map.
        return Collections.unmodifiableMap(this.entries);
    }
}
