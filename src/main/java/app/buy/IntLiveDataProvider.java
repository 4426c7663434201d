package app.buy;

import h.p.r;

import m.n.c.g_2;

/**
 * Integer holder factory: kind 0 yields -1, kind 1 yields 0, and any other kind throws.
 */
public final class IntLiveDataProvider extends g_2 implements m.n.b.a<r<Integer>> {
    public static final IntLiveDataProvider unsetStarsFactory = new IntLiveDataProvider(0);
    public static final IntLiveDataProvider zeroStarsFactory = new IntLiveDataProvider(1);
    public final int $kind;

    public IntLiveDataProvider(int i) {
        super(0);
        this.$kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        if (i != 0) {
            if (i == 1) {
                return new r(Integer.valueOf(0));
            }
            throw null;
        }
        return new r(Integer.valueOf(-1));
    }
}
