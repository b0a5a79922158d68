/*
 * Serializable singleton route. Every instance of this class is equal to every other and hashes to
 * one constant. Its serializer is a SingletonSerializer built lazily on first use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

@kotlinx.serialization.Serializable
public final class WelcomeLoginRoute {
  public static final WelcomeLoginRoute INSTANCE;
  public static final Lazy serializerDelegate;

  static {
    WelcomeLoginRoute instance = new WelcomeLoginRoute();
    INSTANCE = instance;
    kotlin.jvm.functions.Function0<SingletonSerializer<WelcomeLoginRoute>> provider = () ->
        new SingletonSerializer<>("com.ua.selvirex.antitheft.screens.WelcomeLoginRoute", INSTANCE, new java.lang.annotation.Annotation[0]);
    // PUBLICATION mode lets concurrent first calls each build a serializer, but only the first
    // published value is kept and returned.
    serializerDelegate = ReportUtils.lazy(LazyThreadSafetyMode.PUBLICATION, provider);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || getClass() != other.getClass()) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return 719769712;
  }

  public final KSerializerRef serializer() {
    return (KSerializerRef) serializerDelegate.getValue();
  }

  @Override
  public final String toString() {
    return "WelcomeLoginRoute";
  }
}
