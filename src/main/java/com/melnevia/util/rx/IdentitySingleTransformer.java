package com.melnevia.util.rx;

import g.b.K;
import g.b.Q;
import g.b.S;

/**
 * Stateless pass-through returning upstream unchanged, so one shared INSTANCE serves every caller.
 */
public final class IdentitySingleTransformer implements S {

    public static final IdentitySingleTransformer INSTANCE = new IdentitySingleTransformer();

    @Override
    public final Q a(final K upstream) {
        return upstream;
    }

    private IdentitySingleTransformer(){

    }
}
