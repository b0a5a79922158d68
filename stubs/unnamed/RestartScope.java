// Stand-in for androidx.compose.runtime.ScopeUpdateScope (RecomposeScopeImpl): keeps the restart lambda as data; recomposition re-runs the root.
package unnamed;

public class RestartScope {
    public Object updateBlock;

    public void updateScope(Object block) {
        this.updateBlock = block;
    }
}
