/*
 * Checked IOException subtype that only carries a message string.
 */
package unnamed;

import java.io.IOException;

public final class ParsingException extends IOException {
    public ParsingException(String str) {
        super(str);
    }
}
