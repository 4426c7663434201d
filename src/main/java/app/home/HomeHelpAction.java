/*
 * Kotlin one-argument function object for a choice callback. Index 0 reads the help string
 * resource from the held home fragment and opens it through the fragment's openUrl; any other
 * index does nothing.
 */
package app.home;

import com.brabevo.home.ui.home.HomeFragment;
import com.ticktune.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the help link when called with 0.
 */
public final class HomeHelpAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final HomeFragment fragment;

    @Override
    public Unit invoke(Integer index) {
        if (index.intValue() == 0) {
            HomeFragment fragment = this.fragment;
            // getString needs the fragment attached to a context, so this works only while the
            // fragment is added.
            String help = fragment.getString(R.string.help);
            Intrinsics.checkExpressionValueIsNotNull(help, "getString(R.string.help)");
            fragment.openUrl(help);
        }
        return Unit.INSTANCE;
    }
    public HomeHelpAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
