package app.buy;

import m.j_2;
import m.n.c.g_2;

/**
 * Integer callback that ignores its value. The cast still fails on null or non-Number input.
 */
public final class NoOpIntConsumer extends g_2 implements m.n.b.b<Integer, j_2> {
    public static final NoOpIntConsumer instance = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).intValue();
        return j_2.a;
    }
}
