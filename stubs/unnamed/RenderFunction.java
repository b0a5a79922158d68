// kotlin.jvm.functions.Function3 under the name ScreenContentRenderer implements: render is its invoke.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface RenderFunction extends Function3<Object, Object, Object, Object> {
    Object render(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return render(first, second, third);
    }
}
