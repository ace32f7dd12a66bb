package com.melnevia.util.rx;

import g.b.l_2;
import g.b.r;

import k.d.b_2;

/**
 * Stateless pass-through returning upstream unchanged, so one shared INSTANCE serves every caller.
 */
public final class IdentityFlowableTransformer implements r {

    public static final IdentityFlowableTransformer INSTANCE = new IdentityFlowableTransformer();

    @Override
    public final b_2 a(final l_2 upstream) {
        return upstream;
    }

    private IdentityFlowableTransformer(){

    }
}
