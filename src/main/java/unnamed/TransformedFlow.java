/*
 * A Flow that stores a transformer and an upstream flow, and on each collect hands both, plus the
 * collector, to transformer.transform; getClass() rejects a null transformer.
 */
package unnamed;

public final class TransformedFlow implements Flow {
    public final FlowTransformer transformer;
    public final Flow upstream;

    public TransformedFlow(FlowTransformer flowTransformer, Flow flow) {
        flowTransformer.getClass();
        this.transformer = flowTransformer;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, ContinuationImpl continuationImpl) {
        return this.transformer.transform(this.upstream, flowCollector, continuationImpl);
    }
}
