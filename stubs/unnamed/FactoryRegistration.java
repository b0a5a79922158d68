// Koin's factory registration under the name LambdaSwitch (case 14) calls: indexes a factory definition in its
// module, as Module.factory does.
package unnamed;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class FactoryRegistration {
    private FactoryRegistration() {
    }

    public static <T> KoinDefinition<T> register(BeanDefinition<T> definition, Module module) {
        FactoryInstanceFactory<T> factory = new FactoryInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return new KoinDefinition<>(module, factory);
    }
}
