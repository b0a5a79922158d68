/*
 * Runs one of many unrelated single-argument callbacks from a single invoke method, chosen by the
 * caseId fixed in the constructor. Each case casts the argument to the type it expects, then
 * mutates it, returns a derived value, or returns CoroutineIntrinsics.UNIT. The larger cases
 * register Koin definitions on a Module, turn a Bluetooth LE ScanResult into a ScanEntry with
 * vendor, icon and names, or bind conversion hooks on a ModuleHost. Several cases build further
 * switch objects (LambdaSwitch, DefinitionSwitch, ServiceSwitch, WorkerSwitch, HandlerSwitch), so
 * the numbers passed there select behavior elsewhere. Passing an argument of the wrong type for
 * the caseId fails with ClassCastException.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;

import androidx.work.ListenableWorker;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.workers.CleanerWorker;
import com.ua.selvirex.antitheft.workers.SyncDataWorker;
import com.ua.selvirex.antitheft.workers.SyncUserSettingsWorker;
import com.ua.selvirex.antitheft.workers.UpdateFcmWorker;
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker;
import com.ua.selvirex.antitheft.workers.UpdateWatchSettingsWorker;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import kotlinx.serialization.json.Json;
import com.ua.selvirex.antitheft.AddressUtils;

public final class LambdaSwitch implements ActionFunction {
    /**
     * Fixed at construction. Cases 0 to 28 are listed; any other value, including negatives, falls
     * to the default case, which expects a RegistryEntry.
     */
    public final int caseId;

    public LambdaSwitch(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.caseId) {

            case 0: {
                NodeSemantics semanticsConfiguration = (NodeSemantics) o;
                MarkerSet markers = Markers.INSTANCE;
                return CoroutineIntrinsics.UNIT;
            }

            // Cases 9, 20 and 21 share this body. Only a null argument has an effect: it throws
            // NullPointerException from getClass.
            case 9:

            case 20:

            case 21:
                ((NodeSemantics) o).getClass();
                return CoroutineIntrinsics.UNIT;

            case 18:
                SemanticsHelper.configure((NodeSemantics) o, 0);
                return CoroutineIntrinsics.UNIT;

            case 1: {
                Context context = (Context) o;
                context.getClass();
                // Unwraps a single level only. A ContextWrapper yields its base context, and any
                // other Context yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }

            case 2:
                ((HttpsURLConnection) o).getClass();
                return CoroutineIntrinsics.UNIT;

            case 3:
                ((HttpURLConnection) o).getClass();
                return CoroutineIntrinsics.UNIT;

            case 4: {
                Holder holder = (Holder) o;
                // Returns a boxed Boolean: true for every holder except instances of ExcludedType.
                return !(holder instanceof ExcludedType);
            }

            case 5: {
                EntryRegistry registry = (EntryRegistry) o;
                registry.getClass();
                // The handler wraps LambdaSwitch(7), which runs case 7 of this class when invoked
                // on a FlagSet.
                NullDataHandler handler = HandlerFactory.create(new LambdaSwitch(7));
                int flag = Flags.FLAG;
                Strategy strategy = Strategies.DEFAULT;
                strategy.getClass();
                ConverterAdapter adapter = new ConverterAdapter(handler);
                AbsCallback callback;
                // When the strategy reports itself supported, the shared FileHelper.NO_OP callback
                // is used; otherwise a Fallback built with the strategy and 13 is used. Each call
                // appends one more entry to registry.items.
                if (strategy.isSupported(strategy)) {
                    callback = FileHelper.NO_OP;
                } else {
                    callback = new Fallback(strategy, 13);
                }

                registry.items.add(new RegistryEntry(adapter, strategy, callback));
                return CoroutineIntrinsics.UNIT;
            }

            case 6: {
                LogSettings settings = (LogSettings) o;
                settings.getClass();
                // Both assignments overwrite whatever handler and mode the settings held before.
                settings.handler = new HandlerSwitch(23);
                settings.mode = LogMode.NONE;
                return CoroutineIntrinsics.UNIT;
            }

            // Shared by cases 7 and 25. Sets isEnabled, isVisible, isExpanded and isActive to true
            // and isLocked to false, whatever their prior values.
            case 7:
            case 25: {
                FlagSet flagSet = (FlagSet) o;
                flagSet.getClass();
                flagSet.isEnabled = true;
                flagSet.isVisible = true;
                flagSet.isExpanded = true;
                flagSet.isLocked = false;
                flagSet.isActive = true;
                return CoroutineIntrinsics.UNIT;
            }

            case 8: {
                CharSequence charSequence = (CharSequence) o;
                charSequence.getClass();
                // Returns the length boxed as an Integer; case 22 does the same for
                // TextValue.text.
                return charSequence.length();
            }

            case 10: {
                PropertyBuilder builder = (PropertyBuilder) o;
                // The shift keeps the upper 32 bits of the packed long. For example,
                // 0x0000006400000032L gives 100, which is stored under KEY_WIDTH, while alpha is
                // set to 0.
                long index = builder.getSize().asLong();
                builder.set(MillisConverter.KEY_WIDTH, (int) (index >> 32));
                builder.set(MillisConverter.KEY_ALPHA, 0.0F);
                return CoroutineIntrinsics.UNIT;
            }

            case 11: {
                MapRegion region = (MapRegion) o;
                int defaultSize = Sizes.DEFAULT_SIZE;
                return CoroutineIntrinsics.UNIT;
            }

            case 12: {
                KClass kClass = (KClass) o;
                kClass.getClass();
                return KClassNames.nameOf(kClass);
            }

            case 13: {
                ScanResult scanResult = (ScanResult) o;
                scanResult.getClass();
                // Manufacturer data under company id 76 is checked first. Any data found there
                // sets the vendor to Vendor76, even when it is not a smart tag. A smart tag needs
                // more than two bytes, so a two-byte array never matches.
                ScanRecord scanRecord = scanResult.getScanRecord();
                byte[] manufacturerData;
                if (scanRecord != null) {
                    manufacturerData = scanRecord.getManufacturerSpecificData(76);
                } else {
                    manufacturerData = null;
                }
                VendorType vendorType = Vendor76.INSTANCE;
                SmartTag smartTag;
                VendorType vendor;
                if (manufacturerData != null) {
                    // Data of company 76 that starts with 7 or 18 followed by 25 marks a smart tag
                    if (manufacturerData.length > 2) {
                        byte first = manufacturerData[0];
                        if ((first == 7 || first == 18) && manufacturerData[1] == 25) {
                            smartTag = SmartTag.INSTANCE;
                        } else {
                            smartTag = null;
                        }
                    } else {
                        smartTag = null;
                    }
                    vendor = vendorType;
                } else {
                    smartTag = null;
                    vendor = null;
                }
                // When there is no data under id 76, the vendor comes from the first key of the
                // full manufacturer array, masked to 16 bits. Listed ids map to their singletons
                // and unlisted ids to VendorWithId. No data at all leaves the vendor null, and a
                // first key of 76 keeps the initial Vendor76 value of vendorType.
                if (vendor == null) {
                    ScanRecord record = scanResult.getScanRecord();
                    SparseArray<byte[]> allManufacturerData;
                    if (record != null) {
                        allManufacturerData = record.getManufacturerSpecificData();
                    } else {
                        allManufacturerData = null;
                    }
                    Integer companyId;
                    if (allManufacturerData != null && allManufacturerData.size() != 0) {
                        // SparseArray keeps its keys in ascending order, so keyAt(0) is the
                        // smallest id present. For example, keys {117, 301} give 117, which
                        // selects Vendor117.
                        companyId = allManufacturerData.keyAt(0) & 0xffff;
                    } else {
                        companyId = null;
                    }
                    if (companyId == null) {
                        vendorType = null;
                    } else if (companyId == 117) {
                        vendorType = Vendor117.INSTANCE;
                    } else if (companyId == 224) {
                        vendorType = Vendor224.INSTANCE;
                    } else if (companyId == 723) {
                        vendorType = Vendor723.INSTANCE;
                    } else if (companyId == 224) {
                        vendorType = OtherVendor224.INSTANCE;
                    } else if (companyId == 101) {
                        vendorType = Vendor101.INSTANCE;
                    } else if (companyId == 98) {
                        vendorType = Vendor98.INSTANCE;
                    } else if (companyId == 301) {
                        vendorType = Vendor301.INSTANCE;
                    } else if (companyId == 343) {
                        vendorType = Vendor343.INSTANCE;
                    } else if (companyId == 114) {
                        vendorType = Vendor114.INSTANCE;
                    } else if (companyId == 3944) {
                        vendorType = Vendor3944.INSTANCE;
                    } else if (companyId == 752) {
                        vendorType = Vendor752.INSTANCE;
                    } else if (companyId == 1177) {
                        vendorType = Vendor1177.INSTANCE;
                    } else if (companyId != 76) {
                        vendorType = new VendorWithId(companyId);
                    }
                    vendor = vendorType;
                }
                DeviceInfo deviceInfo = new DeviceInfo(vendor, smartTag);
                BluetoothDevice bluetoothDevice = scanResult.getDevice();
                bluetoothDevice.getClass();
                DeviceType deviceType = ComposeUtils.classifyBluetoothDevice(bluetoothDevice);
                int deviceIcon;
                // Icons are chosen in this order: the smart-tag icon; otherwise the device type's
                // own icon unless the type is MISCELLANEOUS or OTHER; otherwise the generic
                // Bluetooth icon for a vendor other than VendorWithId; otherwise the type's icon
                // anyway. For example, an OTHER device with Vendor117 gets baseline_bluetooth_24,
                // while one with VendorWithId(5) or no vendor gets OTHER's icon.
                if (smartTag != null) {
                    deviceIcon = R.drawable.baseline_smart_tag;
                } else {
                    DeviceType fallbackType = deviceType != DeviceType.MISCELLANEOUS && deviceType != DeviceType.OTHER ? deviceType : null;
                    if (fallbackType != null) {
                        deviceIcon = fallbackType.iconRes;
                    } else {
                        Integer vendorIcon;
                        if (vendor != null && !(vendor instanceof VendorWithId)) {
                            vendorIcon = R.drawable.baseline_bluetooth_24;
                        } else {
                            vendorIcon = null;
                        }
                        deviceIcon = vendorIcon != null ? vendorIcon.intValue() : deviceType.iconRes;
                    }
                }

                // The display name falls back from the device name to the advertised local name
                // and then to the device address. A null at the end of that chain fails at the
                // getClass check that follows.
                String name = scanResult.getDevice().getName();
                if (name == null) {
                    ScanRecord nameRecord = scanResult.getScanRecord();
                    if (nameRecord != null) {
                        name = nameRecord.getDeviceName();
                    } else {
                        name = null;
                    }
                    if (name == null) {
                        name = scanResult.getDevice().getAddress();
                    }
                }

                name.getClass();
                // Repeats the lookup without the address fallback, so deviceName stays null for
                // devices that advertise no name. It is what the log line and the logging
                // condition use.
                String deviceName = scanResult.getDevice().getName();
                if (deviceName == null) {
                    ScanRecord localNameRecord = scanResult.getScanRecord();
                    if (localNameRecord != null) {
                        deviceName = localNameRecord.getDeviceName();
                    } else {
                        deviceName = null;
                    }
                }

                String address = scanResult.getDevice().getAddress();
                address.getClass();
                // Each entry records the wall-clock time of this conversion and the scan's RSSI,
                // along with both name forms, the icon, the address, the type and the vendor info.
                ScanEntry scanEntry = new ScanEntry(name, deviceName, deviceIcon, address, deviceType, deviceInfo, false, false, System.currentTimeMillis(), scanResult.getRssi());
                // Logs only devices that have a name or a known vendor. The address is passed
                // through AddressUtils.maskAddress before it is logged. The transmit power, major
                // class and device class are read only when their source object exists; otherwise
                // null is passed.
                if (deviceName != null || vendor != null) {
                    ScanRecord powerRecord = scanResult.getScanRecord();
                    Integer txPowerLevel = powerRecord != null ? Integer.valueOf(powerRecord.getTxPowerLevel()) : null;
                    DebugLogger logger = FileBasedTestDiscovery.INSTANCE;
                    String formattedAddress = AddressUtils.maskAddress(address);
                    String typeName = deviceType.name();
                    BluetoothClass bluetoothClass = scanResult.getDevice().getBluetoothClass();
                    Integer majorDeviceClass = bluetoothClass != null ? Integer.valueOf(bluetoothClass.getMajorDeviceClass()) : null;
                    BluetoothClass deviceClass = scanResult.getDevice().getBluetoothClass();
                    logger.log("%s(%s) %s - %s - %s - %s - %s - %d - %d", deviceName, formattedAddress, deviceInfo, typeName, majorDeviceClass, deviceClass != null ? Integer.valueOf(deviceClass.getDeviceClass()) : null, scanResult.getDevice().getType(), scanResult.getRssi(), txPowerLevel);
                }

                return scanEntry;
            }

            case 14: {
                Module module = (Module) o;
                module.getClass();
                // Registers three Factory definitions in the default namespace with no qualifier:
                // AntiTheftViewModel built by DefinitionSwitch(25), ReviewHelper by
                // DefinitionSwitch(23), and ReactiveRepository by DefinitionSwitch(24). The third
                // goes through FactoryRegistration.register instead of indexPrimaryType. Factory
                // kind makes Koin create a new instance on each lookup.
                DefinitionSwitch viewModelLambda = new DefinitionSwitch(25);
                Qualifier root = Namespaces.DEFAULT;
                KClass viewModelClass = ClassHandles.of(AntiTheftViewModel.class);
                Kind kind = Kind.Factory;
                BeanDefinition viewModelEntry = new BeanDefinition(root, viewModelClass, null, viewModelLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(viewModelEntry));
                DefinitionSwitch reviewLambda = new DefinitionSwitch(23);
                KClass reviewClass = ClassHandles.of(ReviewHelper.class);
                BeanDefinition reviewEntry = new BeanDefinition(root, reviewClass, null, reviewLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(reviewEntry));
                DefinitionSwitch repositoryLambda = new DefinitionSwitch(24);
                KClass repositoryClass = ClassHandles.of(ReactiveRepository.class);
                FactoryRegistration.register(new BeanDefinition(root, repositoryClass, null, repositoryLambda, kind, CollectionsKt.emptyList()), module);
                return CoroutineIntrinsics.UNIT;
            }

            case 15: {
                ModuleHost moduleHost = (ModuleHost) o;
                moduleHost.getClass();
                // Binds two hooks under separate keys, so a second run of this case binds them
                // again under the same keys.
                moduleHost.bind(HookKeys.PRIMARY, new HookAction(3, null));
                moduleHost.bind(FileHelper.HOOK_KEY, new HookTask(2, null, 0));
                return CoroutineIntrinsics.UNIT;
            }

            case 16:
                ((PermissionManager) o).initialize();
                return CoroutineIntrinsics.UNIT;

            case 17: {
                LocalScope scope = (LocalScope) o;
                CompositionLocalKey contextKey = AndroidLocals.CONTEXT;
                scope.getClass();
                // Reads the current Context through the CONTEXT key. A device with the leanback
                // system feature counts as TV, and any other device counts as mobile.
                Context currentValue = (Context) CoroutineRunner.runWith(scope, contextKey);
                if (!currentValue.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    DeviceFeatures.Companion.getClass();
                    return MobileDeviceType.INSTANCE;
                } else {
                    return TvDeviceType.INSTANCE;
                }
            }

            case 19: {
                CameraPosition cameraPosition = (CameraPosition) o;
                cameraPosition.getClass();
                return new MapCameraState(cameraPosition);
            }

            case 22: {
                TextValue textValue = (TextValue) o;
                textValue.getClass();
                return textValue.text.length();
            }

            case 23: {
                TreeNode treeNode = (TreeNode) o;
                treeNode.getClass();
                // Assumes the node is a DirtyTrackingNode, so any other TreeNode throws
                // ClassCastException. The dirty flag is cleared before invalidation, and the
                // result is always Boolean.FALSE.
                DirtyTrackingNode node = (DirtyTrackingNode) treeNode;
                node.dirty = false;
                Modifiers.invalidate(node);
                return Boolean.FALSE;
            }

            case 24: {
                MapRegion region2 = (MapRegion) o;
                return CoroutineIntrinsics.UNIT;
            }

            case 26: {
                Module module = (Module) o;
                module.getClass();
                // Registers six Singleton definitions in the default namespace, built by
                // ServiceSwitch cases 7 to 12, for PlatformService, FirebaseAnalytics,
                // FirebaseAuth, FirebaseMessaging, AppPreferences and Json. Singleton kind makes
                // Koin create each one once and reuse it.
                ServiceSwitch platformLambda = new ServiceSwitch(7);
                Qualifier root = Namespaces.DEFAULT;
                KClass platformClass = ClassHandles.of(PlatformService.class);
                Kind kind = Kind.Singleton;
                BeanDefinition platformEntry = new BeanDefinition(root, platformClass, null, platformLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(platformEntry));
                ServiceSwitch analyticsLambda = new ServiceSwitch(8);
                KClass analyticsClass = ClassHandles.of(FirebaseAnalytics.class);
                BeanDefinition analyticsEntry = new BeanDefinition(root, analyticsClass, null, analyticsLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(analyticsEntry));
                ServiceSwitch authLambda = new ServiceSwitch(9);
                KClass authClass = ClassHandles.of(FirebaseAuth.class);
                BeanDefinition authEntry = new BeanDefinition(root, authClass, null, authLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(authEntry));
                ServiceSwitch messagingLambda = new ServiceSwitch(10);
                KClass messagingClass = ClassHandles.of(FirebaseMessaging.class);
                BeanDefinition messagingEntry = new BeanDefinition(root, messagingClass, null, messagingLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(messagingEntry));
                ServiceSwitch preferencesLambda = new ServiceSwitch(11);
                KClass preferencesClass = ClassHandles.of(AppPreferences.class);
                BeanDefinition preferencesEntry = new BeanDefinition(root, preferencesClass, null, preferencesLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(preferencesEntry));
                ServiceSwitch jsonLambda = new ServiceSwitch(12);
                KClass jsonClass = ClassHandles.of(Json.class);
                BeanDefinition jsonEntry = new BeanDefinition(root, jsonClass, null, jsonLambda, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(jsonEntry));
                return CoroutineIntrinsics.UNIT;
            }

            case 27: {
                // Registers one singleton and six worker factories. Each worker is qualified by a
                // TypeQualifier of its own class.
                Module module = (Module) o;
                module.getClass();
                // The module's map from string key to instance factory. The puts below add a
                // second key per worker beside the one indexPrimaryType writes.
                Map mappings = module.getMappings();
                ServiceSwitch fileHelperLambda = new ServiceSwitch(13);
                Qualifier root = Namespaces.DEFAULT;
                KClass fileHelperClass = ClassHandles.of(FileHelperHolder.class);
                Kind singletonKind = Kind.Singleton;
                BeanDefinition fileHelperEntry = new BeanDefinition(root, fileHelperClass, null, fileHelperLambda, singletonKind, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(fileHelperEntry));
                Kind factoryKind = Kind.Factory;

                // Each worker is also indexed under the worker base type
                DefinitionSwitch syncDataLambda = new DefinitionSwitch(27);
                // The tag is a TypeQualifier of the worker's own class, so the worker is looked up
                // by class and qualifier together.
                TypeQualifier syncDataTag = new TypeQualifier(ClassHandles.of(SyncDataWorker.class));
                BeanDefinition syncDataEntry = new BeanDefinition(root, ClassHandles.of(SyncDataWorker.class), syncDataTag, syncDataLambda, factoryKind, CollectionsKt.emptyList());
                InstanceFactory syncDataProvider = new FactoryInstanceFactory(syncDataEntry);
                module.indexPrimaryType(syncDataProvider);
                KClass syncDataBound = ClassHandles.of(ListenableWorker.class);
                BeanDefinition syncDataDefinition = syncDataProvider.getBeanDefinition();
                syncDataDefinition.setSecondaryTypes(ListUtils.plus(syncDataDefinition.getSecondaryTypes(), syncDataBound));
                Qualifier syncDataQualifier = syncDataDefinition.getQualifier();
                Qualifier syncDataScope = syncDataDefinition.getScopeQualifier();
                StringBuilder syncDataKey = new StringBuilder().append(KClassNames.nameOf(syncDataBound)).append(':');
                // Stays empty until the cleaner block, which is the only block that reads it; the
                // other blocks use their own name locals.
                String emptyName = "";
                String syncDataName;
                // The assignment sits inside the condition. The qualifier's value is used when
                // both the qualifier and its value are non-null; otherwise the name is empty.
                if (syncDataQualifier == null || (syncDataName = syncDataQualifier.getValue()) == null) {
                    syncDataName = "";
                }
                // The key joins the base class name, the qualifier value and the scope qualifier
                // with ':'. The middle part comes from each worker's own TypeQualifier, so the
                // entries stored under ListenableWorker do not share one key.
                mappings.put(syncDataKey.append(syncDataName).append(':').append(syncDataScope).toString(), syncDataProvider);

                DefinitionSwitch locationLambda = new DefinitionSwitch(28);
                TypeQualifier locationTag = new TypeQualifier(ClassHandles.of(UpdateLocationWorker.class));
                BeanDefinition locationEntry = new BeanDefinition(root, ClassHandles.of(UpdateLocationWorker.class), locationTag, locationLambda, factoryKind, CollectionsKt.emptyList());
                InstanceFactory locationProvider = new FactoryInstanceFactory(locationEntry);
                module.indexPrimaryType(locationProvider);
                KClass locationBound = ClassHandles.of(ListenableWorker.class);
                BeanDefinition locationDefinition = locationProvider.getBeanDefinition();
                locationDefinition.setSecondaryTypes(ListUtils.plus(locationDefinition.getSecondaryTypes(), locationBound));
                Qualifier locationQualifier = locationDefinition.getQualifier();
                Qualifier locationScope = locationDefinition.getScopeQualifier();
                StringBuilder locationKey = new StringBuilder().append(KClassNames.nameOf(locationBound)).append(':');
                String locationName;
                if (locationQualifier == null || (locationName = locationQualifier.getValue()) == null) {
                    locationName = "";
                }
                mappings.put(locationKey.append(locationName).append(':').append(locationScope).toString(), locationProvider);

                DefinitionSwitch fcmLambda = new DefinitionSwitch(29);
                TypeQualifier fcmTag = new TypeQualifier(ClassHandles.of(UpdateFcmWorker.class));
                BeanDefinition fcmEntry = new BeanDefinition(root, ClassHandles.of(UpdateFcmWorker.class), fcmTag, fcmLambda, factoryKind, CollectionsKt.emptyList());
                InstanceFactory fcmProvider = new FactoryInstanceFactory(fcmEntry);
                module.indexPrimaryType(fcmProvider);
                KClass fcmBound = ClassHandles.of(ListenableWorker.class);
                BeanDefinition fcmDefinition = fcmProvider.getBeanDefinition();
                fcmDefinition.setSecondaryTypes(ListUtils.plus(fcmDefinition.getSecondaryTypes(), fcmBound));
                Qualifier fcmQualifier = fcmDefinition.getQualifier();
                Qualifier fcmScope = fcmDefinition.getScopeQualifier();
                StringBuilder fcmKey = new StringBuilder().append(KClassNames.nameOf(fcmBound)).append(':');
                String fcmName;
                if (fcmQualifier == null || (fcmName = fcmQualifier.getValue()) == null) {
                    fcmName = "";
                }
                mappings.put(fcmKey.append(fcmName).append(':').append(fcmScope).toString(), fcmProvider);

                // The last three workers use WorkerSwitch cases 0 to 2 instead of
                // DefinitionSwitch. Their registration steps and key rule are the same as above.
                WorkerSwitch userSettingsLambda = new WorkerSwitch(0);
                TypeQualifier userSettingsTag = new TypeQualifier(ClassHandles.of(SyncUserSettingsWorker.class));
                BeanDefinition userSettingsEntry = new BeanDefinition(root, ClassHandles.of(SyncUserSettingsWorker.class), userSettingsTag, userSettingsLambda, factoryKind, CollectionsKt.emptyList());
                InstanceFactory userSettingsProvider = new FactoryInstanceFactory(userSettingsEntry);
                module.indexPrimaryType(userSettingsProvider);
                KClass userSettingsBound = ClassHandles.of(ListenableWorker.class);
                BeanDefinition userSettingsDefinition = userSettingsProvider.getBeanDefinition();
                userSettingsDefinition.setSecondaryTypes(ListUtils.plus(userSettingsDefinition.getSecondaryTypes(), userSettingsBound));
                Qualifier userSettingsQualifier = userSettingsDefinition.getQualifier();
                Qualifier userSettingsScope = userSettingsDefinition.getScopeQualifier();
                StringBuilder userSettingsKey = new StringBuilder().append(KClassNames.nameOf(userSettingsBound)).append(':');
                String userSettingsName;
                if (userSettingsQualifier == null || (userSettingsName = userSettingsQualifier.getValue()) == null) {
                    userSettingsName = "";
                }
                mappings.put(userSettingsKey.append(userSettingsName).append(':').append(userSettingsScope).toString(), userSettingsProvider);

                WorkerSwitch watchSettingsLambda = new WorkerSwitch(1);
                TypeQualifier watchSettingsTag = new TypeQualifier(ClassHandles.of(UpdateWatchSettingsWorker.class));
                BeanDefinition watchSettingsEntry = new BeanDefinition(root, ClassHandles.of(UpdateWatchSettingsWorker.class), watchSettingsTag, watchSettingsLambda, factoryKind, CollectionsKt.emptyList());
                InstanceFactory watchSettingsProvider = new FactoryInstanceFactory(watchSettingsEntry);
                module.indexPrimaryType(watchSettingsProvider);
                KClass watchSettingsBound = ClassHandles.of(ListenableWorker.class);
                BeanDefinition watchSettingsDefinition = watchSettingsProvider.getBeanDefinition();
                watchSettingsDefinition.setSecondaryTypes(ListUtils.plus(watchSettingsDefinition.getSecondaryTypes(), watchSettingsBound));
                Qualifier watchSettingsQualifier = watchSettingsDefinition.getQualifier();
                Qualifier watchSettingsScope = watchSettingsDefinition.getScopeQualifier();
                StringBuilder watchSettingsKey = new StringBuilder().append(KClassNames.nameOf(watchSettingsBound)).append(':');
                String watchSettingsName;
                if (watchSettingsQualifier == null || (watchSettingsName = watchSettingsQualifier.getValue()) == null) {
                    watchSettingsName = "";
                }
                mappings.put(watchSettingsKey.append(watchSettingsName).append(':').append(watchSettingsScope).toString(), watchSettingsProvider);

                WorkerSwitch cleanerLambda = new WorkerSwitch(2);
                TypeQualifier cleanerTag = new TypeQualifier(ClassHandles.of(CleanerWorker.class));
                BeanDefinition cleanerEntry = new BeanDefinition(root, ClassHandles.of(CleanerWorker.class), cleanerTag, cleanerLambda, factoryKind, CollectionsKt.emptyList());
                InstanceFactory cleanerProvider = new FactoryInstanceFactory(cleanerEntry);
                module.indexPrimaryType(cleanerProvider);
                KClass cleanerBound = ClassHandles.of(ListenableWorker.class);
                BeanDefinition cleanerDefinition = cleanerProvider.getBeanDefinition();
                cleanerDefinition.setSecondaryTypes(ListUtils.plus(cleanerDefinition.getSecondaryTypes(), cleanerBound));
                Qualifier cleanerQualifier = cleanerDefinition.getQualifier();
                Qualifier cleanerScope = cleanerDefinition.getScopeQualifier();
                StringBuilder cleanerKey = new StringBuilder().append(KClassNames.nameOf(cleanerBound)).append(':');
                // Applies the same key rule with nested checks: the cleaner's qualifier value
                // replaces emptyName when both are present.
                if (cleanerQualifier != null) {
                    String cleanerName = cleanerQualifier.getValue();
                    if (cleanerName != null) {
                        emptyName = cleanerName;
                    }
                }
                mappings.put(cleanerKey.append(emptyName).append(':').append(cleanerScope).toString(), cleanerProvider);
                return CoroutineIntrinsics.UNIT;
            }

            case 28: {
                ModuleHost moduleHost2 = (ModuleHost) o;
                moduleHost2.getClass();
                // The host's payload must be an EntryRegistry, the type case 5 appends to. Both
                // conversions get the same items list and types set, and each is bound under its
                // own key.
                EntryRegistry registry2 = (EntryRegistry) moduleHost2.payload;
                ArrayList items = registry2.items;
                Set types = registry2.types;
                RequestConversion requestConversion = new RequestConversion(moduleHost2, null, items, types);
                moduleHost2.bind(AppHelper.HOOK_KEY, requestConversion);
                ResponseConversion responseConversion = new ResponseConversion(moduleHost2, null, items, types);
                moduleHost2.bind(HandlerSwitch.DEFAULT_KEY, responseConversion);
                return CoroutineIntrinsics.UNIT;
            }

            default: {
                // Handles every caseId outside 0 to 28. It expects a RegistryEntry, fails with
                // NullPointerException on null, and returns the adapter's toString().
                RegistryEntry request = (RegistryEntry) o;
                request.getClass();
                return request.adapter.toString();
            }
        }
    }
}
