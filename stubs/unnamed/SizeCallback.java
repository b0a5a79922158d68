// Stand-in for the magnifier-centre lambda of Compose foundation's text field magnifier (Modifier.textFieldMagnifier)
// under the name some callers use: the stand-in shows no magnifier, so the centre is Offset.Unspecified.
package unnamed;

public final class SizeCallback implements NoArgFunction<Object> {
    private static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public SizeCallback(int kind, Object manager, Object sizeState) {
    }

    @Override
    public Object invoke() {
        return UNSPECIFIED;
    }
}
