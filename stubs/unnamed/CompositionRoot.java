// Stand-in for androidx.compose.runtime.Composition with its Recomposer: holds the remembered slots, runs the content and shows the node tree in a host view group; a state write composes it again.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CompositionRoot {
    private static final List<WeakReference<CompositionRoot>> LIVE = new ArrayList<>();
    private static boolean scheduled;

    final Context context;
    private final ViewGroup host;
    private Object content;
    private HashMap<String, ArrayList<Object>> slots = new HashMap<>();
    private HashMap<String, ArrayList<Object>> visited;
    private final List<Dialog> dialogs = new ArrayList<>();
    private UiNode tree;
    private boolean composing;
    private boolean disposed;

    public CompositionRoot(Context context, ViewGroup host) {
        this.context = context;
        this.host = host;
        synchronized (LIVE) {
            LIVE.add(new WeakReference<>(this));
        }
    }

    public void setContent(Object content) {
        this.content = content;
        compose();
    }

    ArrayList<Object> slotsFor(String path) {
        ArrayList<Object> list = visited.get(path);
        if (list == null) {
            list = slots.get(path);
            if (list == null) {
                list = new ArrayList<>();
            }
            visited.put(path, list);
        }
        return list;
    }

    /** Runs the whole content again and replaces the views. */
    @SuppressWarnings("unchecked")
    public void compose() {
        if (disposed || content == null || composing) {
            return;
        }
        composing = true;
        try {
            visited = new HashMap<>();
            UiNode rootNode = new UiNode(UiNode.BOX);
            SlotComposer composer = new SlotComposer(this, rootNode);
            composer.startGroup(100);
            if (content instanceof kotlin.jvm.functions.Function2) {
                ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 3);
            }
            composer.endGroup(false);
            // The groups that this composition did not reach left it: their effects are forgotten.
            slots.keySet().removeAll(visited.keySet());
            forget(slots);
            slots = visited;
            tree = rootNode;
        } finally {
            composing = false;
        }
        show();
    }

    private void show() {
        // Unlike Compose, which keeps one view and redraws only the changed nodes, every
        // composition here removes all child views of the host and dismisses and shows every
        // dialog again.
        for (Dialog d : dialogs) {
            d.dismiss();
        }
        dialogs.clear();
        host.removeAllViews();
        View view = tree.toView(context, dialogs);
        if (view != null) {
            host.addView(view);
        }
        for (Dialog d : dialogs) {
            d.show();
        }
    }

    public UiNode getTree() {
        return tree;
    }

    /** The texts the current tree shows, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (tree != null) {
            tree.collectTexts(out);
        }
        return out;
    }

    private static void forget(HashMap<String, ArrayList<Object>> left) {
        // Only DisposableEffectHandle values are told they were forgotten, unlike the library
        // composition, which calls onForgotten on every remembered RememberObserver.
        for (ArrayList<Object> values : left.values()) {
            for (Object value : values) {
                if (value instanceof DisposableEffectHandle) {
                    ((DisposableEffectHandle) value).onForgotten();
                }
            }
        }
    }

    public void dispose() {
        if (!disposed) {
            forget(slots);
        }
        disposed = true;
        for (Dialog d : dialogs) {
            d.dismiss();
        }
        dialogs.clear();
    }

    /** A state was written: every live composition composes again on the main thread. */
    public static void invalidateAll() {
        synchronized (LIVE) {
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            List<CompositionRoot> roots = new ArrayList<>();
            synchronized (LIVE) {
                scheduled = false;
                for (int i = LIVE.size() - 1; i >= 0; i--) {
                    CompositionRoot r = LIVE.get(i).get();
                    if (r == null || r.disposed) {
                        LIVE.remove(i);
                    } else {
                        roots.add(r);
                    }
                }
            }
            for (CompositionRoot r : roots) {
                r.compose();
            }
        });
    }
}
