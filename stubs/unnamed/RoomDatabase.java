// Stand-in for androidx.room.RoomDatabase with Room 2.7's hooks (createAutoMigrations, createOpenDelegate,
// getRequiredAutoMigrationSpecClasses, getRequiredTypeConverterClasses): it extends the real Room 2.6.1 RoomDatabase
// and hands each real hook on to the one the generated AppDatabase_Impl overrides; createInvalidationTracker is the
// real one's.
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    /** The auto-migrations for the given specs, keyed by KClass. */
    public abstract List createAutoMigrations(LinkedHashMap autoMigrationSpecs);

    /** The schema (create, drop, validate) of this database. */
    public abstract OpenHelper createOpenDelegate();

    /** The required auto-migration spec classes, as KClasses. */
    public abstract Set getRequiredAutoMigrationSpecClasses();

    /** Per DAO KClass, the converter KClasses it needs. */
    public abstract LinkedHashMap getRequiredTypeConverterClasses();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        OpenHelper delegate = createOpenDelegate();
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyIdentityHash))
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        LinkedHashMap byKClass = new LinkedHashMap();
        for (Map.Entry<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> entry : autoMigrationSpecs.entrySet()) {
            byKClass.put(Reflection.getOrCreateKotlinClass(entry.getKey()), entry.getValue());
        }
        return createAutoMigrations(byKClass);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> classes = new LinkedHashSet<>();
        for (Object kClass : getRequiredAutoMigrationSpecClasses()) {
            classes.add(JvmClassMappingKt.getJavaClass((KClass) kClass));
        }
        return classes;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new LinkedHashMap<>();
        for (Object entry : getRequiredTypeConverterClasses().entrySet()) {
            Map.Entry daoEntry = (Map.Entry) entry;
            List<Class<?>> converterClasses = new java.util.ArrayList<>();
            for (Object kClass : (List) daoEntry.getValue()) {
                converterClasses.add(JvmClassMappingKt.getJavaClass((KClass) kClass));
            }
            converters.put(JvmClassMappingKt.getJavaClass((KClass) daoEntry.getKey()), converterClasses);
        }
        return converters;
    }

    /** Deletes every row of the tables the invalidation tracker watches, as Room's generated clearAllTables does. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : ((InvalidationTracker) getInvalidationTracker()).tableNames) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Lets the open delegate set the open database and start the invalidation tracker, as Room's generated onOpen does. */
    public final void initInvalidationTracker(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
