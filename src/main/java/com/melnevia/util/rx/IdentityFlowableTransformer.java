/*
 * Raw-typed FlowableTransformer that returns its upstream unchanged; the private constructor
 * leaves INSTANCE as the only instance, shared by every caller.
 */
package com.melnevia.util.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class IdentityFlowableTransformer implements FlowableTransformer {

    public static final IdentityFlowableTransformer INSTANCE = new IdentityFlowableTransformer();

    @Override
    public final Publisher apply(final Flowable upstream) {
        return upstream;
    }

    private IdentityFlowableTransformer(){

    }
}
