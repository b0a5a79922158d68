/*
 * Checks that the alarm-on-disconnect flag and the working-hours start saved through
 * PreferencesRepository both reach the JSON record built for the watch. The repository's suspend
 * methods are called from Java through await, which runs each call to its end inside runBlocking.
 * The store is a real preferences DataStore kept in a file in a JUnit temporary folder, so every
 * run starts from an empty store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import com.ua.selvirex.antitheft.models.SettingsForWatch;
import com.ua.selvirex.antitheft.models.SmartSearchSettings;
import java.io.File;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AlarmSettingsStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs one suspend call of the repository to its end. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object await(Function1<Continuation, Object> call) throws InterruptedException {
        // runBlocking expects a suspend block that takes a scope and a continuation. The scope is
        // ignored, and the continuation is handed to the repository call; runBlocking then waits
        // out any suspension and returns the call's result.
        Function2 body = (scope, cont) -> call.invoke((Continuation) cont);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    @Test
    public void alarmOnDisconnectAndWorkingHoursGoIntoTheWatchRecord() throws Exception {
        File file = new File(folder.getRoot(), "settings.preferences_pb");
        // The DataStore is built with a null corruption handler, no migrations and an IO scope,
        // over a file inside the temporary folder.
        DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> file);
        PreferencesRepository repository = new PreferencesRepository(store, Json.Default);

        await(cont -> repository.saveAlarmOnDisconnect(true, cont));
        SmartSearchSettings settings = (SmartSearchSettings) await(repository::getSmartSearchSettings);
        // 3600000 ms is one hour. It is set on settings read after the flag was saved, so the
        // write of the whole object starts from what is stored.
        settings.setFromWorkingHoursDisconnect(3600000L);
        await(cont -> repository.saveUserData(settings, cont));

        // The built record comes back as a JSON string and is decoded with the same serializer the
        // watch side would use.
        String json = (String) await(repository::buildAndSaveSettings);
        SettingsForWatch record = Json.Default.decodeFromString(SettingsForWatch.Companion.serializer(), json);
        assertTrue(record.isAlarmOnDisconnectOn());
        assertEquals(3600000L, record.getFromWorkingHoursDisconnect());
    }
}
