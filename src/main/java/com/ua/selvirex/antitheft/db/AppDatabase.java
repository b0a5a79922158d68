/*
 * Defines the database as an abstract RoomDatabase subclass that exposes five DAO accessors; a
 * concrete subclass such as AppDatabase_Impl must return each DAO instance.
 */
package com.ua.selvirex.antitheft.db;

import unnamed.AlarmDao;
import unnamed.DeviceLocationDao;
import unnamed.DeviceLocationStateDao;
import unnamed.DeviceStateDao;
import unnamed.RoomDatabase;
import unnamed.SettingsDao;

public abstract class AppDatabase extends RoomDatabase {

	public abstract DeviceLocationStateDao deviceDao();

	public abstract DeviceStateDao deviceStateDao();

	public abstract DeviceLocationDao deviceLocationDao();

	public abstract SettingsDao settingsDao();

	public abstract AlarmDao alarmDao();
}
