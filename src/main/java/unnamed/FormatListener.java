/*
 * Callback given a MediaFormat together with timing, an id and sample info.
 */
package unnamed;

import android.media.MediaFormat;

public interface FormatListener {
	void onFormatChanged(long presentationTimeUs, long codecId, SampleInfo info, MediaFormat format);
}
