/*
 * Builds a new DAO over the database each time it is invoked, as a Function0 factory selected by
 * index, so a DAO is only created when it is asked for.
 */
package unnamed;

import com.ua.selvirex.antitheft.db.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds the DAO of one AppDatabase_Impl accessor, picked by index: 0 deviceDao, 1 deviceStateDao,
 * 2 deviceLocationDao, 3 settingsDao, 4 alarmDao.
 */
public final class DaoFactory implements Function0 {
    public final AppDatabase_Impl database;
    public final int index;

    public DaoFactory(AppDatabase_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                // By the code, index 0 builds DeviceLocationStateDao.
                return new DeviceLocationStateDao(this.database);
            case 1:
                return new DeviceStateDao(this.database);
            case 2:
                return new DeviceLocationDao(this.database);
            case 3:
                return new SettingsDao(this.database);
            // Index 4 and any index outside 0 to 3 both give AlarmDao.
            default:
                return new AlarmDao(this.database);
        }
    }
}
