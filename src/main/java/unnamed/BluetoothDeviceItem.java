/*
 * Immutable value record for one Bluetooth device as shown in a list, holding its identity,
 * bonding and connection status, audio routing, signal, search progress and an optional error. New
 * states come from copy, which keeps every field of a source item except the ones the caller
 * chooses to replace through a bitmask. equals, hashCode and toString cover all sixteen fields in
 * one fixed order, so items that differ only in lastSeen are not equal. connectionState and
 * searchState must be non-null. id, type, connectionState and searchState are dereferenced when
 * hashing, and id and address when comparing.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import com.ua.selvirex.antitheft.ConnectionState;
import com.ua.selvirex.antitheft.enums.BleDeviceType;
import com.ua.selvirex.antitheft.models.bluetooth.DisconnectionLocation;
import com.ua.selvirex.antitheft.models.bluetooth.SignalStrength;

public final class BluetoothDeviceItem {
    public final String address;

    public final ValueFormat errorMessage;

    public final Integer firstRssi;

    public final long lastSeen;

    public final String name;

    public final BleDeviceType type;

    public final SignalStrength signalStrength;

    public final ConnectionState connectionState;

    public final AudioDeviceInfo audioDeviceInfo;

    public final boolean isConnectable;

    public final boolean isBonded;

    public final boolean saveDisconnectionLocation;

    public final SearchState searchState;

    public final String id;

    public final SearchStateHolder helpText;

    public final DisconnectionLocation disconnectionLocation;

    public BluetoothDeviceItem(
            String id,
            String name,
            String address,
            BleDeviceType type,
            boolean isConnectable,
            boolean isBonded,
            Integer firstRssi,
            ConnectionState connectionState,
            AudioDeviceInfo audioDeviceInfo,
            boolean saveDisconnectionLocation,
            DisconnectionLocation disconnectionLocation,
            long lastSeen,
            SignalStrength signalStrength,
            SearchState searchState,
            SearchStateHolder helpText,
            ValueFormat errorMessage
    ) {
        // getClass() is called only for its null check. A null connectionState or searchState
        // throws NullPointerException here, before any field is assigned.
        connectionState.getClass();
        searchState.getClass();
        this.id = id;
        this.name = name;
        this.address = address;
        this.type = type;
        this.isConnectable = isConnectable;
        this.isBonded = isBonded;
        this.firstRssi = firstRssi;
        this.connectionState = connectionState;
        this.audioDeviceInfo = audioDeviceInfo;
        this.saveDisconnectionLocation = saveDisconnectionLocation;
        this.disconnectionLocation = disconnectionLocation;
        this.lastSeen = lastSeen;
        this.signalStrength = signalStrength;
        this.searchState = searchState;
        this.helpText = helpText;
        this.errorMessage = errorMessage;
    }

    /**
     * Builds a changed copy. A set bit in i keeps the source's value and a clear bit takes the
     * argument. The bits are 16 isConnectable, 128 connectionState, 256 audioDeviceInfo, 512
     * saveDisconnectionLocation, 2048 lastSeen, 4096 signalStrength, 8192 searchState, 16384
     * helpText and 32768 errorMessage. id, name, address, type, isBonded, firstRssi and
     * disconnectionLocation have no parameter and always come from the source. Example: i = 65407,
     * which has every bit but 128, replaces only connectionState.
     */
    public static BluetoothDeviceItem copy(
            BluetoothDeviceItem bluetoothDeviceItem,
            boolean z,
            ConnectionState connectionState,
            AudioDeviceInfo audioDeviceInfo,
            boolean SaveDisconnectionLocation,
            long j,
            SignalStrength deviceSearchResult,
            SearchState searchState,
            SearchStateHolder helpText,
            ValueFormat deviceError,
            int i
    ) {
        String str = bluetoothDeviceItem.id;
        String str2 = bluetoothDeviceItem.name;
        String str3 = bluetoothDeviceItem.address;
        BleDeviceType deviceType = bluetoothDeviceItem.type;
        if ((i & 16) != 0) {
            z = bluetoothDeviceItem.isConnectable;
        }
        boolean z2 = z;
        boolean isBonded = bluetoothDeviceItem.isBonded;
        Integer valueOf = bluetoothDeviceItem.firstRssi;
        if ((i & 128) != 0) {
            connectionState = bluetoothDeviceItem.connectionState;
        }
        ConnectionState connectionStateNew = connectionState;
        // The ternaries below follow the same rule as the if blocks above: a set bit reads from
        // the source item.
        AudioDeviceInfo audioDeviceInfoCopy = (i & 256) != 0 ? bluetoothDeviceItem.audioDeviceInfo :
                audioDeviceInfo;
        if ((i & 512) != 0) {
            SaveDisconnectionLocation = bluetoothDeviceItem
                    .saveDisconnectionLocation;
        }
        boolean z3 = SaveDisconnectionLocation;
        DisconnectionLocation location = bluetoothDeviceItem.disconnectionLocation;
        long lastSeen = (i & 2048) != 0 ? bluetoothDeviceItem.lastSeen :
                j;
        SignalStrength deviceSearchResultCopy = (i & 4096) != 0 ? bluetoothDeviceItem.signalStrength :
                deviceSearchResult;
        SearchState searchStateNew = (i & 8192) != 0 ? bluetoothDeviceItem.searchState :
                searchState;
        SearchStateHolder ParsedUri = (i & 16384) != 0 ? bluetoothDeviceItem.helpText :
                helpText;
        ValueFormat errorMessageCopy = (i & 32768) != 0 ? bluetoothDeviceItem.errorMessage :
                deviceError;
        // These are null checks on the source and on the two values the constructor also requires.
        // A null connectionState or searchState passed in with its bit clear throws here.
        bluetoothDeviceItem.getClass();
        connectionStateNew.getClass();
        searchStateNew.getClass();
        return new BluetoothDeviceItem(
                str,
                str2,
                str3,
                deviceType,
                z2,
                isBonded,
                valueOf,
                connectionStateNew,
                audioDeviceInfoCopy,
                z3,
                location,
                lastSeen,
                deviceSearchResultCopy,
                searchStateNew,
                ParsedUri,
                errorMessageCopy
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluetoothDeviceItem)) {
            return false;
        }
        BluetoothDeviceItem bluetoothDeviceItem = (BluetoothDeviceItem) other;
        if (!this.id.equals(bluetoothDeviceItem.id)) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.name,
                bluetoothDeviceItem.name
        )) {
            return false;
        }
        if (!this.address.equals(bluetoothDeviceItem.address)) {
            return false;
        }
        if (this.type != bluetoothDeviceItem.type) {
            return false;
        }
        if (this.isConnectable != bluetoothDeviceItem.isConnectable) {
            return false;
        }
        if (this.isBonded != bluetoothDeviceItem.isBonded) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.firstRssi,
                bluetoothDeviceItem.firstRssi
        )) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.connectionState,
                bluetoothDeviceItem.connectionState
        )) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.audioDeviceInfo,
                bluetoothDeviceItem.audioDeviceInfo
        )) {
            return false;
        }
        if (this.saveDisconnectionLocation != bluetoothDeviceItem.saveDisconnectionLocation) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.disconnectionLocation,
                bluetoothDeviceItem.disconnectionLocation
        )) {
            return false;
        }
        if (this.lastSeen != bluetoothDeviceItem.lastSeen) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.signalStrength,
                bluetoothDeviceItem.signalStrength
        )) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.searchState,
                bluetoothDeviceItem.searchState
        )) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.helpText,
                bluetoothDeviceItem.helpText
        )) {
            return false;
        }
        if (!ObjectsUtils.areEqual(
                this.errorMessage,
                bluetoothDeviceItem.errorMessage
        )) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // First steps: an id hash h and a null name give (h*31 + 0)*31, and the address is mixed
        // into that.
        int i = this.id.hashCode() * 31;
        String str = this.name;
        int addressHash = HashUtil.mixString((i + (str == null ? 0 : str.hashCode())) * 31, 31, this.address);
        int flagsHash = HashUtil.mixBoolean(HashUtil.mixBoolean((this.type.hashCode() + addressHash) * 31, 31, this.isConnectable), 31, this.isBonded);
        Integer num = this.firstRssi;
        int rssiHash = (flagsHash + (num == null ? 0 : num.hashCode())) * 31;
        int stateHash = (this.connectionState.hashCode() + rssiHash) * 31;
        AudioDeviceInfo audioDeviceInfo = this.audioDeviceInfo;
        int saveFlagHash = HashUtil.mixBoolean((stateHash + (audioDeviceInfo == null ? 0 : audioDeviceInfo.hashCode())) * 31, 31, this.saveDisconnectionLocation);
        DisconnectionLocation location = this.disconnectionLocation;
        int lastSeenHash = HashUtil.mixLong((saveFlagHash + (location == null ? 0 : location.hashCode())) * 31, 31, this.lastSeen);
        SignalStrength deviceSearchResult = this.signalStrength;
        int signalHash = (lastSeenHash + (deviceSearchResult == null ? 0 : deviceSearchResult.hashCode())) * 31;
        int searchHash = (this.searchState.hashCode() + signalHash) * 31;
        SearchStateHolder helpText = this.helpText;
        int helpHash = (searchHash + (helpText == null ? 0 : helpText.hashCode())) * 31;
        ValueFormat errorMessage = this.errorMessage;
        return helpHash + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public final String toString() {
        return HashUtil.startBuilder("BluetoothFullDeviceItem(id=", this.id, ", name=", this.name, ", address=") + this.address + ", type=" + this.type + ", isConnectable=" + this.isConnectable + ", isBonded=" + this.isBonded + ", firstRssi=" + this.firstRssi + ", connectionState=" + this.connectionState + ", audioDeviceInfo=" + this.audioDeviceInfo + ", saveDisconnectionLocation=" + this.saveDisconnectionLocation + ", disconnectionLocation=" + this.disconnectionLocation + ", lastSeen=" + this.lastSeen + ", signalStrength=" + this.signalStrength + ", searchState=" + this.searchState + ", helpText=" + this.helpText + ", errorMessage=" + this.errorMessage + ")";
    }
}
