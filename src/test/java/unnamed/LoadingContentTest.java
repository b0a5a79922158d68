/*
 * Drives LoadingContent inside a ComposeHostView under Robolectric and checks the views it
 * produces. While the loading state is false, exactly one clickable view exists and clicking it
 * runs the retry callback. Once loading turns true, no clickable view remains and the first leaf
 * carries the "progress" description. clickableViews collects every clickable view depth-first,
 * and firstLeaf follows first children down to the bottom.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class LoadingContentTest {

    @Test
    public void showsTheRetryButtonUntilLoadingAndItsClickCallsOnRetry() {
        // A one-element array lets the lambda bump the counter, because Java lambdas can only
        // capture effectively final locals.
        int[] retries = {0};
        SnapshotMutableState loading = new SnapshotMutableState(Boolean.FALSE);
        SnapshotMutableState onRetry = new SnapshotMutableState((kotlin.jvm.functions.Function0<Object>) () -> retries[0]++);
        LoadingContent content = new LoadingContent(0xFF000000L, onRetry);
        ComposeHostView host = new ComposeHostView(RuntimeEnvironment.getApplication());
        // The content lambda reads loading's value each time it runs, so setting that state later
        // is what changes the shown tree.
        host.setContent((Function2<Object, Object, Object>) (composer, changed) -> content.invoke(loading.getValue(), composer, 0));

        List<View> clickable = clickableViews(host, new ArrayList<>());
        assertEquals(1, clickable.size());
        clickable.get(0).performClick();
        assertEquals(1, retries[0]);

        loading.setValue(Boolean.TRUE);
        // Idling the main looper lets the state change recompose before the tree is walked again;
        // without it the old retry view would still be found.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickableViews(host, new ArrayList<>()).isEmpty());
        assertEquals("progress", firstLeaf(host).getContentDescription());
    }

    private static List<View> clickableViews(View view, List<View> out) {
        if (view.isClickable()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickableViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Stops at the first view with no children, so for a group whose first child is a group it
     * descends again until it reaches a plain view.
     */
    private static View firstLeaf(View view) {
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view;
    }
}
