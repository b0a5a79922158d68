// Stand-ins for three lifecycle Compose locals (lifecycle-runtime-compose's and savedstate-compose's owners) under the
// names DefaultValueFactory reads: keys with no default value until a screen provides one.
package unnamed

object LifecycleProvider {
    @JvmField val local = LocalKey(null)
}

object LifecycleBinder {
    @JvmField val local = LocalKey(null)
}

object LifecycleScopeProvider {
    @JvmField val local = LocalKey(null)
}
