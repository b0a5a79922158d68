/*
 * Runs one of several context-bound actions chosen by the integer id given at construction,
 * returning kotlin.Unit for side-effect actions or a built object otherwise. Ids 0, 2 through 8
 * and any unknown id show a toast, 1 opens a web link, 9 and 10 return prepared files, 11 finishes
 * the hosting activity, and 12 and 13 build context-based objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ua.selvirex.antitheft.R;

import java.io.File;

public final class ContextAction implements Provider2 {
    public final int actionId;
    public final Context context;

    public ContextAction(Context context, int i) {
        this.actionId = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Shared Unit result returned by every case that only performs a side effect.
        kotlin.Unit coroutineIntrinsics = CoroutineIntrinsics.INSTANCE;
        Context context = this.context;
        switch (this.actionId) {
            case 0:
                ContextUtils.showToast(context, R.string.application_not_found);
                return coroutineIntrinsics;
            case 1: {
                String str;
                // Links without an http(s) scheme get "http://" in front
                if (!StringUtils.startsWith("https://www.youtube.com/watch?v=p_8oHwz5T3o", "https://", true)
                        && !StringUtils.startsWith("https://www.youtube.com/watch?v=p_8oHwz5T3o", "http://", true)) {
                    str = null;
                } else {
                    str = "https://www.youtube.com/watch?v=p_8oHwz5T3o";
                }
                // The fixed link already starts with a scheme, so str keeps it and the concat
                // fallback is not used.
                String str2 = str == null ? "http://".concat("https://www.youtube.com/watch?v=p_8oHwz5T3o") : str;
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str2));
                intent2.addCategory("android.intent.category.BROWSABLE");
                intent2.addFlags(268435456);
                // Any exception from startActivity, for example when no installed app can handle
                // the link, becomes the not-found toast instead of propagating.
                try {
                    context.startActivity(intent2);
                } catch (Exception unused) {
                    ContextUtils.showToast(context, R.string.application_not_found);
                }
                return coroutineIntrinsics;
            }
            // Cases 2 through 8 behave the same as the default branch.
            case 2:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
            case 3:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
            case 4:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
            case 5:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
            case 6:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
            case 7:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
            case 8:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
            case 9: {
                // Resolves the file relative to the context through FileUtils and passes it to
                // FileHelper.prepare before returning it; case 10 does the same with a second
                // path.
                File file = FileUtils.getFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FileHelper.prepare(file);
                return file;
            }
            case 10: {
                File file2 = FileUtils.getFile(context, "firebaseSessions/sessionDataStore.data");
                FileHelper.prepare(file2);
                return file2;
            }
            case 11: {
                // Finishes only when the context resolves to an Activity; otherwise nothing
                // happens and Unit is still returned.
                Activity activity = ContextUtils.getActivity(context);
                if (activity != null) {
                    activity.finish();
                }
                return coroutineIntrinsics;
            }
            case 12: {
                Context applicationContext = context.getApplicationContext();
                // Asks the application context for its own application context and falls back to
                // the first one if that returns null.
                Context applicationContext2 = applicationContext.getApplicationContext();
                Context appContext = applicationContext2 != null ? applicationContext2 : applicationContext;
                return new AppContextManager(new AppContextClient(appContext));
            }
            case 13:
                // Gets the raw context, not the application context used by case 12.
                return ContextProviders.create(context);
            default:
                ContextUtils.showToast(context, R.string.permissions_not_granted);
                return coroutineIntrinsics;
        }
    }
}
