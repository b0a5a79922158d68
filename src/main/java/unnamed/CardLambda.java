/*
 * Composable body that, when the composer says it must run, remembers a content slot built from
 * the stored elevation and content and draws it in a surface with the stored color and shape;
 * otherwise it skips to the end of its group.
 */
package unnamed;

public final class CardLambda implements BinaryFunction {
    public final long color;
    public final Shape shape;
    public final float elevation;
    public final ComposableLambda content;

    public CardLambda(long color, Shape shape, float elevation, ComposableLambda content) {
        this.color = color;
        this.shape = shape;
        this.elevation = elevation;
        this.content = content;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits of changed equal 2, the second argument is false, which lets the
        // composer skip this body.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposableLambda slot = ComposableLambdas.rememberLambda(-1767363041, new ContentSlot(this.elevation, this.content), composer);
            long color = this.color;
            Shape shape = this.shape;
            ArrayUtils.surface(color, shape, slot, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return CoroutineIntrinsics.UNIT;
    }
}
