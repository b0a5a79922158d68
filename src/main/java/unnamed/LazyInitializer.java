/*
 * Resolves one of three dependencies from the global Koin container each time invoke is called.
 * index picks the type, and any index other than 0 or 1 yields the AppScope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import org.koin.core.context.GlobalContext;

/**
 * The lazy dependencies of FcmListenerService, taken from Koin: 0 the preferences, 1 the work manager handle,
 * 2 the application scope.
 */
public final class LazyInitializer implements Function0 {
    public final Object owner;
    public final int index;

    public LazyInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // Koin must already be started, because GlobalContext.get() fails before startup.
        switch (this.index) {
            case 0:
                return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(PreferencesRepository.class), null, null);
            case 1:
                return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(WorkManagerHandle.class), null, null);
            default:
                return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppScope.class), null, null);
        }
    }
}
