/*
 * Zero-argument provider that returns a fixed value or factory result chosen by $id. Ids 0 to 28
 * each give a serializer, a fresh state object, a default style or color value, or a constant.
 * Most cases build a new object on each call.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.ua.selvirex.antitheft.enums.ActivityType;
import com.ua.selvirex.antitheft.enums.BleDeviceType;
import com.ua.selvirex.antitheft.enums.LocationDetectionState;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.KotlinNothingValueException;

public final class ValueSupplier implements Provider2 {
    public final int $id;

    public ValueSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        Method method = null;
        switch (this.$id) {
            case 0:
                // Route serializers pair the qualified name with the single INSTANCE and no
                // annotations.
                return new SingletonSerializer("com.ua.selvirex.antitheft.screens.AboutRoute", AboutRoute.INSTANCE, new Annotation[0]);
            case 1:
                // nextInt(2147418112) gives 0 to 2147418111. Adding 65536 moves the range to 65536
                // through 2147483647, so the result is never below 65536 and never overflows.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 2:
                // Returns a new random UUID string on each call.
                return UUID.randomUUID().toString();
            case 3: {
                CompositionLocalKey local = CompositionLocals.CURRENT;
                return EmptyFallback.INSTANCE;
            }
            case 4: {
                CompositionLocalKey local = StyleLocals.CURRENT;
                return StyleFallback.INSTANCE;
            }
            case 5: {
                CompositionLocalKey local = StyleLocals.CURRENT;
                return StyleDefaults.DEFAULT;
            }
            case 6:
                return new TintColor(ColorMath.fromArgb(1308617531));
            case 7:
                // Each call returns a new mutable state set to false, so callers never share it.
                return UiKit.mutableState(Boolean.FALSE);
            case 8: {
                CompositionLocalKey local = ContentLocals.CURRENT;
                return null;
            }
            case 9:
                // Starts the int state at -1.
                return new IntStateHolder(-1);
            case 10:
                return new SingletonSerializer("com.ua.selvirex.antitheft.screens.BluetoothSearchRoute", BluetoothSearchRoute.INSTANCE, new Annotation[0]);
            case 11: {
                // The camera starts at latitude and longitude 0 with zoom, tilt and bearing all 0.
                CameraPosition position = new CameraPosition(new LatLng(0.0, 0.0), 0.0F, 0.0F, 0.0F);
                return new MapCameraState(position);
            }
            case 12:
                return new SingletonSerializer("com.ua.selvirex.antitheft.screens.ChangePasswordRoute", ChangePasswordRoute.INSTANCE, new Annotation[0]);
            case 13: {
                StateContainer container = new StateContainer(26);
                UiKit.mutableState(null);
                UiKit.mutableState(null);
                return container;
            }
            case 14:
                return ColorSchemes.colorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, -1, 65535);
            case 15: {
                CompositionLocalKey local = ColorSchemes.LOCAL_SCHEME;
                return Boolean.TRUE;
            }
            case 16:
                return unitValue;
            case 17: {
                CompositionLocalKey local = ContextLocals.CURRENT;
                return null;
            }
            case 18:
                // Id 18 always throws. It is for a provider that must be given a real value before
                // it is read.
                ComposeErrors.fail("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 19: {
                long color = ColorConstants.DEFAULT;
                // All three slots share the same default color.
                return new ColorTriple(color, color, color);
            }
            case 20:
                return 1.0F;
            case 21:
                // Enum serializers take the qualified enum name and all of its constants in
                // declaration order.
                return new EnumTypeSerializer("com.ua.selvirex.antitheft.enums.LocationDetectionState", LocationDetectionState.values());
            case 22:
                return new EnumTypeSerializer("com.ua.selvirex.antitheft.enums.ActivityType", ActivityType.values());
            case 23:
                return new EnumTypeSerializer("com.ua.selvirex.antitheft.enums.ActivityType", ActivityType.values());
            case 24:
                return new EnumTypeSerializer("com.ua.selvirex.antitheft.enums.BleDeviceType", BleDeviceType.values());
            case 25:
                // Returns a logger named after the client plugin.
                return Loggers.named("io.ktor.client.plugins.SaveBody");
            case 26: {
                float size = DimensionDefaults.SIZE;
                return Boolean.TRUE;
            }
            case 27: {
                float size = DimensionDefaults.SIZE;
                return unitValue;
            }
            case 28:
                return new SingletonSerializer("com.ua.selvirex.antitheft.screens.ForgotPasswordRoute", ForgotPasswordRoute.INSTANCE, new Annotation[0]);
            default:
                // Every id above 28, and any negative id, reaches here. It looks up
                // SQLiteDatabase's hidden getThreadSession method through reflection and makes it
                // accessible.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                // Any Throwable from the lookup or setAccessible is swallowed and the result is
                // null. The lookup is repeated on every call.
                return method;
        }
    }
}
