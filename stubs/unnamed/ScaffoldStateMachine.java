// Stand-in for androidx.compose.foundation.layout.PaddingValues (PaddingValuesImpl, the inner padding Scaffold gives its content): kept as data.
package unnamed;

public class ScaffoldStateMachine implements ContainerScope {
    public static final ScaffoldStateMachine ZERO = new ScaffoldStateMachine(0f, 0f, 0f, 0f);

    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public ScaffoldStateMachine(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
