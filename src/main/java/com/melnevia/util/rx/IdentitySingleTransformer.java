/*
 * Raw-typed SingleTransformer that passes its upstream through untouched; with a private
 * constructor, the static INSTANCE is the only one created.
 */
package com.melnevia.util.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class IdentitySingleTransformer implements SingleTransformer {

    public static final IdentitySingleTransformer INSTANCE = new IdentitySingleTransformer();

    @Override
    public final SingleSource apply(final Single upstream) {
        return upstream;
    }

    private IdentitySingleTransformer(){

    }
}
