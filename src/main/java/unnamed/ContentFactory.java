/*
 * Builds the main screen on every composition. On the first pass it creates a Router and remembers
 * it, so later passes reuse the same one. The Router's first route comes from the intent data of
 * the owner, which is cast to Activity and so must be one. Each pass then reads the current route
 * and lays out a column: a title (for tab routes only), the route's screen, and a row of tab
 * labels whose clicks move the router.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's root composable (kind 0): the main screen's navigation host, whose routes a remembered Router keeps,
 * showing the selected tab with the bar of the four tabs (smart search, global search, Bluetooth search, settings)
 * under it. A tab's own screen content joins here as its screen comes into the build.
 */
public final class ContentFactory implements Function2<Object, Object, Object> {
    /**
     * The order of this array is the left-to-right order of the tab bar.
     */
    static final MenuTab[] TABS = {SmartSearchTab.INSTANCE, GlobalSearchTab.INSTANCE, BluetoothSearchTab.INSTANCE, SettingsTab.INSTANCE};

    public final Object owner;
    public final int kind;

    public ContentFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerRef, Object changed) {
        Composer composer = (Composer) composerRef;
        Object remembered = composer.rememberedValue();
        // The router is made on the first composition and starts on the screen of the deep link the activity was
        // opened with (the upgrade screen, or the location link's global search tab), else on the smart search tab.
        if (remembered == ComposerConstants.EMPTY) {
            Uri link = ((Activity) owner).getIntent().getData();
            // For the upgrade link, the Uri itself becomes the route, and the screen choice below
            // matches it with equals on that same Uri.
            remembered = new Router(DeepLinks.INSTANCE.getUpgradeScreenUri().equals(link) ? link
                    : DeepLinks.INSTANCE.getLocationScreenUri().equals(link) ? GlobalSearchTab.INSTANCE : SmartSearchTab.INSTANCE);
            composer.updateRememberedValue(remembered);
        }
        Router router = (Router) remembered;
        Navigator.follow(router, composer);
        // The route is read once per composition, and the lambdas below use this value. Click
        // handlers instead read the router again at click time.
        Object route = router.currentRoute();
        Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
        composer.emitContainer(new UiNode(UiNode.COLUMN), () -> {
            if (route instanceof MenuTab) {
                // Only tab routes get a title; login, password, upgrade, watch and contact routes
                // show none.
                TopBars.title(context.getString(((MenuTab) route).titleRes), composer, 0);
            }
            // Each tab's screen in its own group, so that its remembered values stay its own.
            composer.startReplaceableGroup(route.hashCode());
            // Routes are tested in order. A route that matches none leaves the group empty, so
            // only the title (if any) and the tab bar show.
            if (route instanceof SmartSearchTab) {
                SettingsScreens.smartSearch(composer);
            } else if (route == GlobalSearchTab.INSTANCE) {
                GlobalSearchScreen.content(composer);
            } else if (route == BluetoothSearchTab.INSTANCE) {
                BluetoothSearchScreen.show(composer);
            } else if (route instanceof SettingsTab) {
                SettingsScreens.settings(composer, router);
            } else if (route == WelcomeLoginRoute.INSTANCE) {
                SettingsScreens.login(composer, router);
            } else if (route == ChangePasswordRoute.INSTANCE) {
                SettingsScreens.changePassword(composer, router);
            } else if (DeepLinks.INSTANCE.getUpgradeScreenUri().equals(route)) {
                UpgradeScreens.upgrade(composer);
            } else if (route instanceof WatchSetupRoute) {
                UpgradeScreens.watchSetup(composer);
            } else if ("settings_contact_us".equals(route)) {
                SettingsScreens.contactUs(composer);
            }
            composer.endReplaceableGroup();
            composer.emitContainer(new UiNode(UiNode.ROW), () -> {
                for (MenuTab tab : TABS) {
                    // A click on the tab already shown does not navigate again.
                    Function0<Unit> onClick = () -> {
                        if (!tab.equals(router.currentRoute())) {
                            Router.navigate(router, tab);
                        }
                        return Unit.INSTANCE;
                    };
                    // Each label gets its own click handler, which captures its own tab from the
                    // loop.
                    TextComponents.text(context.getString(tab.titleRes), Modifiers.clickable(ModifierHolder.Default, onClick), composer, 0);
                }
            });
        });
        return Unit.INSTANCE;
    }
}
