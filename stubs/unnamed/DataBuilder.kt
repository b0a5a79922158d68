// Stand-in: androidx.work.Data.Builder under the decompiled name. Every caller passes put(value, key), the
// reverse of Data.Builder.putString(key, value).
package unnamed

class DataBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val values = LinkedHashMap<String, Any?>()

    fun put(value: Any?, key: String): DataBuilder {
        // Takes a value of any type, whereas WorkManager's Data.Builder rejects unsupported ones.
        values[key] = value
        return this
    }

    fun build(): WorkData = WorkData(values)
}
