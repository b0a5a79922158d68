/*
 * Launches MainActivity and reads every TextView in a depth-first walk of the content view. The
 * first label is the shown tab's title and the last four are the tab bar. After a click on the tab
 * bar's "Global search" entry and a looper idle, the tree is walked again and the title must
 * follow.
 */
package com.ua.selvirex.antitheft.screens;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheFourTabsAndATabClickShowsThatTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        List<TextView> texts = texts(content, new ArrayList<>());
        // The shown tab's title first, its screen, then the four tabs.
        List<String> labels = labels(texts);
        assertEquals("Smart search", labels.get(0));
        assertEquals(Arrays.asList("Smart search", "Global search", "Bluetooth search", "Settings"), labels.subList(labels.size() - 4, labels.size()));

        // The last four views are the tabs, so size - 3 picks the second of them. In a list ending
        // with "Smart search", "Global search", "Bluetooth search" and "Settings", that is "Global
        // search".
        texts.get(texts.size() - 3).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The walk is repeated because the old list still holds the views shown before the click.
        assertEquals("Global search", labels(texts(content, new ArrayList<>())).get(0));
    }

    /**
     * A pre-order walk that adds views in layout order, children by index. A TextView subclass
     * such as a Button counts, and the walk does not look inside it.
     */
    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> labels(List<TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView view : views) {
            out.add(view.getText().toString());
        }
        return out;
    }
}
