// activity-compose's result callback (kind 0): hands each result on to the onResult
// function that the remembered state holds now (rememberUpdatedState), as rememberLauncherForActivityResult does.
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function1;

public final class UpdatedResultCallback implements ActivityResultCallback<Object> {
    private final ValueHolder currentOnResult;

    public UpdatedResultCallback(ValueHolder currentOnResult, int kind) {
        this.currentOnResult = currentOnResult;
    }

    @Override
    public void onActivityResult(Object result) {
        ((Function1) currentOnResult.getValue()).invoke(result);
    }
}
