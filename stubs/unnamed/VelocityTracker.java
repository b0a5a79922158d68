// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker: one 1D tracker per axis.
package unnamed;

public final class VelocityTracker {
    public final VelocityTracker1D xVelocityTracker = new VelocityTracker1D();
    public final VelocityTracker1D yVelocityTracker = new VelocityTracker1D();
}
