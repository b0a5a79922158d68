/*
 * Builder that changes a ProtoMessage held by BuilderBase by adding entries and setting its name
 * and payload.
 */
package unnamed;

public final class ProtoBuilder extends BuilderBase {
    public ProtoBuilder(MessageBase messageBase) {
        super(messageBase);
    }

    public final void addEntry(Entry entry) {
        // Every setter calls ensureMutable first, so the shared message is ready before
        // ProtoMessage changes it.
        ensureMutable();
        ProtoMessage.addEntry((ProtoMessage) this.message, entry);
    }

    public final void setName(String name) {
        ensureMutable();
        ProtoMessage.setName((ProtoMessage) this.message, name);
    }

    public final void setPayload(ByteData byteData) {
        ensureMutable();
        ProtoMessage.setPayload((ProtoMessage) this.message, byteData);
    }
}
