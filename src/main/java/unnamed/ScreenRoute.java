package unnamed;

/**
 * A screen that an open-screen event names; its toString() is the route the screen content is opened with.
 */
public interface ScreenRoute {
}
