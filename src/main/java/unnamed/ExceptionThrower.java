/*
 * Central throw helpers: each static method builds one exception, often with a message assembled
 * from its arguments, and throws it, so none of them returns normally. Checked exceptions such as
 * IOException and GeneralSecurityException go through sneakyThrow, which lets callers leave them
 * out of their throws clauses. The methods that declare zzaeg, zzhb and zzaeh throw those directly
 * instead. As a CodecProvider the class also offers a single DefaultCodec.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ExceptionThrower implements CodecProvider {
    @Override
    public Codec[] getProviders() {
        // Every call builds a fresh array holding one new DefaultCodec.
        return new Codec[]{new DefaultCodec()};
    }

    public static void throwDefaultException() throws zzaeg {
        throw new zzaeg();
    }

    public static void throwNegativeSizeError(int capacity, int size) {
        // capacity only presizes the builder and does not appear in the message.
        throw new IllegalStateException(new StringBuilder(capacity).append("serialized size must be non-negative, was ").append(size).toString());
    }

    public static void throwCodedException(int length1, int length2, Throwable cause) {
        throw sneakyThrow(new zzce(length1, length2, cause));
    }

    public static void throwNullSubfield(int currentSource, Object currentSourcei) {
        throw new IllegalStateException("Source subfield " + currentSource + " is present but null: " + currentSourcei.toString());
    }

    public static void throwParameterCountMismatch(Object version, int count, int numberOfParameters, Object version1) {
        // The leading empty string turns the + chain into string concatenation, so for ("a", 2, 3,
        // "b") the message is "ab2 parameters found 3".
        throw new IllegalArgumentException("" + version + version1 + count + " parameters found " + numberOfParameters);
    }

    public static void throwIoException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIllegalArgumentFromParts(String prefix, long value, Object middle, int count, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(middle).append(count).append(suffix).toString());
    }

    public static void wrapInRemoteException(Throwable cause) {
        throw new RuntimeRemoteException(cause);
    }

    public static void throwInvalidWireType() {
        throw sneakyThrow(new zznm("Protocol message tag had invalid wire type."));
    }

    public static void throwLengthTooLarge(int length, int limit) {
        throw new IllegalArgumentException("Length too large: " + length + limit);
    }

    public static void throwSecurityException(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwBillingError(String message) throws zzhb {
        throw new zzhb(message);
    }

    public static void throwRecaptchaError(String input) {
        throw sneakyThrow(new zznn(input));
    }

    public static void throwMeasurementError(String message) throws zzaeh {
        throw new zzaeh(message);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so no check runs and the original Throwable propagates
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
