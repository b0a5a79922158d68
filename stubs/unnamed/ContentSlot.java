// Stand-in for the content lambda of androidx.compose.material3.Card (inside its Surface: Column(content)), under the name CardLambda uses; the elevation is kept as data.
package unnamed;

public final class ContentSlot implements BinaryFunction {
    public final float elevation;
    public final Object content;

    public ContentSlot(float elevation, Object content) {
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.emitContainer(new UiNode(UiNode.COLUMN), () -> Slots.invoke(content, c, ColumnScopeInstance.INSTANCE));
        return CoroutineIntrinsics.UNIT;
    }
}
