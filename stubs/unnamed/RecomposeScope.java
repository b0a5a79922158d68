// Stand-in for androidx.compose.runtime.ScopeUpdateScope as some callers name it: keeps the restart lambda as data; recomposition re-runs the root.
package unnamed;

public class RecomposeScope extends ScopeUpdateScope {
    public Object updateBlock;

    public void updateScope(Object block) {
        this.updateBlock = block;
    }
}
