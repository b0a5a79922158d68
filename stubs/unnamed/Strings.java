// Stand-in for androidx.compose.ui.res.stringResource inlined inside a replaceable group (startReplaceGroup(key); stringResource(id); endReplaceGroup()).
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String stringInGroup(Composer composer, int key, int id, Composer same, boolean unused) {
        composer.startReplaceableGroup(key);
        String value = composer.getContext().getResources().getString(id);
        composer.endGroup(false);
        return value;
    }
}
