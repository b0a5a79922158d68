/*
 * Message type with five int settings and their defaults. Its dispatchMethod serves the message
 * runtime: id 1 returns 1, 3 the message info with its field table, 4 a new instance, 5 a builder,
 * 6 the shared default instance, and 7 the parser. Id 2 or any other id throws
 * NullPointerException.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {
  private static final ProtoSettings DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER = null;
  private int bitField0;
  private int bufferSize_ = 11;
  private int maxSpeed_ = 13;
  private int minSpeed_ = 11;
  private int sampleRate_ = 14;
  private int timeoutSeconds_ = 60;

  static {
    // The default instance is registered with LiteMessage while the class initialises, before any
    // dispatch can return it.
    ProtoSettings protoSettings = new ProtoSettings();
    DEFAULT_INSTANCE = protoSettings;
    LiteMessage.registerDefault(ProtoSettings.class, protoSettings);
  }

  @Override
  public final Object dispatchMethod(int methodId) {
    int index = methodId - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                throw null;
              }
              // PARSER is volatile and is built under the class lock with a second check, so
              // concurrent first calls share a single parser.
              MessageParser protoParser = PARSER;
              if (protoParser == null) {
                synchronized (ProtoSettings.class) {
                  protoParser = PARSER;
                  if (protoParser == null) {
                    protoParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                    PARSER = protoParser;
                  }
                }
              }
              return protoParser;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new ProtoSettings();
      }
      Object[] fields = {"", "", "", "", "", ""};
      return new MessageInfo(DEFAULT_INSTANCE,
          "",
          fields);
    }
    return (byte) 1;
  }
}
