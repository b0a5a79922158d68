/*
 * Bundles several unrelated single-method behaviours into one class. The integer kind chosen at
 * construction selects the branch taken in h, l and toString; most other overrides ignore kind.
 * The companion holds shared instances built with fixed kinds. It also holds a static reader for
 * unknown fields of protocol-buffer wire data, which recurses into groups. Other members copy byte
 * ranges, compute window bounds that include the navigation bar, gate log output under the
 * FirebaseCrashlytics tag, register handlers on a client object, and resolve an executor from a
 * container.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.ua.selvirex.antitheft.R
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Executor

/**
 * kind changes behaviour only for 2, 7 and 11 in h, for 12 and 15 in l, and for 16 in toString.
 * Every other value takes the default branch of each.
 */
class AppHelper(@JvmField val kind: Int) : a60, e46, j80, ln0, fi0, k66, pa0, SuccessContinuation<Void?, Boolean> {

    /**
     * Builds an instance with kind 23, which takes the default branch everywhere. The three
     * expressions that follow are evaluated only for their side effects, and their results are
     * discarded.
     */
    constructor() : this(23) {
        r65(16)
        js4.a
        wk3()
    }

    companion object {
        /**
         * The class has no field besides kind, so each of these shared instances behaves the same
         * on every call.
         */
        @JvmField
        val identityAdapter = AppHelper(1)

        @JvmField
        val colorAdapter = AppHelper(2)

        @JvmField
        val tripleAdapter = AppHelper(3)

        @JvmField
        val quadAdapter = AppHelper(4)

        @JvmField
        val defaultLayoutDirection: ms2 = ms2.Ltr

        /**
         * Returned by b whatever the kind.
         */
        @JvmField
        val unitScale = ya1(1.0f, 1.0f)

        @JvmField
        val fifthAdapter = AppHelper(5)

        /**
         * All four coordinates are NaN, so any ordering or equality comparison against them is
         * false.
         */
        @JvmField
        val emptyBounds = FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val seventhAdapter = AppHelper(7)

        @JvmField
        val eighthAdapter = AppHelper(8)

        @JvmField
        val ninthAdapter = AppHelper(9)

        @JvmField
        val nullAdapterOne = nw3(1)

        @JvmField
        val nullAdapterZero = nw3(0)

        @JvmField
        val pointAdapter = AppHelper(11)

        @JvmField
        val twelfthAdapter = AppHelper(12)

        @JvmField
        val thirteenthAdapter = AppHelper(13)

        @JvmField
        val fourteenthAdapter = AppHelper(14)

        @JvmField
        val fifteenthAdapter = AppHelper(15)

        @JvmField
        val sixteenthAdapter = AppHelper(16)

        @JvmField
        val seventeenthAdapter = AppHelper(17)

        @JvmField
        val eighteenthAdapter = AppHelper(18)

        @JvmField
        val twentiethAdapter = AppHelper(20)

        /**
         * Casts message to lm6 and returns its zzc object. If zzc is still the very instance
         * ro6.f, the result of ro6.a() is stored into zzc first and returned instead. A message
         * that is not an lm6 throws ClassCastException.
         */
        @JvmStatic
        fun unknownFieldsOf(message: Any?): ro6 {
            val lm = message as lm6
            var fields = lm.zzc
            if (fields === ro6.f) {
                fields = ro6.a()
                lm.zzc = fields
            }
            return fields
        }

        /**
         * Reads one field whose tag is already in reader.b, splitting it into field number (tag
         * ushr 3) and wire type (low three bits). The value goes to target's d under the rebuilt
         * tag. Returns true when a field was consumed and false to stop the caller's loop.
         * Example: tag 18 gives field 2 with wire type 2.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseField(depth: Int, reader: gh0, target: Any?): Boolean {
            val input = reader.e as ul6
            val tag = reader.b
            val fieldNumber = tag ushr 3
            val wireType = tag and 7
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 4) {
                                // Wire type 5 is a 32-bit fixed value. As in the type 0 and 1
                                // branches, reader.v receives the wire type before the value is
                                // read.
                                if (wireType == 5) {
                                    reader.v(5)
                                    val fixed32 = input.u()
                                    (target as ro6).d(5 or (fieldNumber shl 3), fixed32)
                                    return true
                                }
                                // Wire types 6 and 7 are not defined by the wire format, so
                                // p86.a() is called and the field is rejected.
                                p86.a()
                                return false
                            }
                            // Wire type 4 closes a group. Inside a group it returns false so the
                            // enclosing loop stops and checks the tag. At depth 0 there is no open
                            // group, so it is reported as a mismatch.
                            if (depth != 0) {
                                return false
                            }
                            p86.p("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        // Wire type 3 opens a group: nested fields are parsed into a fresh object
                        // until reader.G() returns Int.MAX_VALUE or a nested call returns false.
                        val group = ro6.a()
                        val startTag = fieldNumber shl 3
                        val nextDepth = depth + 1
                        // Nesting is capped: a group opened at depth 99 makes nextDepth 100 and is
                        // rejected instead of recursing further.
                        if (nextDepth < 100) {
                            while (reader.G() != Int.MAX_VALUE && parseField(nextDepth, reader, group)) {
                            }
                            // The stopping tag must be the end-group tag of the same field. For
                            // field 2 that is 2 shl 3 or 4 = 20, and the group is then stored
                            // under 2 shl 3 or 3 = 19.
                            if ((startTag or 4) == reader.b) {
                                if (group.e) {
                                    group.e = false
                                }
                                (target as ro6).d(startTag or 3, group)
                                return true
                            }
                            p86.p("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        p86.p("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        return false
                    }
                    // Wire type 2 is length-delimited; the payload from c0 is stored under the tag
                    // with type bits 2.
                    val bytes = reader.c0()
                    (target as ro6).d((fieldNumber shl 3) or 2, bytes)
                    return true
                }
                // Wire type 1 is a 64-bit fixed value, read with t.
                reader.v(1)
                val fixed64 = input.t()
                (target as ro6).d((fieldNumber shl 3) or 1, fixed64)
                return true
            }
            // Wire type 0 is a varint, and fieldNumber shl 3 already carries type bits 0.
            reader.v(0)
            val varint = input.r()
            (target as ro6).d(fieldNumber shl 3, varint)
            return true
        }
    }

    /**
     * Returns a new array of exactly length bytes copied from offset. arraycopy throws
     * IndexOutOfBoundsException when offset + length exceeds source.size, and a length of 0 yields
     * an empty array.
     */
    override fun a(source: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    override fun b(): va1 {
        return unitScale
    }

    /**
     * When the view is attached, a lifecycle owner must be found in its view tree, and the result
     * is built by l66.a from that owner's l(); a missing owner goes to ErrorHelper.fail. Before
     * attachment it instead adds an attach-state listener, stores u9(10, view, listener) in the
     * ei4 holder's a field, and returns hd wrapping that holder.
     */
    override fun c(view: l0): h12? {
        if (view.isAttachedToWindow) {
            val owner = h76.a(view)
            if (owner != null) {
                return l66.a(view, owner.l())
            }
            ErrorHelper.fail("View tree for $view has no ViewTreeLifecycleOwner")
            Unreachable.raise()
            return null
        }
        val disposer = ei4()
        val listener = s52(view, disposer, 1)
        view.addOnAttachStateChangeListener(listener)
        disposer.a = u9(10, view, listener)
        return hd(disposer, 18)
    }

    override fun d(): Long {
        return 9205357640488583168L
    }

    /**
     * android.util.Log levels 4 and above (INFO, WARN, ERROR, ASSERT) always pass. DEBUG and
     * VERBOSE pass only when Log.isLoggable enables them for the tag.
     */
    fun isLoggable(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Outside multi-window mode, adds the navigation bar height to whichever edge then equals the
     * real display size, checking bottom first. Example: bottom 2280, bar 120 and real height 2400
     * give bottom 2400, and right is left alone. If neither edge matches, or in multi-window mode,
     * the getRectSize result is returned unchanged.
     */
    override fun f(activity: Activity): Rect {
        val rect = Rect()
        val defaultDisplay = activity.windowManager.defaultDisplay
        defaultDisplay.getRectSize(rect)
        if (!activity.isInMultiWindowMode) {
            val point = Point()
            defaultDisplay.getRealSize(point)
            val resources = activity.resources
            // A missing platform dimension gives identifier 0, so 0 is added and the rect changes
            // only where it already equals the real size.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val dimensionPixelSize = if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
            val bottom = rect.bottom + dimensionPixelSize
            if (bottom == point.y) {
                rect.bottom = bottom
                return rect
            }
            val right = rect.right + dimensionPixelSize
            if (right == point.x) {
                rect.right = right
            }
        }
        return rect
    }

    /**
     * Writes only when isLoggable(3) enables DEBUG for the tag.
     */
    fun logDebug(message: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    override fun getLayoutDirection(): ms2 {
        return defaultLayoutDirection
    }

    /**
     * The shape read depends on kind: a color for 2, a rounded scaled number for 7, a PointF for
     * 11, and for every other kind a scaled pair divided by 100.
     */
    override fun h(reader: qo2, scale: Float): Any? {
        var isArray = false
        when (kind) {
            2 -> {
                if (reader.M() == 1) {
                    isArray = true
                }
                // When M() reports token 1, the components are wrapped, so c() is called before
                // reading them and o() after.
                if (isArray) {
                    reader.c()
                }
                var red = reader.J()
                var green = reader.J()
                var blue = reader.J()
                // Alpha is read only if M() reports token 7 after blue; otherwise it defaults to
                // 1.0.
                var alpha = if (reader.M() == 7) {
                    reader.J()
                } else {
                    1.0
                }
                if (isArray) {
                    reader.o()
                }
                // Components are treated as 0..1 fractions only when red, green and blue are all
                // at most 1.0. For example, 0.5, 0.5, 0.5 with the default alpha become 127, 127,
                // 127, 255, since toInt truncates 127.5. Any component above 1.0 leaves every
                // value as read, alpha included.
                if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
                    red *= 255.0
                    green *= 255.0
                    blue *= 255.0
                    if (alpha <= 1.0) {
                        alpha *= 255.0
                    }
                }
                return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
            }

            // Math.round on a Float yields an Int; 2.4 with scale 2.0 gives 4.8, which rounds to
            // 5.
            7 -> return Math.round(zo2.d(reader) * scale)

            11 -> {
                // Tokens 1 and 3 both go through zo2.b. Token 7 reads two numbers directly and
                // skips further values with Q while D() is true. Any other token reports failInput
                // and yields null.
                val token = reader.M()
                val point: PointF?
                if (token == 1) {
                    point = zo2.b(reader, scale)
                } else if (token == 3) {
                    point = zo2.b(reader, scale)
                } else if (token == 7) {
                    point = PointF(reader.J().toFloat() * scale, reader.J().toFloat() * scale)
                    while (reader.D()) {
                        reader.Q()
                    }
                } else {
                    ErrorReporter.failInput("Cannot convert json to point. Next token is " + ta1.v(token))
                    point = null
                }
                return point
            }

            else -> {
                // As in the color branch, token 1 means the pair is wrapped, and any values after
                // x and y are skipped before o() closes it.
                if (reader.M() == 1) {
                    isArray = true
                }
                if (isArray) {
                    reader.c()
                }
                val x = reader.J().toFloat()
                val y = reader.J().toFloat()
                while (reader.D()) {
                    reader.Q()
                }
                if (isArray) {
                    reader.o()
                }
                // Both coordinates are divided by 100: x 50 and y 200 with scale 1.0 give 0.5 and
                // 2.0.
                return hs4(x / 100.0f * scale, y / 100.0f * scale)
            }
        }
    }

    /**
     * Looks up the Executor registered under the g10 qualifier and passes it to o31.s. A result
     * that is not an Executor throws ClassCastException at the cast.
     */
    override fun i(container: pi0): Any? {
        val executor = container.i(qf4(g10::class.java, Executor::class.java))
        return o31.s(executor as Executor)
    }

    /**
     * The handler is cast to a three-argument function for kinds 12 and 15 and to a five-argument
     * function otherwise, so a handler of the wrong arity throws ClassCastException. Kind 12
     * registers c6 on client.e at wb2.o. Kind 15 appends an ia2 interceptor to the list of the uc2
     * returned by gb2.a. Other kinds register s8 on client.d at wb2.l.
     */
    override fun l(client: pa2, handler: ij5) {
        when (kind) {
            12 -> {
                val block = handler as Function3<Any?, Any?, Any?, Any?>
                client.e.g(wb2.o, c6(block, null, 2))
                return
            }

            15 -> {
                val block = handler as Function3<Any?, Any?, Any?, Any?>
                // Evaluated only for its side effect; the value is discarded.
                uc2.b
                val send = gb2.a(client) as uc2
                val interceptor = ia2(block, client, null)
                send.a.add(interceptor)
                return
            }

            else -> {
                val block = handler as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                client.d.g(wb2.l, s8(block, null, 6))
                return
            }
        }
    }

    fun logVerbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Level 5 always passes isLoggable, so warnings are written whatever Log.isLoggable reports
     * for the tag.
     */
    fun logWarning(message: String, exception: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }

    /**
     * Ignores the previous task's result and returns an already-completed Task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Only kind 16 has its own label; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "Start"
            else -> super.toString()
        }
    }
}
