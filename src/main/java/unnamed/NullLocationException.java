/*
 * Throwable carrying a kind code that decides whether fillInStackTrace records a stack; kinds 0,
 * 1, 3, 7 and 8 never do.
 */
package unnamed;

public final class NullLocationException extends Throwable {
    public final int kind;

    public NullLocationException(String str) {
        // With stack writing disabled, the constructor never calls fillInStackTrace.
        super(str, null, false, false);
        this.kind = 2;
    }

    public NullLocationException(int i, String str) {
        // The super constructor runs fillInStackTrace before kind is assigned, so that call still
        // reads 0 and captures no stack.
        super(str);
        this.kind = i;
    }

    @Override
    public Throwable fillInStackTrace() {
        // these kinds take the monitor but skip capturing a stack trace
        switch (this.kind) {
            case 0:
                synchronized (this) {
                }
                return this;
            case 1:
            case 3:
            case 7:
            case 8:
                synchronized (this) {
                }
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public NullLocationException() {
        super("Location is null", null, false, false);
        this.kind = 5;
    }
}
