/*
 * Shared helper that implements several interfaces, most of whose overrides are constants or
 * no-ops; kind picks the branch taken in zza. accept completes a location task through the newest
 * location call the service advertises, and falls back to a direct read. fetchSessionIds collects
 * an installation id and an auth token, each left empty on failure. The companion holds one
 * instance per used kind, small utilities, and removeEntry, which edits a shared linked map
 * through a compare-and-set retry loop.
 */
package unnamed

import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.TaskCompletionSource

open class SdkCallbackHelper : nq4, gq1, tv4, y7, xy0, mn1, qw6, qj4 {
    val kind: Int

    /**
     * This constructor ignores both arguments and always sets kind to 14.
     */
    constructor(owner: wm2, options: y12) {
        kind = 14
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun a(): Boolean {
        return true
    }

    /**
     * Completes the task with the current location, using the newest call the
     * location service supports and falling back to the last known location.
     */
    override fun accept(api: Any?, taskSource: Any?) {
        (taskSource as TaskCompletionSource<Location?>).apply {
            val client: qw = api as v37
            val request = cs2(Long.MAX_VALUE, 0, false, null)
            val availableFeatures = client.g()
            var cr: cr1? = null
            if (availableFeatures != null) {
                for (index in availableFeatures.indices) {
                    if ("location_updates_with_callback" == availableFeatures[index].a) {
                        cr = availableFeatures[index]
                        break
                    }
                }
                // The first feature whose name matches is used only when its x() version is at
                // least 1; otherwise the next call is tried.
                if (cr != null && cr.x() >= 1L) {
                    val service: gf6 = client.m() as gw7
                    // The callback is given the task source, and this path returns without calling
                    // setResult itself.
                    val callback = f27(1, this)
                    val holder = j47(4, null, callback, null, null)
                    val parcel: Parcel = service.V()
                    ox6.b(parcel, request)
                    ox6.b(parcel, holder)
                    service.X(parcel, 90)
                    return
                }
            }
            val availableFeatures1 = client.g()
            cr = null
            if (availableFeatures1 != null) {
                for (index in availableFeatures1.indices) {
                    val feature = availableFeatures1[index]
                    if ("get_last_location_with_request" == feature.a) {
                        cr = feature
                        break
                    }
                }
                if (cr != null && cr.x() >= 1L) {
                    val service: gf6 = client.m() as gw7
                    val callback = f27(1, this)
                    val parcel: Parcel = service.V()
                    ox6.b(parcel, request)
                    parcel.writeStrongBinder(callback)
                    service.X(parcel, 82)
                    return
                }
            }
            // This fallback runs when neither feature qualifies: the reply parcel is read as a
            // possibly null Location and recycled, and the value becomes the task result, so a
            // missing location completes the task with null.
            val service: gf6 = client.m() as gw7
            val parcel: Parcel = service.W(service.V(), 7)
            val location = ox6.a(parcel, Location.CREATOR) as Location?
            parcel.recycle()
            setResult(location)
        }
    }

    override fun b(holder: bi2?, buffer: v31?, flags: Int): Int {
        buffer!!.b = 4
        return -4
    }

    override fun c() {
    }

    override fun d() {
    }

    override fun e(position: Long): Int {
        return 0
    }

    /**
     * Each lookup has its own try, so a failure leaves only its own value empty and logs a
     * warning; the other value is still returned. A null installation id also keeps the empty
     * default.
     */
    suspend fun fetchSessionIds(provider: ts1): Any {
        var installationId = ""
        val authToken: String = try {
            val sessions = provider as ss1
            val task = sessions.d()
            (vj7.u(task) as `is`).a
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            ""
        }

        try {
            val id = vj7.u((provider as ss1).c()) as String?
            if (id != null) {
                installationId = id
            }
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }

        return xi2(installationId, authToken)
    }

    override fun j(id: Int, type: Int): wt5 {
        return if1()
    }

    override fun k(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Fills rect with the whole display size from the view's resources, anchored at 0,0; both
     * arguments must be non-null.
     */
    fun getDisplayBounds(view: View?, rect: Rect?) {
        val displayMetrics: DisplayMetrics = view!!.getResources().getDisplayMetrics()
        rect!!.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    fun onSelectionChanged(target: v74?, first: Int, second: Int) {
    }

    override fun n(value: vu4?) {
    }

    /**
     * Kind 26 returns a boolean flag read through tp6; every other kind returns, as a Long, the
     * value hp6.a.H gives for the named measurement setting.
     */
    override fun zza(): Any {
        return when (kind) {
            26 /* TYPE_26 */ -> {
                mp6.b.a.a as tp6
                tp6.a.get() as Boolean
            }
            else -> {
                b87.a
                fp6.b.get()
                hp6.a.H(
                    "measurement.app_uninstalled_additional_ad_id_cache_time",
                    3600000L,
                    1
                ).get() as Long
            }
        }
    }

    companion object {
        /**
         * Rounds up to the nearest power of two, returning at least 4.
         */
        @JvmStatic
        fun roundUpToPowerOfTwo(i: Int): Int {
            // Copies the highest set bit of i - 1 into every lower bit, giving 2^k - 1, then adds
            // one. For i = 5 this goes 4, 6, 7 and gives 8, and an exact power such as 8 stays 8.
            var value = i
            --value
            value = (value ushr 1) or value
            value = (value ushr 2) or value
            value = (value ushr 4) or value
            value = value ushr 8 or value
            value = value ushr 16 or value
            // Results below 4 are raised to 4: i = 3 gives 3 here and returns 4, and i = 0 gives
            // -1 here and also returns 4.
            if (value < 4) {
                return 4
            }
            return value + 1
        }

        @JvmField
        val TYPE_22 = SdkCallbackHelper(22)
        @JvmField
        val TYPE_26 = SdkCallbackHelper(26)
        @JvmField
        val TYPE_27 = SdkCallbackHelper(27)
        @JvmField
        val TYPE_29 = SdkCallbackHelper(29)

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread without a looper gets null from myLooper, which does not equal the main
            // looper, so it reports false.
            return Looper.myLooper() === Looper.getMainLooper()
        }

        @JvmStatic
        fun isNotClassFile(path: z04): Boolean {
            // The name is cut after a separator found with b.a, or else with b.b. With neither
            // present and c() non-null, a name whose b() is 2 becomes sa0.d. The result is the
            // negation of lg5.q0 on that name with ".class".
            var name = path.a
            var separatorIndex = sa0.i(name, b.a)
            if (separatorIndex == -1) {
                separatorIndex = sa0.i(path.a, b.b)
            }
            if (separatorIndex != -1) {
                name = sa0.m(name, separatorIndex + 1, 0, 2)
            } else if (path.c() != null && name.b() == 2) {
                name = sa0.d
            }
            return !lg5.q0(name.n(), ".class", true)
        }

        @JvmStatic
        fun removeEntry(key: h61?) {
            var stateFlow: ne5
            var current: b34
            var updated: b34
            // The loop retries until the compare-and-set on oh4.z succeeds against the value read
            // at the top. When the key is absent, updated is the same object as current and the
            // loop ends without writing.
            do {
                stateFlow = oh4.z
                current = stateFlow.value as b34
                var map: t24 = current.c
                // Each entry's fy2 holds its previous (a) and next (b) keys, with o82.f marking
                // the end of the chain. current.a and current.b are the first and last keys.
                val links = map.get(key) as fy2?
                if (links == null) {
                    updated = current
                } else {
                    var previous = links.a
                    val next = links.b
                    val root: vv5 = map.a
                    // The root is rebuilt through v with the key and its hash (0 for null). An
                    // unchanged root leaves the map as it is, a null root becomes t24.c, and
                    // otherwise the count drops by one.
                    val newRoot: vv5? = root.v(key, key?.hashCode() ?: 0, 0)
                    if (root !== newRoot) {
                        map = if (newRoot == null) {
                            t24.c
                        } else {
                            t24(newRoot, map.b - 1)
                        }
                    }
                    val end = o82.f
                    // Relink the neighbours of the removed entry to each other.
                    if (previous !== end) {
                        val previousLinks = map.get(previous) as fy2
                        map = map.a(previous, fy2(previousLinks.a, next))
                    }
                    if (next !== end) {
                        val nextLinks = map.get(next) as fy2
                        map = map.a(next, fy2(previous, nextLinks.b))
                    }
                    // Removing the head makes next the new first key, and removing the tail makes
                    // previous the new last key. For example, removing B from A, B, C links A to C
                    // and keeps A and C as the ends.
                    val first = if (previous !== end) current.a else next
                    if (next !== end) {
                        previous = current.b
                    }
                    updated = b34(first, previous, map)
                }
            } while (current !== updated && !stateFlow.i(current, updated))
        }
    }
}
