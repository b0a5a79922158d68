// Stand-in for maps-compose's rememberCameraPositionState init ({ CameraPositionState().apply(init) }) under the name ComposeScreenRenderer uses: a new camera state the given block sets up.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaverInit implements Function0<Object> {
    public final Function1<Object, ?> init;
    public final int kind;

    public SaverInit(Function1<Object, ?> init, int kind) {
        this.init = init;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MapCameraState state = DefaultFactory.camera();
        init.invoke(state);
        return state;
    }
}
