/*
 * Connects a host view's key events, layout and scroll requests to focus handling. handleKeyEvent
 * maps navigation keys to direction codes and tries three steps in order: the host's own focus
 * move, a focus search by the focus owner, and, for next or previous only, the platform
 * FocusFinder. It stops at the first step that settles the event. bringChildIntoView turns a
 * child's bounds into a root-relative Rect for requestRectangleOnScreen, and measure passes the
 * child's size through unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ViewFocusHandler extends FocusTargetBase implements KeyInputNode, FocusTraversalListener, LayoutModifier, FocusPropertiesModifier, RotaryInputModifier {
    public final HostView owner;
    public final IndexedCallback focusCallback;

    public ViewFocusHandler(HostView viewLayer) {
        super();
        this.owner = viewLayer;
        // Built once, so every measure pass hands the same callback object to layout.
        this.focusCallback = new IndexedCallback(this, 2);
    }

    @Override
    public final void applyFocusProperties(SemanticsScope semanticsScope) {
    }

    @Override
    public final Object bringChildIntoView(NodeCoordinates coordinates, BoundsProvider boundsProvider, ContinuationImpl continuation) {
        // Root position of the node's origin, used as the offset that moves the provider's local
        // bounds into root coordinates.
        long rootOffset = coordinates.localToRoot(0L);
        BoundsRect bounds = (BoundsRect) boundsProvider.invoke();
        BoundsRect translated = bounds != null ? bounds.translate(rootOffset) : null;
        if (translated != null) {
            // The int casts truncate, so a left of 10.7 becomes 10; the false argument asks for a
            // non-immediate scroll.
            this.owner.requestRectangleOnScreen(new Rect((int) translated.left, (int) translated.top, (int) translated.right, (int) translated.bottom), false);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        // Returning false leaves the event unconsumed in the pre-pass.
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        FocusMoveDirection focusDirection;
        HostView owner = this.owner;
        int[] directions = FocusDirectionMapper.DIRECTIONS;
        long key = GeoDistance.toKey(event);
        // Direction codes used: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 center or
        // enter, 8 back or escape. Any other key yields null, and the method returns false.
        if (KeyCodes.matches(key, KeyCodes.KEY_PREVIOUS)) {
            focusDirection = new FocusMoveDirection(2);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_NEXT)) {
            focusDirection = new FocusMoveDirection(1);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_TAB)) {
            int tabDirection = 1;
            // Shift+Tab moves to the previous element instead of the next.
            if (event.isShiftPressed()) {
                tabDirection = 2;
            }
            focusDirection = new FocusMoveDirection(tabDirection);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_RIGHT)) {
            focusDirection = new FocusMoveDirection(4);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_LEFT)) {
            focusDirection = new FocusMoveDirection(3);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_UP) || KeyCodes.matches(key, KeyCodes.KEY_UP_ALT)) {
            focusDirection = new FocusMoveDirection(5);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_DOWN) || KeyCodes.matches(key, KeyCodes.KEY_DOWN_ALT)) {
            focusDirection = new FocusMoveDirection(6);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_CENTER) || KeyCodes.matches(key, KeyCodes.KEY_ENTER) || KeyCodes.matches(key, KeyCodes.KEY_NUMPAD_ENTER)) {
            focusDirection = new FocusMoveDirection(7);
        } else if (KeyCodes.matches(key, KeyCodes.KEY_BACK) || KeyCodes.matches(key, KeyCodes.KEY_ESCAPE)) {
            focusDirection = new FocusMoveDirection(8);
        } else {
            focusDirection = null;
        }
        if (focusDirection != null) {
            int direction = focusDirection.value;
            // Only events for which getKeyEventType returns 2 are acted on; all others return
            // false.
            if (GeoDistance.getKeyEventType(event) == 2) {
                FocusedNode focusedNode = ((FocusOwnerImpl) owner.getFocusOwner()).findFocusedNode();
                // The host's own move is tried only when a focused node exists and is active.
                if (focusedNode != null && focusedNode.isActive && owner.handleFocusMove(direction)) {
                    return true;
                }
                BoundsRect embeddedViewFocusRect = owner.getEmbeddedViewFocusRect();
                FocusOwner focusOwner = owner.getFocusOwner();
                IndexedCallback searchCallback = new IndexedCallback(focusDirection, 1);
                Boolean moved = ((FocusOwnerImpl) focusOwner).focusSearch(direction, embeddedViewFocusRect, searchCallback);
                // A null result is treated like success, so the event counts as consumed.
                if (moved == null || moved.booleanValue()) {
                    return true;
                }
                // Only next and previous fall back to the platform search; any other direction
                // that failed the focus search returns false.
                if (direction == 1 || direction == 2) {
                    Integer androidDirection = FocusDirectionMapper.toAndroidFocusDirection(direction);
                    // A missing mapping falls back to 2, which is View.FOCUS_FORWARD.
                    int searchDirection = androidDirection != null ? androidDirection.intValue() : 2;
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    View rootView = owner.getRootView();
                    View nextView = focusFinder.findNextFocus((ViewGroup) rootView, owner.getView(), searchDirection);
                    // If some other view would take focus, returning false leaves the platform to
                    // move it there. Otherwise the focus owner tries to take focus itself.
                    if (nextView != null && !nextView.equals(owner)) {
                        return false;
                    }
                    return ((FocusOwnerImpl) owner.getFocusOwner()).takeFocus(direction);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final LayoutResult measure(LayoutMeasureScope scope, MeasurableChild measurable, long constraints) {
        // The child is measured with the incoming constraints, and its width and height become
        // this node's size.
        PlacedChild placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        return scope.layout(width, height, EmptyLineMap.INSTANCE, this.focusCallback, new PlaceChildCallback(placeable, 0));
    }

    @Override
    public final Object getRulerKey() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }
}
