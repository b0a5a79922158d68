/*
 * Backs a settings screen: it exposes state flows for the screen and turns each user action into
 * either an outgoing intent event or a background coroutine. Link and share actions build an
 * Intent, post it through eventChannel and log one analytics event named for the action. eventFlow
 * reads from the same channel, so posted intents reach whoever collects that flow. Account, reset
 * and alarm actions launch SettingsRunner or ShowAlarmJob in the view-model scope, which cancels
 * them when the view model is cleared. onAction handles exactly one action per call and returns
 * right after its branch.
 */
package unnamed;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {

    public final UserSessionManager repository;

    public final PreferencesRepository preferences;

    public final AlarmStatusSource deviceSource;

    public final Analytics analytics;

    public final Navigator navigator;

    public final UiStateAdapter devicesState;

    public final UiStateAdapter userState;

    public final UiStateAdapter premiumState;

    public final PermissionRequester eventChannel;

    public final Flow eventFlow;

    /**
     * Only devicesState starts from state created locally. userState and premiumState are derived
     * from injected flows and share the same sharing arguments, 5000L and Long.MAX_VALUE.
     */
    public SettingsViewModel(
            AlarmStateFlow alarmStateFlow,
            UserSessionManager repository,
            PreferencesRepository preferences,
            AlarmStatusSource deviceSource,
            Analytics analyticsLogger,
            Navigator navigator
    ) {
        this.repository = repository;
        this.preferences = preferences;
        this.deviceSource = deviceSource;
        this.analytics = analyticsLogger;
        this.navigator = navigator;
        // devicesState wraps a MutableStateFlow created here, so it starts from a default
        // SettingsUiState rather than from an injected source.
        MutableStateFlow initialState = MutableStateFactory.create(new SettingsUiState());
        this.devicesState = new UiStateAdapter(initialState);
        // The observed alarm flow is wrapped in a LocationFetchTask with selector 4. It is then
        // turned into a state flow in the view-model scope with an AccountState as its initial
        // value.
        Flow deferred = alarmStateFlow.source.observe();
        this.userState = AsyncBuilders.stateIn(
                new LocationFetchTask(
                        deferred,
                        4
                ),
                ViewModelScopeKt.getViewModelScope(this),
                new SharingPolicy(5000L, Long.MAX_VALUE),
                new AccountState(
                        "",
                        false,
                        true
                )
        );
        // premiumState is given Boolean.TRUE as its initial value.
        this.premiumState = AsyncBuilders.stateIn(
                deviceSource.premiumFlow,
                ViewModelScopeKt.getViewModelScope(this),
                new SharingPolicy(5000L, Long.MAX_VALUE),
                Boolean.TRUE
        );
        // One channel feeds both fields below, so anything posted on eventChannel becomes an item
        // of eventFlow.
        Channel channel = ChannelFactory.create(0, 7, null);
        this.eventChannel = new PermissionRequester(channel);
        this.eventFlow = AsyncBuilders.receiveAsFlow(channel);
    }

    public final void onAction(SettingsAction action) {
        // A null action throws NullPointerException here, before any branch runs.
        action.getClass();
        boolean equals = action.equals(OpenWebPortalAction.INSTANCE);
        Analytics analyticsLogger = this.analytics;
        PermissionRequester requester = this.eventChannel;
        // Shared by all link branches. Each branch returns, so at most one branch assigns it.
        String str = null;
        if (equals) {
            if (StringUtils.startsWith("https://portal.example/app/login.php", "https://", true)
                    || StringUtils.startsWith(
                    "https://portal.example/app/login.php",
                    "http://",
                    true
            )) {
                str = "https://portal.example/app/login.php";
            }
            String uriString = str == null ? "http://".concat("https://portal.example/app/login.php") :
                    str;
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(uriString)
            );
            // CATEGORY_BROWSABLE limits the handlers to activities that declare they can be opened
            // from a browser link. FLAG_ACTIVITY_NEW_TASK allows starting the intent from a
            // context that is not an activity.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent is only posted here, and starting it is left to the collector of
            // eventFlow. The analytics event is logged after posting.
            requester.post(new LaunchIntentEvent(intent));
            analyticsLogger.logEvent("web_portal");
            return;
        }
        // Same steps as the portal branch, with another fixed link and event name. The later link
        // branches repeat this pattern.
        if (action.equals(OpenFindIphoneAction.INSTANCE)) {
            if (StringUtils.startsWith(
                    "https://www.icloud.com/find",
                    "https://",
                    true
            ) || StringUtils.startsWith(
                    "https://www.icloud.com/find",
                    "http://",
                    true
            )) {
                str = "https://www.icloud.com/find";
            }
            String uriString = str == null ? "http://".concat("https://www.icloud.com/find") :
                    str;
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(uriString)
            );
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requester.post(new LaunchIntentEvent(intent));
            analyticsLogger.logEvent("settings_find_iphone");
            return;
        }
        if (action.equals(SignOutAction.INSTANCE)) {
            // Sign-out, account deletion and account refresh each run a SettingsRunner on
            // DispatcherProvider.io. They differ only in the int selector passed in: 1, 4 and 0.
            BuildersKt.launch(
                    ViewModelScopeKt.getViewModelScope(this),
                    DispatcherProvider.io,
                    null,
                    new SettingsRunner(
                            this,
                            null,
                            1
                    ),
                    2
            );
            return;
        }
        if (action.equals(DeleteAccountAction.INSTANCE)) {
            BuildersKt.launch(
                    ViewModelScopeKt.getViewModelScope(this),
                    DispatcherProvider.io,
                    null,
                    new SettingsRunner(
                            this,
                            null,
                            4
                    ),
                    2
            );
            return;
        }
        if (action.equals(RefreshAccountAction.INSTANCE)) {
            BuildersKt.launch(
                    ViewModelScopeKt.getViewModelScope(this),
                    DispatcherProvider.io,
                    null,
                    new SettingsRunner(
                            this,
                            null,
                            0
                    ),
                    2
            );
            return;
        }
        if (action instanceof ResetSettingsAction) {
            // Unlike the account actions, reset passes no dispatcher and a different last argument
            // (3), so this job is not moved onto DispatcherProvider.io here.
            BuildersKt.launch(
                    ViewModelScopeKt.getViewModelScope(this),
                    null,
                    null,
                    new SettingsRunner(
                            this,
                            null,
                            2
                    ),
                    3
            );
            return;
        }
        // The action object itself is handed to ShowAlarmJob along with this view model.
        if (action instanceof ShowAlarmAction) {
            BuildersKt.launch(
                    ViewModelScopeKt.getViewModelScope(this),
                    DispatcherProvider.io,
                    null,
                    new ShowAlarmJob(
                            this,
                            action,
                            null,
                            4
                    ),
                    2
            );
            return;
        }
        if (action.equals(OpenMoreAppsAction.INSTANCE)) {
            if (StringUtils.startsWith(
                    "https://play.google.com/store/apps/dev?id=0000000000000000000",
                    "https://",
                    true
            ) || StringUtils.startsWith(
                    "https://play.google.com/store/apps/dev?id=0000000000000000000",
                    "http://",
                    true
            )) {
                str = "https://play.google.com/store/apps/dev?id=0000000000000000000";
            }
            String uriString = str == null ? "http://".concat("https://play.google.com/store/apps/dev?id=0000000000000000000") :
                    str;
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(uriString)
            );
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requester.post(new LaunchIntentEvent(intent));
            analyticsLogger.logEvent("settings_more_apps");
            return;
        }
        // Sharing builds an ACTION_SEND intent from the action's title and text instead of a fixed
        // link.
        if (action instanceof ShareLinkAction) {
            ShareLinkAction share = (ShareLinkAction) action;
            String title = share.title;
            String text = share.text;
            Intent intent = new Intent("android.intent.action.SEND");
            // TextUtils.isEmpty is true for both null and an empty string. In that case the SEND
            // intent is posted with no type, subject or text.
            if (!TextUtils.isEmpty(text)) {
                intent.setType("text/plain");
                intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        title
                );
                intent.putExtra(
                        "android.intent.extra.TEXT",
                        text
                );
            }
            // Posted as is, not wrapped in a chooser intent.
            requester.post(new LaunchIntentEvent(intent));
            analyticsLogger.logEvent("settings_share_link");
            return;
        }
        if (action.equals(OpenWebSiteAction.INSTANCE)) {
            if (StringUtils.startsWith(
                    "https://portal.example",
                    "https://",
                    true
            ) || StringUtils.startsWith(
                    "https://portal.example",
                    "http://",
                    true
            )) {
                str = "https://portal.example";
            }
            String uriString = str == null ? "http://".concat("https://portal.example") :
                    str;
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(uriString)
            );
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requester.post(new LaunchIntentEvent(intent));
            analyticsLogger.logEvent("settings_official_web_site");
            return;
        }
        if (action.equals(OpenTermsOfUseAction.INSTANCE)) {
            if (StringUtils.startsWith(
                    "https://portal.example/app/terms_of_use.html",
                    "https://",
                    true
            ) || StringUtils.startsWith(
                    "https://portal.example/app/terms_of_use.html",
                    "http://",
                    true
            )) {
                str = "https://portal.example/app/terms_of_use.html";
            }
            String uriString = str == null ? "http://".concat("https://portal.example/app/terms_of_use.html") :
                    str;
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(uriString)
            );
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requester.post(new LaunchIntentEvent(intent));
            analyticsLogger.logEvent("settings_terms_of_use_page");
            return;
        }
        if (action.equals(OpenPrivacyPolicyAction.INSTANCE)) {
            if (StringUtils.startsWith(
                    "https://portal.example/app/privacy_policy.html",
                    "https://",
                    true
            ) || StringUtils.startsWith(
                    "https://portal.example/app/privacy_policy.html",
                    "http://",
                    true
            )) {
                str = "https://portal.example/app/privacy_policy.html";
            }
            String uriString = str == null ? "http://".concat("https://portal.example/app/privacy_policy.html") :
                    str;
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(uriString)
            );
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requester.post(new LaunchIntentEvent(intent));
            analyticsLogger.logEvent("settings_privacy_policy_page");
            return;
        }
        // Every action not matched above, other than OpenLicensesAction, ends at
        // ExhaustiveHelper.unreachable. The license link below therefore has no if block of its
        // own.
        if (!action.equals(OpenLicensesAction.INSTANCE)) {
            ExhaustiveHelper.unreachable();
            // If unreachable() returns, this return keeps the license branch from running.
            return;
        }
        if (StringUtils.startsWith(
                "https://portal.example/app/licenses.html",
                "https://",
                true
        ) || StringUtils.startsWith(
                "https://portal.example/app/licenses.html",
                "http://",
                true
        )) {
            str = "https://portal.example/app/licenses.html";
        }
        String uriString = str == null ? "http://".concat("https://portal.example/app/licenses.html") :
                str;
        Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse(uriString)
        );
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requester.post(new LaunchIntentEvent(intent));
        analyticsLogger.logEvent("settings_license_page");
    }
}
