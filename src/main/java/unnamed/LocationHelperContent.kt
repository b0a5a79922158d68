/*
 * Registers an activity-result launcher during composition and stores it on the instance, so code
 * outside composition can reach it. The result callback is remembered with this object as its key.
 */
package unnamed

/** LocationHelper's Compose part: the launcher that asks to turn location on, kept apart until the names it uses are had. */
class LocationHelperContent(val helper: LocationHelper) {
    var launcher: ManagedLauncher<*>? = null

    var session: LocationSession? = null

    val lazyProvider = LazyValue(StaticInitializer(8))

    fun Content(composer: Composer) {
        val contract = ResultContract(2)
        // Keyed on this, so a new host instance builds a new callback while recompositions of the
        // same host keep the old one.
        val onResult = SaveableHelpers.rememberSimple(arrayOf(this), { SyncAction(helper, 12) }, composer) as SyncAction
        // The launcher is rebuilt on each composition, so it stays null until Content has been
        // composed at least once.
        this.launcher = LauncherFactory.rememberLauncher(contract, onResult, composer)
    }
}
