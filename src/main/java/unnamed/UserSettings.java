/*
 * Protocol-buffer-style message with optional config and settings submessages and a bit field that
 * records which were set. A single default instance is created and registered during class
 * initialization. It backs newBuilder, parseFrom and dynamicMethod, which picks by method number
 * what to return: a new instance, a builder, message info, the default, the shared parser or a
 * byte flag.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

public final class UserSettings extends GeneratedMessage {
    private static final UserSettings DEFAULT_INSTANCE;
    /**
     * Bit 1 marks config as set and bit 2 marks settings as set; the setters only add bits and
     * never clear them.
     */
    private int bitField;
    private ConfigMessage config;
    private SettingsMessage settings;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserSettings parseFrom(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) throws zzale {
        return (UserSettings) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // methodToInvoke is one-based and goes through MethodSwitchMap.CASES; a value that maps to
        // no case reaches default, where throw null raises NullPointerException.
        switch (MethodSwitchMap.CASES[methodToInvoke - 1]) {
            case 1:
                return new UserSettings();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = new Object[]{"", "", ""};
                UserSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = UserSettings.parser;
                // The volatile parser is read once without the lock and again under the class
                // lock, so only one LazyMessageParser is installed and later calls return it
                // without locking.
                if (parser == null) {
                    MessageParser parser1;
                    synchronized (UserSettings.class) {
                        parser1 = UserSettings.parser;
                        if (parser1 == null) {
                            parser1 = new LazyMessageParser();
                            UserSettings.parser = parser1;
                        }
                    }
                    return parser1;
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        // Never returns null: an unset config yields the shared default ConfigMessage, so only the
        // bit field tells unset from default.
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final SettingsMessage getSettings() {
        SettingsMessage settingsMessage = this.settings;
        return settingsMessage == null ? SettingsMessage.getDefaultInstance() : settingsMessage;
    }

    private static volatile MessageParser parser;

    /**
     * Stores the message as given and sets bit 1; if the message is null, getConfig returns the
     * default while the bit stays set.
     */
    public static void setConfig(UserSettings userSettings, ConfigMessage configMessage) {
        userSettings.config = configMessage;
        userSettings.bitField |= 1;
    }

    public static void setSettings(UserSettings userSettings, SettingsMessage settingsMessage) {
        userSettings.settings = settingsMessage;
        userSettings.bitField |= 2;
    }

    static {
        // Runs during class initialization, before any static method, so newBuilder, parseFrom and
        // dynamicMethod always find the default instance.
        UserSettings userSettings = new UserSettings();
        DEFAULT_INSTANCE = userSettings;
        GeneratedMessage.registerDefaultInstance(UserSettings.class, userSettings);
    }
}
