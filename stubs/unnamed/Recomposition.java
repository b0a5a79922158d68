// Stand-in for androidx.compose.runtime.MovableContentStateReference under the name the code uses: the movable content,
// the composition locals and the parameter it was composed with, kept as data.
package unnamed;

public final class Recomposition {
    public Object content;
    public Object locals;
    public Object parameter;
}
