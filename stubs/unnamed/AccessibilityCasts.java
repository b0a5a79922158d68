// Stand-in for the cast material3's AccessibilityServiceStateProvider makes of its services-state listener (API 33 type).
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityCasts {
    private AccessibilityCasts() {
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener toServicesStateListener(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }
}
