// Stands for kotlin.Pair (a typealias, so it is the real type).
package unnamed

typealias KeyValuePair<A, B> = Pair<A, B>
