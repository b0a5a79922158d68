// kotlin.collections.CollectionsKt under the decompiled name bk0: a1 is toSet.
package unnamed

object bk0 {
    @JvmStatic
    fun <T> a1(items: Iterable<T>): Set<T> = items.toSet()
}
