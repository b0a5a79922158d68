/*
 * Base for context elements identified by a fixed key: fold applies the operation once with this
 * element as the item, while get, minusKey and plus delegate to ElementContexts with this element.
 */
package unnamed;

public abstract class KeyedContextElement implements ContextElement {
    public final PairProvider key;

    public KeyedContextElement(PairProvider pairProvider) {
        this.key = pairProvider;
    }

    @Override
    public final Object fold(Object obj, FoldOperation operation) {
        return operation.invoke(obj, this);
    }

    @Override
    public ContextElement get(PairProvider key) {
        return ElementContexts.get(this, key);
    }

    @Override
    public final PairProvider getKey() {
        return this.key;
    }

    @Override
    public ElementContext minusKey(PairProvider key) {
        return ElementContexts.minusKey(this, key);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        return ElementContexts.plus(this, context);
    }
}
