// Stand-in for material3's services-state listener of AccessibilityServiceStateProvider (API 33): keeps the manager that
// last reported a change.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class ServicesStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    public AccessibilityManager changedManager;

    @Override
    public void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
        this.changedManager = manager;
    }
}
