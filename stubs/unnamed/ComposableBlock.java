// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name some callers use (see ComposableLambda).
package unnamed;

public class ComposableBlock extends ComposableLambda {
    public ComposableBlock(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
