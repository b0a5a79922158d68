// Koin under the decompiled names: KoinApplication() makes an application, KoinAware is KoinComponent on the global Koin, ScopeResolver and get() hand on to Scope.get.
package unnamed

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** `KoinApplication()`: a new KoinApplication (its constructor is private); FileHelper.current registers it. */
operator fun KoinApplication.Companion.invoke(): KoinApplication {
    val application = KoinApplication.init()
    // Koin's own init() does not do this; here the new application is also stored in
    // FileHelper.starting.
    FileHelper.starting = application
    return application
}

/** The last step of startKoin: creates the eager singletons. */
fun Koin.initialize() {
    createEagerInstances()
}

interface KoinAware : KoinComponent {
    companion object {
        fun koin(): Koin = GlobalContext.get()
    }
}

object ScopeResolver {
    @JvmStatic
    fun resolve(clazz: Class<*>, scope: Scope, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
        scope.get(clazz.kotlin, qualifier, parameters)
}

inline fun <reified T : Any> KoinComponent.get(): T = getKoin().get(T::class, null, null)

inline fun <reified T : Any> ComponentCallbacks.get(): T = GlobalContext.get().get(T::class, null, null)
