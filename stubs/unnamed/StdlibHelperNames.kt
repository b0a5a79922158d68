// Kotlin stdlib helpers under the decompiled names: each hands on to the real one (addSuppressed, setOf, sorted,
// distinct, collectionSizeOrDefault, generateSequence, string templates) and KClassNames.nameOf to Koin's getFullName.
package unnamed

import kotlin.reflect.KClass
import org.koin.ext.getFullName

object ThrowableUtils {
    @JvmStatic
    fun addSuppressed(throwable: Throwable, exception: Throwable) = throwable.addSuppressed(exception)
}

object SetBuilders {
    @JvmStatic
    fun <T> setOf(elements: Array<T>): Set<T> = kotlin.collections.setOf(*elements)
}

object CollectionUtils {
    /** The stdlib's collectionSizeOrDefault: the size of a collection, else the default. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object CollectionOps {
    @JvmStatic
    fun <T : Comparable<T>> sorted(items: Iterable<T>): List<T> = items.sorted()

    @JvmStatic
    fun <T> distinct(items: Iterable<T>): List<T> = items.distinct()
}

/** A string template of three parts. */
object StringJoin {
    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = "$first$second$third"
}

/** The template "$open$text$close". */
object StringJoins {
    @JvmStatic
    fun surround(close: Char, open: String?, text: String?): String = "$open$text$close"
}

/** The template "$prefix$value". */
object StringConcat {
    @JvmStatic
    fun prefixWith(value: Int, prefix: String?): String = "$prefix$value"
}

/** A kotlin.sequences.Sequence. */
class ValueSequence<T>(sequence: Sequence<T>) : Sequence<T> by sequence

object Sequences {
    /** generateSequence(seed, next): the seed, then next of each element until it gives null. */
    @JvmStatic
    fun <T : Any> generate(next: Function1<T, T?>, seed: T?): ValueSequence<T> = ValueSequence(generateSequence(seed, next))
}

object KClassNames {
    @JvmStatic
    fun nameOf(kClass: KClass<*>): String = kClass.getFullName()
}
