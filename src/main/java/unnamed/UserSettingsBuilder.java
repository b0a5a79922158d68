/*
 * Builder that hands the message given to it on to the GeneratedBuilder constructor.
 */
package unnamed;

public final class UserSettingsBuilder extends GeneratedBuilder {

    public UserSettingsBuilder(GeneratedMessage message) {
        super(message);
    }
}
