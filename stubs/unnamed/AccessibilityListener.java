// Stand-in for material3's accessibility-state Listener (AccessibilityServiceStateProvider): keeps the enabled state it
// is told of, with the touch-exploration and (API 33) services-state listeners registered beside it.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public boolean enabled;
    public TouchExplorationListener touchExplorationListener;
    public ServicesStateListener servicesStateListener;

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        this.enabled = enabled;
    }
}
