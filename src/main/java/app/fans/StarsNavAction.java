/*
 * Same stars navigation as the fragment-held action, but the fragment is fetched through
 * getFragment on the held FollowOrderClick each time invoke runs. The destination therefore
 * depends on what that call returns at the moment of the click, not at construction.
 */
package app.fans;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.brabevo.home.ui.fans.FansFragment;
import com.ticktune.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigates to the stars screen when called with 1.
 */
public final class StarsNavAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final FollowOrderClick followOrderClick;

    @Override
    public Unit invoke(Integer index) {
        // Only index 1 proceeds; every other value returns Unit at once.
        if (index.intValue() != 1)
            return Unit.INSTANCE;

        FansFragment fragment = this.followOrderClick.getFragment();
        // With no fragment the Kotlin null-check helper throws, so navigation never runs without
        // one.
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(null, "$this$findNavController");
            throw null;
        }
        NavController navController = NavHostFragment.findNavController(fragment);

        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigate(R.id.actionStars, null, null);
        return Unit.INSTANCE;
    }

    public StarsNavAction(FollowOrderClick followOrderClick) {
        super(1);
        this.followOrderClick = followOrderClick;
    }
}
