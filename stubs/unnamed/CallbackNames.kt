// Kotlin function types under the decompiled callback names: NoArgCallback is Function0, SingleArgCallback Function1, TwoArgCallback Function2.
package unnamed

typealias NoArgCallback = Function0<Any?>

typealias SingleArgCallback = Function1<Any?, Any?>

typealias TwoArgCallback = Function2<Any?, Any?, Any?>
