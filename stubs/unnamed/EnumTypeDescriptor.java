// Stands for kotlinx.serialization.internal.EnumDescriptor (internal there): the descriptor of an enum, of kind
// ENUM, built from its element count and serial name (in that order, as the decompiled code passes them).
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

public final class EnumTypeDescriptor extends PluginGeneratedDescriptor {
    public EnumTypeDescriptor(int elementsCount, String serialName) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
