package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** LocationHelper's Compose part: the launcher that asks to turn location on, kept apart until the Compose names it uses are had. */
class LocationHelperContent(val helper: LocationHelper) {
    var launcher: ResultLauncher? = null

    var session: LocationSession? = null

    val lazyProvider = LazyValue(StaticInitializer(8))

    @Composable
    fun Content() {
        val contract = ResultContract(2)
        val onResult = remember(this) { SyncAction(helper, 12) }
        // The launcher is rebuilt on each composition, so it stays null until Content has been
        // composed at least once.
        this.launcher = LauncherFactory.rememberLauncher(contract, onResult)
    }
}
