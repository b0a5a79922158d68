/*
 * Wraps a screen route name as a value: two instances are equal, and hash alike, exactly when
 * their screen strings are equal.
 */
package unnamed;

/**
 * The route that opens a screen, by its route name, in the one-screen layout.
 */
public final class SingleScreenContent {
    public final String screen;

    public SingleScreenContent(String screen) {
        this.screen = screen;
    }

    @Override
    public final boolean equals(Object other) {
        // A null screen would throw here and in hashCode, so the name must be non-null.
        return this == other || (other instanceof SingleScreenContent && screen.equals(((SingleScreenContent) other).screen));
    }

    @Override
    public final int hashCode() {
        return screen.hashCode();
    }

    @Override
    public final String toString() {
        return "SingleScreenContent(screen=" + screen + ")";
    }
}
