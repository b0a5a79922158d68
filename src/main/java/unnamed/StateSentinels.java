/*
 * Three shared b37 markers labelled NULL, UNINITIALIZED and DONE, each built with code 4.
 */
package unnamed;

public abstract class StateSentinels {
    public static final b37 nullSentinel;
    public static final b37 uninitializedSentinel;
    public static final b37 doneSentinel;

    static {
        nullSentinel = new b37(4, "NULL");
        uninitializedSentinel = new b37(4, "UNINITIALIZED");
        doneSentinel = new b37(4, "DONE");
    }
}
