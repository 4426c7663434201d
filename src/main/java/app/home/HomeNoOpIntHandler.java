/*
 * Kotlin one-argument function object that takes an index and returns Unit, doing nothing else.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores the index it is given.
 */
public final class HomeNoOpIntHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final HomeNoOpIntHandler instance = new HomeNoOpIntHandler();

    public HomeNoOpIntHandler() {
        // Arity 1 marks this lambda as taking exactly one argument.
        super(1);
    }

    @Override
    public Unit invoke(Integer index) {
        // A null index still throws here, through unboxing.
        index.intValue();
        return Unit.INSTANCE;
    }
}
