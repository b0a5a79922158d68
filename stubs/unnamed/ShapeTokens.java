// Stand-in for androidx.compose.material3.ShapesKt.getValue(ShapeKeyTokens) under the name some callers use: kept as data.
package unnamed;

public final class ShapeTokens {
    private ShapeTokens() {
    }

    public static Shape resolve(Object token, Composer composer) {
        // Every token gives Shapes.DEFAULT; material3 reads the token's shape from
        // MaterialTheme.shapes.
        return Shapes.DEFAULT;
    }
}
