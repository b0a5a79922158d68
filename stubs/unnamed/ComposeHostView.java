// Stand-in for androidx.compose.ui.platform.ComposeView (AbstractComposeView): a FrameLayout that shows a composition.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ComposeHostView extends FrameLayout {
    private CompositionRoot composition;
    public Object compositionStrategy;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * The strategy is only stored, and detaching always disposes the composition, unlike
     * ComposeView, which acts on the strategy it is given.
     */
    public void setViewCompositionStrategy(Object strategy) {
        this.compositionStrategy = strategy;
    }

    public void setContent(Object content) {
        if (composition == null) {
            composition = new CompositionRoot(getContext(), this);
        }
        composition.setContent(content);
    }

    /** Measures and lays the view out again at its current bounds, now. */
    public void measureAndLayout(boolean sendPointerUpdate) {
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    public CompositionRoot getComposition() {
        return composition;
    }

    /** As ComposeView's default strategy: the composition is disposed when the view leaves its window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }

    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }
}
