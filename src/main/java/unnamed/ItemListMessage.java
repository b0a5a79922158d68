/*
 * Message type built on GeneratedMessage that holds a version number and a list of ItemEntry
 * values. One default instance is created and registered when the class loads. It serves as the
 * template for parsing, for builders and for the info record returned by dynamicMethod. The list
 * starts as the shared MessageArrayList.EMPTY and is swapped for a mutable copy whenever addItem
 * finds it not mutable. Mutation goes through the static setVersion and addItem methods.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

import java.io.ByteArrayInputStream;

public final class ItemListMessage extends GeneratedMessage {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int version;
    private MessageList items;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessage.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public ItemListMessage() {
        MessageArrayList emptyList = MessageArrayList.EMPTY;
        this.items = emptyList;
    }

    public static ItemListMessage parseFromStream(ByteArrayInputStream byteArrayInputStream, ExtensionRegistry extensionRegistry) throws zzale {
        // Parses partially, then runs GeneratedMessage.checkMessageInitialized on the result
        // before casting it.
        GeneratedMessage message = GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, new StreamInput(byteArrayInputStream), extensionRegistry);
        GeneratedMessage.checkMessageInitialized(message);
        return (ItemListMessage) message;
    }

    public static ItemListMessage parseFromBytes(byte[] bArr, ExtensionRegistry extensionRegistry) {
        return (ItemListMessage) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is 1-based: the value at MessageMethodSwitch.ordinals[i - 1] selects which object is
        // returned.
        switch (MessageMethodSwitch.ordinals[i - 1]) {
            case 1 : return new ItemListMessage();
            case 2 : return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 3 : return new RawMessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", ItemEntry.class}
            );
            case 4 : return DEFAULT_INSTANCE;
            case 5 : {
                // Double-checked locking. PARSER is volatile, so the unsynchronized first read is
                // a fast path. The second read inside the lock means a thread that loses the race
                // reuses the stored parser, so only one LazyMessageParser is ever stored.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6 : return (byte) 1;
            default : throw null;
        }
    }

    public final int getItemCount() {
        return ( (MessageArrayList) this.items ).size();
    }

    public final ItemEntry getItem(int i) {
        return (ItemEntry) ( (MessageArrayList) this.items ).get(i);
    }

    public final int getVersion() {
        return this.version;
    }

    public final MessageList getItemList() {
        return this.items;
    }

    public static void setVersion(
            ItemListMessage itemListMessage,
            int i
    ) {
        itemListMessage.version = i;
    }

    public static void addItem(
            ItemListMessage itemListMessage,
            ItemEntry item
    ) {
        MessageList list = itemListMessage.items;
        // A list not flagged mutable, such as the shared empty one, is not written in place. It is
        // replaced by a mutable copy with twice its current count as capacity, so a count of 5
        // gives a capacity of 10.
        if (!( (MessageArrayList) list).isMutable) {
            MessageArrayList arrayList = (MessageArrayList) list;
            itemListMessage.items = arrayList.mutableCopyWithCapacity(arrayList.count << 1);
        }
        ( (MessageArrayList) itemListMessage.items ).add(item);
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
