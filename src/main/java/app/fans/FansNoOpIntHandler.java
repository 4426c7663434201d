/*
 * Kotlin one-argument function object that accepts a selected index and returns Unit without any
 * other effect.
 */
package app.fans;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores the index it is given.
 */
public final class FansNoOpIntHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final FansNoOpIntHandler instance = new FansNoOpIntHandler();

    public FansNoOpIntHandler() {
        // Arity 1 tells the Kotlin lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    public Unit invoke(Integer index) {
        // Unboxing here means a null index throws NullPointerException even though the value is
        // unused.
        index.intValue();
        return Unit.INSTANCE;
    }
}
