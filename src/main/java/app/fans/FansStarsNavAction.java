/*
 * Kotlin function object that is called with an index and moves the held fragment's navigation
 * controller to the stars destination only when the index is 1. Any other index returns Unit with
 * no effect. A null fragment with index 1 ends in a thrown exception instead of navigation.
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
 * Navigates from the given fragment to the stars screen when called with 1.
 */
public final class FansStarsNavAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final FansFragment fragment;

    public FansStarsNavAction(FansFragment fansFragment) {
        super(1);
        this.fragment = fansFragment;
    }

    @Override
    public Unit invoke(Integer it) {
        // Index 1 is the only value that navigates; 0 or 2, for example, go straight to the final
        // return.
        if (it.intValue() == 1) {
            FansFragment fansFragment = this.fragment;
            if (fansFragment != null) {
                NavController navController = NavHostFragment.findNavController(fansFragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // Null arguments and null navigation options open the destination with its default
                // setup.
                navController.navigate(R.id.actionStars, null, null);
                return Unit.INSTANCE;
            }
            // Reached only when the fragment is null: the Kotlin null-check helper throws here, so
            // the throw null after it never runs.
            Intrinsics.checkNotNullParameter(null, "$this$findNavController");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
