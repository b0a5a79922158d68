// Stand-in for the modifier element of Compose foundation's magnifier (Modifier.magnifier) under the name some callers
// use: its centre and size callbacks kept as data; the stand-in draws no magnifier.
package unnamed;

public final class NodeElement {
    public final Object sourceCenter;
    public final Object onSizeChanged;

    public NodeElement(int kind, Object sourceCenter, Object onSizeChanged) {
        this.sourceCenter = sourceCenter;
        this.onSizeChanged = onSizeChanged;
    }
}
