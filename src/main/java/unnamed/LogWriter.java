/*
 * Writer that turns written text into debug log lines under the tag "FragmentManager", with one
 * log call per newline-ended line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer;
    public final String tag;

    public LogWriter() {
        super();
        String str = "FragmentManager";
        this.tag = str;
        this.buffer = new StringBuilder(128);
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        // An empty buffer is skipped, so blank lines and repeated flushes produce no log call.
        if (sb.length() > 0) {
            Log.d(
                    this.tag,
                    sb.toString()
            );
            sb.delete(
                    0,
                    sb.length()
            );
        }
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(
            char[] cArr,
            int i,
            int i2
    ) {
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            // The newline itself is never buffered. Writing "ab\ncd" logs "ab" and keeps "cd"
            // until the next newline, flush or close.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
