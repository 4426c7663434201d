package app.buy;

import h.p.r;

import m.n.c.g_2;

/**
 * Each invoke returns a new holder that starts at false.
 */
public final class BooleanLiveDataProvider extends g_2 implements m.n.b.a<r<Boolean>> {
    public static final BooleanLiveDataProvider falseFactory = new BooleanLiveDataProvider();

    public BooleanLiveDataProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new r(Boolean.valueOf(false));
    }
}
