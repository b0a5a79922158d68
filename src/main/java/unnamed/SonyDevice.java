/*
 * DeviceBrand singleton built with id 301. Any SonyDevice equals any other, which the constant
 * hash code matches, and toString gives "Sony".
 */
package unnamed;

import com.ua.selvirex.antitheft.R;

public final class SonyDevice extends DeviceBrand {
	public static final SonyDevice SONY = new SonyDevice(301, R.string.fitbit);

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		return other instanceof SonyDevice;
	}

	@Override
	public final int hashCode() {
		return 646396637;
	}

	@Override
	public final String toString() {
		return "Sony";
	}

	public SonyDevice(int id, int nameRes) {
		super(id, nameRes);
	}
}
