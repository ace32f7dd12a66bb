package com.melnevia.util.rx;

import g.b.a0.c_2;

/**
 * Completion is ignored; each throwable is passed on together with the tag.
 */
public class LogErrorObserver extends c_2 {

    private final String tag;

    public LogErrorObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void a(@k.c.a.d_2 Throwable throwable) {
        l.a.c_2.g(throwable, tag);
    }
}
