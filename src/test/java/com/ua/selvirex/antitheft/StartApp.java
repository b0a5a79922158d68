/*
 * Runs the app end to end for the start command: it settles the server address, starts the
 * launcher activity from the manifest, prints the screen, performs the requested clicks and draws
 * the window to a PNG. find and print both walk the decor view depth first; find returns the first
 * TextView whose text matches exactly, and print writes each visible non-empty text indented two
 * spaces per level.
 */
package com.ua.selvirex.antitheft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import appserver.AppServer;
import com.google.firebase.auth.FirebaseAuth;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.KoinConfig;

/**
 * The start command (README, "Start"), not part of the default test run: App, then the launcher screen of the
 * manifest; prints what the screen shows and saves it as target/start.png. Without -Dantitheft.server.url the
 * app's client is pointed at a server stand-in started here. -Dstart.click=A,B clicks the items showing the texts
 * A, then B (a tab, a button), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An address already set is kept, and only without one is a local server started and wired
        // to sign-in.
        if (System.getProperty(KoinConfig.SERVER_URL) == null) {
            AppServer server = new AppServer(System::currentTimeMillis);
            System.setProperty(KoinConfig.SERVER_URL, server.start(0));
            // Sign-in's Firebase auth stand-in keeps its accounts on the same server.
            FirebaseAuth.useServer(server);
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName() + ": Koin started with "
                + GlobalContext.INSTANCE.get().getInstanceRegistry().size() + " definitions; server "
                + System.getProperty(KoinConfig.SERVER_URL));
        // The manifest must declare a launcher activity, since the intent and its component are
        // used without a null check.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        Class<? extends Activity> launcherClass;
        try {
            // asSubclass throws if the launcher is not an Activity, while a missing class just
            // ends the run with a note and no screenshot.
            launcherClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher " + launcher + " is not in the build yet");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcherClass, launch).setup().get();
        // Runs the work the start posted to the main thread before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen " + launcher + ":");
        View root = activity.getWindow().getDecorView();
        print(root, "", false);
        // An absent property splits into one empty string, which the check below skips, as it does
        // the empty entry in "A,,B".
        for (String text : System.getProperty("start.click", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            View item = find(root, text);
            // Texts usually sit inside a clickable row, so the walk climbs parents until one is
            // clickable, ending at null past the decor view.
            while (item != null && !item.isClickable()) {
                item = item.getParent() instanceof View ? (View) item.getParent() : null;
            }
            if (item == null) {
                System.out.println("Nothing clickable shows " + text);
                continue;
            }
            item.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("After a click on " + text + ":");
            print(root, "", false);
        }
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw; native graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must exist relative to the working directory, and PNG ignores the
        // quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters, so styled text matches its plain string; the
        // match is exact and case-sensitive.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the condition lets plain views skip the loop, and a view's own
        // match is found before its children's.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent, boolean inClickable) {
        // A hidden view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Clickability is passed down, so a text inside a clickable row prints as [clickable] even
        // though the TextView itself is not.
        boolean clickable = inClickable || view.isClickable();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText() + (clickable ? "  [clickable]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", clickable);
            }
        }
    }
}
