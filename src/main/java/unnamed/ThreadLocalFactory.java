/*
 * A ThreadLocal whose per-thread initial value is picked by kind. The choices are a frame-clock
 * context for a looper thread, Random, Path or PathMeasure, a four-float array, a Boolean, Long or
 * counter, a UTC date formatter, AES ciphers in several modes from a shared provider, a
 * SecureRandom found through a fallback chain, or a per-thread state registered in a shared cache.
 * initialValue runs on a thread's first get, so each thread gets its own SimpleDateFormat, Cipher
 * and similar stateful objects. A failure to obtain a cipher is logged and leaves null as that
 * thread's value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int kind;

    public ThreadLocalFactory(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        int i = this.kind;
        Random random;
        Object obj;

        switch (i) {
            case 0:
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // The calling thread must have a Looper; otherwise the error is reported and null
                // is returned.
                if (looper != null) {
                    Handler handler = SnapshotStates.handlerFor(looper);
                    FrameCallbackDispatcher dispatcher = new FrameCallbackDispatcher(choreographer, handler);
                    // The dispatcher and its frameClock are joined into one combined context
                    // element.
                    return ContextCombiner.plus(dispatcher, dispatcher.frameClock);
                }
                ErrorReporter.report("no Looper on this thread");
                return null;
            case 1:
                return new Random();
            case 2:
                return new PathMeasure();
            case 3:
                return new Path();
            case 4:
                return new Path();
            case 5:
                return new float[4];
            case 6:
                return Boolean.FALSE;
            case 7:
                Counter counter = new Counter();
                counter.value = 0;
                return counter;
            case 8:
                // The formatter works to second precision with a literal T, no zone suffix and
                // English-locale output.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                GregorianCalendar gregorianCalendar = new GregorianCalendar(timeZone);
                // A gregorian change at the earliest possible date makes the calendar apply
                // Gregorian rules to every date, with no switch to Julian rules.
                gregorianCalendar.setGregorianChange(new Date(Long.MIN_VALUE));
                dateFormat.setCalendar(gregorianCalendar);
                return dateFormat;
            case 9:
                return 0L;
            case 10:
                try {
                    return (Cipher) CipherRegistry.instance.provider.getCipher("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.log(e);
                    return null;
                }
            case 11:
                try {
                    Cipher cipher = (Cipher) CipherRegistry.instance.provider.getCipher("AES/GCM-SIV/NoPadding");
                    // A GCM-SIV cipher is returned only if CipherChecks.isValid accepts it;
                    // otherwise null is returned without logging.
                    if (CipherChecks.isValid(cipher)) {
                        return cipher;
                    }
                    return null;
                } catch (GeneralSecurityException e) {
                    CryptoErrors.log(e);
                    return null;
                }
            case 12:
                // The fallback chain for SHA1PRNG is: first the provider from findProvider, then a
                // Conscrypt provider, and finally a plain SecureRandom if both fail.
                final Provider defaultProvider = CoroutineUtils.findProvider();
                random = null;
                if (defaultProvider != null) {
                    try {
                        random = SecureRandom.getInstance("SHA1PRNG", defaultProvider);
                    } catch (GeneralSecurityException e) {
                        random = null;
                    }
                }
                if (random == null) {
                    try {
                        // The Conscrypt provider is created through reflection; any Throwable,
                        // such as the class being absent, leaves obj null.
                        obj = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", new Class[0]).invoke(null, null);
                    } catch (Throwable th2) {
                        obj = null;
                    }

                    if (obj != null) {
                        try {
                            random = SecureRandom.getInstance("SHA1PRNG", (Provider) obj);
                        } catch (GeneralSecurityException e2) {
                            random = null;
                        }
                    }
                    if (random == null) {
                        random = new SecureRandom();
                    }
                }
                // Drawing one value makes the generator seed itself before it is handed out.
                random.nextLong();
                return random;
            case 13:
                try {
                    return (Cipher) CipherRegistry.instance.provider.getCipher("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.log(e);
                    return null;
                }
            case 14:
                CoroutineRunner.checkThread(Thread.currentThread());
                ThreadState threadState = new ThreadState();
                threadState.active = false;
                threadState.value = null;
                Thread thread = Thread.currentThread();
                // Synchronized because threads may run initialValue at the same time and all write
                // to the shared CACHE.
                synchronized (ThreadStateCache.CACHE) {
                    ThreadStateCache.CACHE.put(thread, threadState);
                }
                return threadState;
            case 15:
                try {
                    return (Cipher) CipherRegistry.instance.provider.getCipher("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.log(e);
                    return null;
                }
            case 16:
                try {
                    return (Cipher) CipherRegistry.instance.provider.getCipher("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e2) {
                    CryptoErrors.log(e2);
                    return null;
                }
            case 17:
                try {
                    return (Cipher) CipherRegistry.instance.provider.getCipher("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    CryptoErrors.log(e);
                    return null;
                }
            // Kinds above 17, and negative kinds, fall through to a new Random, the same as kind
            // 1.
            default:
        }
        return new Random();
    }
}
