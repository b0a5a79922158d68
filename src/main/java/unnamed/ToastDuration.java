/*
 * Three display lengths, Short, Long and Indefinite, whose ordinals follow that order.
 */
package unnamed;

public enum ToastDuration {
  Short,
  Long,
  Indefinite
}
