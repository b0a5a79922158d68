package unnamed

import android.Manifest

/** Locating needs fine or coarse location. */
fun PermissionChecker.hasLocationPermission(): Boolean =
    context.hasAll(Manifest.permission.ACCESS_FINE_LOCATION) || context.hasAll(Manifest.permission.ACCESS_COARSE_LOCATION)
