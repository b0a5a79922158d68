// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name the alarm overlay uses (see ComposableLambda).
package unnamed;

public class ComposableContent extends ComposableLambda {
    public ComposableContent(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
