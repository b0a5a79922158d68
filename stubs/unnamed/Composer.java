// Stand-in for androidx.compose.runtime.Composer (ComposerImpl): a plain composer that runs every body (never skips), keeps remembered values per group and builds a UiNode tree.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public class Composer {
    /** Always true: every composition builds its nodes anew. */
    public boolean inserting = true;
    public long compoundKeyHash;

    final CompositionRoot root;
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    private final ArrayDeque<Object[]> provided = new ArrayDeque<>();

    static final class Frame {
        final String path;
        final ArrayList<Object> slots;
        final HashMap<Object, Integer> counts = new HashMap<>();
        final boolean node;
        boolean nodeCreated;
        int slot;

        Frame(String path, ArrayList<Object> slots, boolean node) {
            this.path = path;
            this.slots = slots;
            this.node = node;
        }
    }

    Composer(CompositionRoot root, UiNode rootNode) {
        this.root = root;
        nodes.push(rootNode);
        frames.push(new Frame("", root.slotsFor(""), false));
    }

    // ---- groups ----

    private void push(Object key, boolean node) {
        Frame parent = frames.peek();
        Integer n = parent.counts.get(key);
        int count = n == null ? 0 : n;
        parent.counts.put(key, count + 1);
        String path = parent.path + "/" + key + "#" + count;
        compoundKeyHash = path.hashCode();
        frames.push(new Frame(path, root.slotsFor(path), node));
    }

    public void startGroup(int key) {
        push(key, false);
    }

    public void startReplaceableGroup(int key) {
        push(key, false);
    }

    public void startReplaceGroup(int key) {
        push(key, false);
    }

    public void startMovableGroup(int key, Object dataKey) {
        push(dataKey == null ? (Object) key : key + ":" + dataKey, false);
    }

    public Composer startRestartGroup(int key) {
        push(key, false);
        return this;
    }

    public void startDefaults() {
        push(-127, false);
    }

    public void endDefaults() {
        endGroup(false);
    }

    public void startReusableNode() {
        push(125, true);
    }

    public void startNode() {
        push(125, true);
    }

    public void startReusableGroup(int key, Object dataKey) {
        push(dataKey == null ? (Object) key : key + ":" + dataKey, false);
    }

    /** isNode true ends a node group (endNode), false a plain group. */
    public void endGroup(boolean isNode) {
        if (frames.size() <= 1) {
            return;
        }
        Frame f = frames.pop();
        if (f.nodeCreated && nodes.size() > 1) {
            nodes.pop();
        }
        Frame parent = frames.peek();
        compoundKeyHash = parent.path.hashCode();
    }

    public void end(boolean isNode) {
        endGroup(isNode);
    }

    public void endNode() {
        endGroup(true);
    }

    public void endReplaceableGroup() {
        endGroup(false);
    }

    public void endReplaceableGroup(boolean isNode) {
        endGroup(isNode);
    }

    public void endNode(boolean isNode) {
        endGroup(isNode);
    }

    public void endReplaceGroup() {
        endGroup(false);
    }

    public void endMovableGroup() {
        endGroup(false);
    }

    public void endReusableGroup() {
        endGroup(false);
    }

    /** Returns the scope whose update lambda would restart the group; recomposition re-runs the root, so it is kept as data. */
    public RestartScope endRestartGroup() {
        endGroup(false);
        return new RestartScope();
    }

    // ---- skipping: bodies always run ----

    public boolean shouldExecute(int parametersChanged, boolean mayExecute) {
        // This is always true, unlike the library Composer, which returns false when nothing
        // changed and skipping is allowed, so every body here runs on every composition.
        return true;
    }

    public boolean isSkipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    public boolean isDefaultsInvalid() {
        return true;
    }

    public boolean getDefaultsInvalid() {
        return true;
    }

    /**
     * This does nothing, unlike the library Composer, which skips over the rest of the current
     * group's recorded content.
     */
    public void skipToGroupEnd() {
    }

    public void skipCurrentGroup() {
    }

    public boolean changed(Object value) {
        return compareAndStore(value, false);
    }

    public boolean changed(boolean value) {
        return compareAndStore(value, false);
    }

    public boolean changed(int value) {
        return compareAndStore(value, false);
    }

    public boolean changed(long value) {
        return compareAndStore(value, false);
    }

    public boolean changed(float value) {
        return compareAndStore(value, false);
    }

    public boolean changed(double value) {
        return compareAndStore(value, false);
    }

    public boolean changedInt(int value) {
        return compareAndStore(value, false);
    }

    public boolean changedLong(long value) {
        return compareAndStore(value, false);
    }

    public boolean changedFloat(float value) {
        return compareAndStore(value, false);
    }

    public boolean changedBoolean(boolean value) {
        return compareAndStore(value, false);
    }

    public boolean changedInstance(Object value) {
        return compareAndStore(value, true);
    }

    // ---- remembered values ----

    /** The real changed(): reads the next slot, stores the new value there, answers whether it differs. */
    private boolean compareAndStore(Object value, boolean identity) {
        Object previous = rememberedValue();
        boolean differs = identity ? previous != value : !java.util.Objects.equals(previous, value);
        if (differs) {
            updateRememberedValue(value);
        }
        return differs;
    }

    public Object rememberedValue() {
        Frame f = frames.peek();
        int i = f.slot++;
        return i < f.slots.size() ? f.slots.get(i) : ComposerEmpty.INSTANCE;
    }

    public void updateRememberedValue(Object value) {
        Frame f = frames.peek();
        int i = f.slot - 1;
        if (i < 0) {
            i = 0;
            f.slot = 1;
        }
        while (f.slots.size() <= i) {
            f.slots.add(ComposerEmpty.INSTANCE);
        }
        f.slots.set(i, value);
    }

    public void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    /** nextSlot() and updateValue(value): the same slot reads and writes as rememberedValue/updateRememberedValue. */
    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    /** The next slot value as a group-data read (used for the stored key hash): always the empty marker. */
    public Object rememberedData() {
        return ComposerEmpty.INSTANCE;
    }

    // ---- nodes ----

    public void createNode(Object factory) {
        // The factory is ignored and a plain UiNode is made, unlike the library Composer, which
        // builds the node by calling the factory.
        UiNode node = new UiNode();
        nodes.peek().children.add(node);
        nodes.push(node);
        Frame f = frames.peek();
        f.nodeCreated = true;
    }

    public void useNode() {
        // A new node is made here as well, unlike the library Composer, which reuses the node
        // already in the composition.
        createNode(null);
    }

    /** The node being built (the target of the node setters). */
    public UiNode currentNode() {
        return nodes.peek();
    }

    /** Adds a finished leaf node (text, switch, ...) under the current node. */
    public UiNode emit(UiNode node) {
        nodes.peek().children.add(node);
        return node;
    }

    /** Adds a container node and runs its content inside it. */
    public UiNode emitContainer(UiNode node, Runnable content) {
        nodes.peek().children.add(node);
        nodes.push(node);
        try {
            if (content != null) {
                content.run();
            }
        } finally {
            nodes.pop();
        }
        return node;
    }

    // ---- composition locals ----

    public Object consume(Object key) {
        for (Object[] p : provided) {
            if (p[0] == key) {
                return p[1];
            }
        }
        if (key instanceof CompositionLocalKey) {
            return ((CompositionLocalKey) key).defaultValue(this);
        }
        return null;
    }

    public void startProviders(Object key, Object value) {
        provided.push(new Object[] {key, value});
    }

    public void endProviders() {
        if (!provided.isEmpty()) {
            provided.pop();
        }
    }

    public LocalsMap currentLocals() {
        // This is always a new empty map, whatever startProviders pushed, unlike the library
        // Composer, which returns the locals in scope at that point.
        return new LocalsMap();
    }

    public LocalsMap currentCompositionLocalMap() {
        return new LocalsMap();
    }

    public CompositionScope getCompositionScope() {
        return new CompositionScope();
    }

    public android.content.Context getContext() {
        return root.context;
    }

    public CompositionRoot getRoot() {
        return root;
    }
}
