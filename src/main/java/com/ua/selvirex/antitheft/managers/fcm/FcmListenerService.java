/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived turns a push's bundle into a
 * string data map and works out delivered and original priority codes for logging. It then
 * dispatches on the map's "type" value, either enqueuing a WorkManager job or starting the alarm
 * screen service. onNewToken launches a coroutine that hands the new token to RegisterTokenAction.
 * The work manager handle and app scope are held in lazies built in the constructor and read
 * through getValue() inside the handlers.
 */
package com.ua.selvirex.antitheft.managers.fcm;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService;
import com.ua.selvirex.antitheft.workers.SyncDataWorker;
import com.ua.selvirex.antitheft.workers.SyncUserSettingsWorker;
import com.ua.selvirex.antitheft.workers.UpdateLocationWorker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ConnectivityCheck;
import unnamed.DataBuilder;
import unnamed.LazyInitializer;
import kotlin.LazyThreadSafetyMode;
import unnamed.ListUtils;
import unnamed.CoroutineUtilsKt;
import unnamed.WorkManagerHandle;
import unnamed.ReportUtils;
import unnamed.OneTimeWorkBuilder;
import androidx.work.Data;
import unnamed.JobConstraints;
import androidx.work.NetworkType;
import unnamed.WorkData;
import unnamed.ObjectsUtils;
import unnamed.AppScope;
import unnamed.MessageTypeMapping;
import unnamed.RegisterTokenAction;
import kotlin.Pair;
import timber.log.Timber;
import kotlin.Lazy;

public final class FcmListenerService extends FirebaseMessagingService {
    public final Lazy repository;
    public final Lazy workManager;
    public final Lazy appScope;

