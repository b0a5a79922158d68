// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance.align under the name some callers use.
package unnamed;

public final class BoxScopeOps {
    private BoxScopeOps() {
    }

    public static ModifierChain align(Object base, Object alignment) {
        return ModifierChain.element(base, "align", alignment);
    }
}
