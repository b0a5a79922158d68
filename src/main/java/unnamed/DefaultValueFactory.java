/*
 * One Provider2 whose kind, fixed at construction, picks what invoke builds: default offsets and
 * states, scroll and animation holders, a location request batch, a logging provider,
 * serialization descriptors for route and tab objects, a polymorphic module, a random UUID, or an
 * empty state map. Several kinds read a composition local key and then return null or a constant.
 * Kinds 2 and 6 throw to report a missing composition local, and any kind outside 0 to 28 builds
 * an empty StateMapHolder.
 */
package unnamed;

import android.os.WorkSource;

import androidx.compose.animation.core.Animatable;

import com.google.android.gms.location.LocationRequest;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultValueFactory implements Provider2 {
    /**
     * Set once per instance; each invoke builds a new value for this kind, except kinds that
     * return a shared constant or singleton.
     */
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new IntOffset(0, 0);
            case 1:
                // Reading a static field here initializes its class if needed, but the value is
                // discarded; kinds 1, 3, 4 and 7 return null, and kinds 5, 12, 22 and 25 return a
                // fixed value in the same way.
                LocalKey lifecycleLocal = LifecycleProvider.local;
                return null;
            case 2:
                // Kinds 2 and 6 never yield a value: every call throws IllegalStateException
                // naming the missing composition local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 3:
                LocalKey binderLocal = LifecycleBinder.local;
                return null;
            case 4:
                LocalKey scopeLocal = LifecycleScopeProvider.local;
                return null;
            case 5:
                CompositionLocalKey localKey = ColorKt.CreationExtras;
                return ColorScheme.EMPTY;
            case 6:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 7:
                LocalKey viewLocal = ViewProviders.viewLocal;
                return null;
            case 8:
                ArrayList arrayList = new ArrayList();
                // Validates priority 100, the same value passed as the request's first argument
                // below.
                PriorityCheck.validate(100);
                // Math.max of 0 and 0 is 0, so the max delay passed on is 0.
                long maxDelay = Math.max(0L, 0L);
                WorkSource workSource = new WorkSource(null);
                LocationRequest locationRequest = new LocationRequest(100, 0L, 0L, maxDelay, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, 0L, 0, 0, false, workSource, null);
                arrayList.add(locationRequest);
                // The batch holds exactly one request, and both of its boolean flags are false.
                return new LocationRequestBatch(arrayList, false, false);
            case 9:
                LogConfig logConfig = new LogConfig(18);
                try {
                    // If the platform Log class cannot be loaded, the catch returns the plain
                    // provider without an adapter.
                    Class<?> logClass = Class.forName("android.util.Log");
                    // The adapter around the Log class is used only when the current log backend
                    // is a LogTree; any other backend gets the plain provider.
                    return !(LogEnvironment.current().backend() instanceof LogTree) ? new LogProvider(logConfig) : new LogProvider(new LogAdapter(logClass, logConfig));
                } catch (ClassNotFoundException e) {
                    return new LogProvider(logConfig);
                }
            case 10:
                return new ObjectDescriptor("com.ua.selvirex.antitheft.screens.MapRoute", MapRouteScreen.INSTANCE, new Annotation[0]);
            case 11:
                Log2.INSTANCE.log("onMyLocationButtonClick");
                return Boolean.TRUE;
            case 12:
                CompositionLocalKey locationLocal = MyLocationState.local;
                return Boolean.FALSE;
            case 13:
                return NavigationState.DEFAULT;
            case 14:
                KClass baseClass = ReflectionFactory.kotlinClass(MenuTab.class);
                // kClassArr and kSerializerRefArr must stay in the same order, so the class at
                // index i matches the descriptor at index i.
                KClass[] kClassArr = {ReflectionFactory.kotlinClass(BluetoothSearchTab.class), ReflectionFactory.kotlinClass(GlobalSearchTab.class), ReflectionFactory.kotlinClass(SettingsTab.class), ReflectionFactory.kotlinClass(SmartSearchTab.class)};
                KSerializerRef[] kSerializerRefArr = new KSerializerRef[4];
                kSerializerRefArr[0] = new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.BluetoothSearch", BluetoothSearchTab.INSTANCE, new Annotation[0]);
                kSerializerRefArr[1] = new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.GlobalSearch", GlobalSearchTab.INSTANCE, new Annotation[0]);
                kSerializerRefArr[2] = new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.Settings", SettingsTab.INSTANCE, new Annotation[0]);
                kSerializerRefArr[3] = new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.SmartSearch", SmartSearchTab.INSTANCE, new Annotation[0]);
                return new SealedClassDescriptor(baseClass, kClassArr, kSerializerRefArr, new Annotation[0]);
            case 15:
                // Kinds 15 to 18 each build one tab descriptor with the same serial name and
                // instance as the matching entry of kind 14.
                return new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.BluetoothSearch", BluetoothSearchTab.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.GlobalSearch", GlobalSearchTab.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.Settings", SettingsTab.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectDescriptor("com.ua.selvirex.antitheft.screens.tabs.MenuTab.SmartSearch", SmartSearchTab.INSTANCE, new Annotation[0]);
            case 19:
                // Each call returns a new random UUID.
                return UUID.randomUUID();
            case 20:
                return new DefaultHolder();
            case 21:
                PolymorphicModuleBuilder polymorphicModuleBuilder = new PolymorphicModuleBuilder(1);
                polymorphicModuleBuilder.add(ReflectionFactory.kotlinClass(ApiRequest.class), new ContextualRegistrar(2));
                // The module has one contextual registrar registered for ApiRequest.
                return polymorphicModuleBuilder.build();
            case 22:
                float unspecified = Color.Unspecified;
                return EmptyContent.INSTANCE;
            case 23:
                return new VisibilityHolder(VisibilityState.Visible);
            case 24:
                return new ScrollState();
            case 25:
                CoroutineDispatcher dispatcherConfig = DispatcherDefaults.config;
                return DispatcherHolder.dispatcher;
            case 26:
                // Each call creates a new Animatable starting at 0.0f, so callers that need one
                // shared animation must keep the returned state.
                return new SnapshotMutableState(new Animatable(Float.valueOf(0.0f), CoroutineRunner.floatConverter, null, 12));
            case 27:
                return new ScrollOffsetState();
            case 28:
                return new ObjectDescriptor("com.ua.selvirex.antitheft.screens.RootRoute", RootRoute.INSTANCE, new Annotation[0]);
            default:
                // Any kind outside 0 to 28, negatives included, gets a new empty StateMapHolder
                // backed by a LinkedHashMap, which keeps insertion order.
                return new StateMapHolder(new LinkedHashMap());
        }
    }
}
