// Stand-in for androidx.compose.ui.Modifier.Companion, the empty modifier.
package unnamed;

import java.util.Collections;

public class EmptyModifier extends ModifierChain {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    EmptyModifier() {
        super(Collections.emptyList());
    }
}
