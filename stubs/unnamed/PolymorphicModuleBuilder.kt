// Hands on to kotlinx.serialization's SerializersModuleBuilder (SerializersModule { contextual(...) }): add keeps a
// contextual serializer provider for a class, build makes the real SerializersModule. The Int the decompiled code
// passes to the constructor is ignored.
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

class PolymorphicModuleBuilder(@Suppress("UNUSED_PARAMETER") marker: Int) {
    private val contextuals = ArrayList<Pair<KClass<*>, (List<KSerializer<*>>) -> KSerializer<*>>>()

    fun add(kClass: KClass<*>, provider: Function1<List<KSerializer<*>>, KSerializer<*>>) {
        contextuals.add(kClass to provider)
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): SerializersModule = SerializersModule {
        for ((kClass, provider) in contextuals) {
            contextual(kClass as KClass<Any>, provider)
        }
    }
}
