// The message of kotlinx.serialization's JsonDecodingException under the name DispatchingThunk (case 25) calls:
// hands on to the library's builder (the offset, and the input when given); a path and a hint are added when given.
package unnamed;

import kotlinx.serialization.json.internal.JsonExceptionsKt;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String format(int offset, String message, CharSequence input, String path, String hint) {
        String base = (input == null ? JsonExceptionsKt.JsonDecodingException(offset, message)
                : JsonExceptionsKt.JsonDecodingException(offset, message, input)).getMessage();
        return base + (path == null ? "" : " at path: " + path) + (hint == null ? "" : "\n" + hint);
    }
}
