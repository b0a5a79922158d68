// Stand-in for androidx.compose.foundation.layout.LayoutWeightElement (RowScope.weight): kept as data in a modifier chain.
package unnamed;

import java.util.Collections;

public final class WeightModifier extends ModifierChain {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        super(Collections.emptyList());
        this.weight = weight;
        this.fill = fill;
    }
}
