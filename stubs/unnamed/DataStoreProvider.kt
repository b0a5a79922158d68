// Stand-in: Jetpack DataStore's preferences store under the decompiled names (DataStoreProvider for
// DataStore<Preferences>, deferred() and load() for its data flow, edit for its edit, PreferenceKey for a typed key, JsonSerializer for kotlinx Json).
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

typealias DataStoreProvider = DataStore<Preferences>

typealias JsonSerializer = Json

fun DataStore<Preferences>.deferred(): Flow<Preferences> = data

fun DataStore<Preferences>.load(): Flow<Preferences> = data

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    editPreferences(transform)

/** A key is its name alone; the value's type is the one the caller stores under it. */
@Suppress("UNCHECKED_CAST")
fun <T> PreferenceKey(name: String): Preferences.Key<T> = stringPreferencesKey(name) as Preferences.Key<T>
