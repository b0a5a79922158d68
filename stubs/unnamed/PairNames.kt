// kotlin.Pair under the decompiled names: LabeledValue is Pair; label and value read its first and second.
package unnamed

typealias LabeledValue = Pair<Any?, Any?>

val <A, B> Pair<A, B>.label: A
    get() = first

val <A, B> Pair<A, B>.value: B
    get() = second
