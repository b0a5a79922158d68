// Stand-in for androidx.compose.material3.Typography (the styles the callers read), kept as data.
package unnamed;

public class TypeScale {
    public Object headline = new Object();
    public Object title = new Object();
    public Object body = new Object();
}
