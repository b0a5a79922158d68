/*
 * ScreenConfig carries one of these two values; no other layout exists.
 */
package unnamed;

/**
 * How many screens the main layout shows side by side.
 */
public enum ScreenMode {
    ONE_SCREEN,
    THREE_SCREENS
}
