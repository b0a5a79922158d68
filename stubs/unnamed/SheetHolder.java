// Stand-in for androidx.compose.material3.SheetState under the name the code uses: its draggable state holds the
// confirmValueChange callback (a Function1 of SheetPosition to Boolean), kept as data.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SheetHolder {
    public final DraggableState state = new DraggableState();

    /** Stands for material3's AnchoredDraggableState of the sheet. */
    public static final class DraggableState {
        public Function1 confirmValueChange;
    }
}
