/*
 * Equality and hashing rest on the screen string alone, so two instances naming the same screen
 * are interchangeable as map keys or set members.
 */
package unnamed;

/**
 * The route that opens a screen, by its route name, in the three-screen layout.
 */
public final class ThreeScreensContent {
    public final String screen;

    public ThreeScreensContent(String screen) {
        this.screen = screen;
    }

    @Override
    public final boolean equals(Object other) {
        // The class is final, so the instanceof test admits only this exact type and the
        // comparison stays symmetric.
        return this == other || (other instanceof ThreeScreensContent && screen.equals(((ThreeScreensContent) other).screen));
    }

    @Override
    public final int hashCode() {
        return screen.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreeScreensContent(screen=" + screen + ")";
    }
}
