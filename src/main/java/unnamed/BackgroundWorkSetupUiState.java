/*
 * Immutable value with four flags for a background-work setup screen: location permission granted,
 * location enabled, battery optimization disabled, and whether that check is still running.
 * equals, hashCode and toString all use the same four flags, and copy$default builds a changed
 * copy from a source state and a mask.
 */
package unnamed;

public final class BackgroundWorkSetupUiState {
    public final boolean isLocationPermissionGranted;
    public final boolean isLocationEnabled;
    public final boolean isBatteryOptimizationDisabled;
    public final boolean isCheckingBatteryOptimization;

    public BackgroundWorkSetupUiState(boolean isLocationPermissionGranted, boolean isLocationEnabled, boolean isBatteryOptimizationDisabled, boolean isCheckingBatteryOptimization) {
        this.isLocationPermissionGranted = isLocationPermissionGranted;
        this.isLocationEnabled = isLocationEnabled;
        this.isBatteryOptimizationDisabled = isBatteryOptimizationDisabled;
        this.isCheckingBatteryOptimization = isCheckingBatteryOptimization;
    }

    /**
     * Each set bit in mask ignores the matching argument and takes the source's field instead: bit
     * 1 permission, 2 location enabled, 4 battery optimization, 8 checking. For example, mask 13
     * (1+4+8) copies every flag but isLocationEnabled, which comes from the argument.
     */
    public static BackgroundWorkSetupUiState copy$default(BackgroundWorkSetupUiState backgroundWorkSetupUiState, boolean isLocationPermissionGranted, boolean isLocationEnabled, boolean isBatteryOptimizationDisabled, boolean isCheckingBatteryOptimization, int mask) {
        if ((mask & 1) != 0) {
            isLocationPermissionGranted = backgroundWorkSetupUiState.isLocationPermissionGranted;
        }
        if ((mask & 2) != 0) {
            isLocationEnabled = backgroundWorkSetupUiState.isLocationEnabled;
        }
        if ((mask & 4) != 0) {
            isBatteryOptimizationDisabled = backgroundWorkSetupUiState.isBatteryOptimizationDisabled;
        }
        if ((mask & 8) != 0) {
            isCheckingBatteryOptimization = backgroundWorkSetupUiState.isCheckingBatteryOptimization;
        }
        // With mask 0 no field of the source is read, so this call is what throws
        // NullPointerException for a null source state.
        backgroundWorkSetupUiState.getClass();
        return new BackgroundWorkSetupUiState(isLocationPermissionGranted, isLocationEnabled, isBatteryOptimizationDisabled, isCheckingBatteryOptimization);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundWorkSetupUiState)) {
            return false;
        }
        BackgroundWorkSetupUiState backgroundWorkSetupUiState = (BackgroundWorkSetupUiState) obj;
        if (this.isLocationPermissionGranted != backgroundWorkSetupUiState.isLocationPermissionGranted) {
            return false;
        }
        if (this.isLocationEnabled != backgroundWorkSetupUiState.isLocationEnabled) {
            return false;
        }
        if (this.isBatteryOptimizationDisabled != backgroundWorkSetupUiState.isBatteryOptimizationDisabled) {
            return false;
        }
        return this.isCheckingBatteryOptimization == backgroundWorkSetupUiState.isCheckingBatteryOptimization;
    }

    @Override
    public final int hashCode() {
        // Folds the first three flags in field order through HashCombiner.combine with multiplier
        // 31, then adds the last flag's hash, so states equal by equals get equal hashes.
        int hash = HashCombiner.combine(HashCombiner.combine(Boolean.hashCode(this.isLocationPermissionGranted) * 31, 31, this.isLocationEnabled), 31, this.isBatteryOptimizationDisabled);
        return Boolean.hashCode(this.isCheckingBatteryOptimization) + hash;
    }

    @Override
    public final String toString() {
        return "BackgroundWorkSetupUiState(isLocationPermissionGranted=" + this.isLocationPermissionGranted
                + ", isLocationEnabled=" + this.isLocationEnabled
                + ", isBatteryOptimizationDisabled=" + this.isBatteryOptimizationDisabled
                + ", isCheckingBatteryOptimization=" + this.isCheckingBatteryOptimization + ")";
    }
}
