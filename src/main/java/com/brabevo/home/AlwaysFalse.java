package com.brabevo.home;

import m.n.b.a;
import m.n.c.g_2;

/**
 * A no-argument function that returns FALSE on every call, shared through one instance.
 */
public final class AlwaysFalse extends g_2 implements a<Boolean> {
    public static final AlwaysFalse instance = new AlwaysFalse();

    public AlwaysFalse() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
