/*
 * Supplies the concrete database. Each of the five DAO accessors reads a LazyValue field that the
 * constructor builds from a DaoFactory, and casts the result to its DAO type. Each DaoFactory is
 * given this database and its own index from 0 to 4. The other overrides return the setup the
 * RoomDatabase base asks for: no auto-migrations or migration specs, an invalidation tracker over
 * three table names, an open delegate bound to this instance, and an empty type-converter list for
 * each DAO.
 */
package com.ua.selvirex.antitheft.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import unnamed.AlarmDao;
import unnamed.DaoFactory;
import unnamed.DeviceLocationDao;
import unnamed.DeviceLocationStateDao;
import unnamed.DeviceStateDao;
import unnamed.InvalidationTracker;
import kotlin.reflect.KClass;
import unnamed.LazyValue;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.ReflectionFactory;
import unnamed.SettingsDao;

public final class AppDatabase_Impl extends AppDatabase {
    public final LazyValue deviceDaoDelegate;
    public final LazyValue deviceStateDaoDelegate;
    public final LazyValue deviceLocationDaoDelegate;
    public final LazyValue settingsDaoDelegate;
    public final LazyValue alarmDaoDelegate;

    public AppDatabase_Impl() {
        // The indices 0 through 4 follow the same order as the fields. The accessors below cast
        // each delegate's value to a fixed DAO type, so an index paired with the wrong field shows
        // up as a ClassCastException when that accessor is called.
        this.deviceDaoDelegate = new LazyValue(new DaoFactory(this, 0));
        this.deviceStateDaoDelegate = new LazyValue(new DaoFactory(this, 1));
        this.deviceLocationDaoDelegate = new LazyValue(new DaoFactory(this, 2));
        this.settingsDaoDelegate = new LazyValue(new DaoFactory(this, 3));
        this.alarmDaoDelegate = new LazyValue(new DaoFactory(this, 4));
    }

    @Override // unnamed.RoomDatabase
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        // Returns a new empty list on every call, so no automatic migrations are registered; the
        // map argument is ignored.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Both maps are passed empty, and the tracker is given exactly the three table names
        // listed here, in this order.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "device", "device_state", "device_location");
    }

    @Override // unnamed.RoomDatabase
    public final OpenHelper createOpenDelegate() {
        return new OpenHelperImpl(this);
    }

    @Override // unnamed.RoomDatabase
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override // unnamed.RoomDatabase
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        KClass a = ReflectionFactory.kotlinClass(DeviceLocationStateDao.class);
        // One EmptyList instance is shared as the value for all five DAO keys, so no DAO declares
        // a required type converter; LinkedHashMap keeps the insertion order shown.
        EmptyList emptyList = EmptyList.INSTANCE;
        linkedHashMap.put(a, emptyList);
        linkedHashMap.put(ReflectionFactory.kotlinClass(DeviceStateDao.class), emptyList);
        linkedHashMap.put(ReflectionFactory.kotlinClass(DeviceLocationDao.class), emptyList);
        linkedHashMap.put(ReflectionFactory.kotlinClass(SettingsDao.class), emptyList);
        linkedHashMap.put(ReflectionFactory.kotlinClass(AlarmDao.class), emptyList);
        return linkedHashMap;
    }

    @Override // com.ua.selvirex.antitheft.db.AppDatabase
    public final DeviceLocationStateDao deviceDao() {
        return (DeviceLocationStateDao) this.deviceDaoDelegate.getValue();
    }

    @Override // com.ua.selvirex.antitheft.db.AppDatabase
    public final DeviceLocationDao deviceLocationDao() {
        return (DeviceLocationDao) this.deviceLocationDaoDelegate.getValue();
    }

    @Override // com.ua.selvirex.antitheft.db.AppDatabase
    public final DeviceStateDao deviceStateDao() {
        return (DeviceStateDao) this.deviceStateDaoDelegate.getValue();
    }

    @Override // com.ua.selvirex.antitheft.db.AppDatabase
    public final AlarmDao alarmDao() {
        return (AlarmDao) this.alarmDaoDelegate.getValue();
    }

    @Override // com.ua.selvirex.antitheft.db.AppDatabase
    public final SettingsDao settingsDao() {
        return (SettingsDao) this.settingsDaoDelegate.getValue();
    }
}
