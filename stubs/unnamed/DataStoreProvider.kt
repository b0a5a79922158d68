// Stand-in: Jetpack DataStore's preferences store under the decompiled names (deferred() and load() for
// its data flow, edit for its edit, PreferenceKey for a typed key).
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

fun DataStore<Preferences>.deferred(): Flow<Preferences> = data

fun DataStore<Preferences>.load(): Flow<Preferences> = data

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    editPreferences(transform)

/** A key is its name alone; the value's type is the one the caller stores under it. */
@Suppress("UNCHECKED_CAST")
fun <T> PreferenceKey(name: String): Preferences.Key<T> = stringPreferencesKey(name) as Preferences.Key<T>