    public FcmListenerService() {
        // SYNCHRONIZED makes concurrent first reads of a lazy share one initialization; each
        // LazyInitializer receives this service and its own index, 0, 1 or 2.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;

        this.repository = ReportUtils.F(mode, new LazyInitializer(this, 0));

        this.workManager = ReportUtils.F(mode, new LazyInitializer(this, 1));

        this.appScope = ReportUtils.F(mode, new LazyInitializer(this, 2));
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage message) {
        Map<String, String> data;
        BaseBundle bundle = message.bundle;

        // The data map is built once and cached in message.data, so later reads of the same message
        // reuse it.
        if (message.data == null) {
            ArrayMap<String, String> dataMap = new ArrayMap<>(0);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    // Only String values are kept, and keys in the google. or gcm. namespaces plus
                    // from, message_type and collapse_key are dropped; for example, a bundle
                    // {type=X, from=Y, gcm.n.e=1} yields {type=X}.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, (String) value);
                    }
                }
            }
            message.data = dataMap;
        }
        data = message.data;
        // A missing "type" key leaves type null, which skips all dispatch below after the log
        // line.
        HashMap hashMap = new HashMap(data);
        String type = (String) hashMap.get("type");

        // Priority codes: 1 = high, 2 = normal, 0 = unknown
        String priorityName = bundle.getString("google.delivered_priority");
        int priority = 0;
        // If no delivered priority is present but priority_reduced is "1", the code is normal (2)
        // and google.priority is never read. Otherwise the delivered value, or google.priority
        // when that is absent, maps high to 1, normal to 2, and anything else, null included, to
        // 0. Example: no delivered priority, no reduced flag and google.priority "high" gives 1.
        if (priorityName == null && "1".equals(bundle.getString("google.priority_reduced"))) {
            priority = 2;
        } else {
            if (priorityName == null) {
                priorityName = bundle.getString("google.priority");
            }
            if (!"high".equals(priorityName)) {
                if (!"normal".equals(priorityName)) {
                    priority = 0;
                } else {
                    priority = 2;
                }
            } else {
                priority = 1;
            }
        }

        // The original priority has no reduced-flag case: google.original_priority, falling back
        // to google.priority, maps the same way, so delivered normal with original high logs 2 and
        // 1. Both codes feed only the log line below.
        String originalPriorityName = bundle.getString("google.original_priority");
        int originalPriority = 0;
        if (originalPriorityName == null) {
            originalPriorityName = bundle.getString("google.priority");
        }
        if (!"high".equals(originalPriorityName)) {
            if (!"normal".equals(originalPriorityName)) {
                originalPriority = 0;
            } else {
                originalPriority = 2;
            }
        } else {
            originalPriority = 1;
        }

        Timber.d("FCM: Type: " + type + ", Priority: " + priority + ", OriginalPriority: " + originalPriority);

        if (type != null) {
            // The type string must equal an FcmType constant's name exactly, case included; no
            // match gives index -1, which reaches the default branch and does nothing.
            Iterator it = FcmType.getEntries().iterator();
            FcmType messageType = null;
            while (it.hasNext()) {
                FcmType next = (FcmType) it.next();
                if (ObjectsUtils.areEqual(next.name(), type)) {
                    messageType = next;
                    break;
                }
            }
            // The switch reads fcmTypeCases by ordinal, so its case labels are values from that
            // table, not FcmType ordinals; any value other than 1, 2, 3, 4 or 7 falls to default.
            int typeIndex = messageType != null ? MessageTypeMapping.fcmTypeCases[messageType.ordinal()] : -1;

            switch (typeIndex) {
                case 1: {
                    WorkManagerHandle workManagerHandle = (WorkManagerHandle) this.workManager.getValue();
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    ConnectivityCheck connectivityCheck = new ConnectivityCheck(null);

                    Set triggerSet = ListUtils.toSet(linkedHashSet);
                    JobConstraints constraints = new JobConstraints(connectivityCheck, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggerSet);

                    // Uses the same connected-network constraint as case 3, applied to
                    // SyncDataWorker with no input data.
                    OneTimeWorkBuilder workRequestBuilder = new OneTimeWorkBuilder(SyncDataWorker.class);
                    workRequestBuilder.workSpec.constraints = constraints;
                    workManagerHandle.enqueueUnique("SyncData", workRequestBuilder.build());
                }
                return;
                case 2: {
                    WorkManagerHandle workManagerHandle = (WorkManagerHandle) this.workManager.getValue();
                    // Location updates are marked expedited and carry no network constraint,
                    // unlike both sync cases; the name UpdateLocationOnce appears both in the
                    // input data and as the enqueueUnique name.
                    OneTimeWorkBuilder workRequestBuilder = new OneTimeWorkBuilder(UpdateLocationWorker.class).expedite();

                    Pair[] inputPairArr = new Pair[]{ new Pair("uniqueWorkName", "UpdateLocationOnce") };
                    DataBuilder dataBuilder = new DataBuilder(0);
                    for (Pair inputPair : inputPairArr) {
                        dataBuilder.put(inputPair.getSecond(), (String) inputPair.getFirst());
                    }
                    WorkData data2 = dataBuilder.build();

                    workRequestBuilder.workSpec.input = data2;
                    workManagerHandle.enqueueUnique("UpdateLocationOnce", workRequestBuilder.build());
                }
                return;
                case 3: {
                    WorkManagerHandle workManagerHandle = (WorkManagerHandle) this.workManager.getValue();
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    ConnectivityCheck connectivityCheck = new ConnectivityCheck(null);

                    Set triggerSet = ListUtils.toSet(linkedHashSet);
                    JobConstraints constraints = new JobConstraints(connectivityCheck, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggerSet);

                    LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
                    // forceSync true is the only input value, and the settings case is the only
                    // branch here that sets it.
                    map.put("forceSync", Boolean.TRUE);

                    OneTimeWorkBuilder workRequestBuilder = new OneTimeWorkBuilder(SyncUserSettingsWorker.class);
                    workRequestBuilder.workSpec.constraints = constraints;
                    WorkData workData = new WorkData(map);
                    Data.toByteArrayInternal(workData.getData());
                    workRequestBuilder.workSpec.input = workData;
                    workManagerHandle.enqueueUnique("SyncUserSettings", workRequestBuilder.build());
                }
                return;
                case 4: {
                    // Starts AlarmScreenService as a foreground service with action
                    // start_alarm_window and is_disconnect false; under Android's foreground
                    // service rules that service must call startForeground shortly after it
                    // starts.
                    Intent intent = new Intent(this, AlarmScreenService.class);
                    intent.setAction("start_alarm_window");
                    intent.putExtra("is_disconnect", false);
                    startForegroundService(intent);
                }
                return;
                case 7: {
                    String title = (String) hashMap.get("title");
                    String text = (String) hashMap.get("text");
                    return;
                }
                default:
                    return;
            }
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        // getClass() throws NullPointerException on a null token before anything is logged.
        token.getClass();

        Timber.d("onNewToken");
        // Reading appScope forces that lazy to initialize, but the coroutine is launched on
        // AppScope.get(), with RegisterTokenAction holding this service and the token.
        AppScope scope = (AppScope) this.appScope.getValue();
        scope.getClass();

        CoroutineUtilsKt.launch(AppScope.get(), null, null, new RegisterTokenAction(this, token, null, 3), 3);
    }

    public static final int DEFAULT_VALUE = 0;
}
