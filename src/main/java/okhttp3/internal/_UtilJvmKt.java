/*
 * JVM helpers for US-locale formatting, draining a source within a deadline, turning HTTP/2 header
 * entries into Headers, and building immutable lists from arrays.
 */
package okhttp3.internal;

import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.internal.http2.Header;

import unnamed.ByteSequence;
import unnamed.DataBuffer;
import unnamed.DataSource;
import unnamed.EmptyListSingleton;
import unnamed.TextUtils2;

public final class _UtilJvmKt {

    /**
     * The GMT zone, which has no offset, serves as UTC.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    /**
     * Derived from the class name: "okhttp3.OkHttpClient" loses its prefix and its "Client"
     * suffix, giving "OkHttp".
     */
    public static final String okHttpName = TextUtils2.removeSuffix(TextUtils2.removePrefix(OkHttpClient.class.getName(), "okhttp3."), "Client");

    public static final String format(String format, Object... args) {
        // Locale.US keeps digits and separators the same whatever the device locale.
        return String.format(Locale.US, format, Arrays.copyOf(args, args.length));
    }

    // Reads and discards everything from the source, giving up once the timeout in milliseconds has passed.
    public static final boolean b(DataSource source, int timeout) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long start = System.nanoTime();
        // Time left on any existing deadline, measured from start, or Long.MAX_VALUE when there is
        // none.
        long previousDeadline = source.timeout().hasDeadline ? source.timeout().getDeadlineNanoTime() - start : Long.MAX_VALUE;
        // The earlier deadline wins: 2 s left and a 500 ms timeout give start plus 500 ms.
        source.timeout().setDeadlineNanoTime(start + Math.min(previousDeadline, timeUnit.toNanos(timeout)));
        try {
            DataBuffer buffer = new DataBuffer();
            while (source.read(8192L, buffer) != -1L) {
                // Clearing after each read of up to 8192 bytes keeps memory flat while reading to
                // end of stream.
                buffer.clear();
            }
        } catch (Throwable th) {
            // The prior deadline is restored on failure too; a timeout surfaces as
            // InterruptedIOException and yields false, while other errors are rethrown.
            if (previousDeadline == Long.MAX_VALUE) {
                source.timeout().clearDeadline();
            } else {
                source.timeout().setDeadlineNanoTime(start + previousDeadline);
            }
            if (th instanceof InterruptedIOException) {
                return false;
            }
            throw th;
        }
        if (previousDeadline != Long.MAX_VALUE) {
            source.timeout().setDeadlineNanoTime(start + previousDeadline);
            return true;
        }
        source.timeout().clearDeadline();
        return true;
    }

    public static final Headers toHeaders(List list) {
        Headers.Builder builder = new Headers.Builder();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return new Headers((String[]) builder.namesAndValues.toArray(new String[0]));
            }
            Header header = (Header) it.next();
            ByteSequence name = header.name;
            ByteSequence value = header.value;
            String nName = name.utf8();
            String nValue = value.utf8();
            nValue.getClass();
            builder.namesAndValues.add(nName);
            // Pairs are appended straight to the builder's list; names stay as decoded while
            // values are trimmed.
            builder.namesAndValues.add(TextUtils2.trim(nValue).toString());
        }
    }

    public static final List d(Object[] objArr) {
        // Null or empty gives the shared empty list and one element a singleton; larger arrays are
        // cloned so later writes to the caller's array don't show in the list.
        if (objArr != null && objArr.length != 0) {
            if (objArr.length == 1) {
                return Collections.singletonList(objArr[0]);
            }
            Object[] copy = (Object[]) objArr.clone();
            return Collections.unmodifiableList(Arrays.asList(copy));
        }
        return EmptyListSingleton.INSTANCE;
    }

}
