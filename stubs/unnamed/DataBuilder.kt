// Stand-in: androidx.work.Data.Builder under the decompiled names. Every caller passes put(value, key), the
// reverse of Data.Builder.putString(key, value); d and b are the obfuscated names of put and build.
package unnamed

typealias WorkDataBuilder = DataBuilder

class DataBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val values = LinkedHashMap<String, Any?>()

    fun put(value: Any?, key: String): DataBuilder {
        values[key] = value
        return this
    }

    fun d(value: Any?, key: String): DataBuilder = put(value, key)

    fun build(): WorkData = WorkData(values)

    fun b(): WorkData = build()
}
