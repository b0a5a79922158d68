// Stand-in for the value that androidx.compose.material3's LocalContentColor-like local gives (a colour), as some callers name it.
package unnamed;

public class Resolved {
    public final long value;

    public Resolved(long value) {
        this.value = value;
    }
}
