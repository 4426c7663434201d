package app.login;

import com.brabevo.login.LoginActivity;
import com.ticktune.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Button callback of the user-not-found dialog: 0, the "How to find username" button, opens the
 * find-username link.
 */
public final class UsernameHintCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final LoginActivity activity;

    @Override
    public Unit invoke(Integer which) {
        // which is a boxed Integer and a null value throws on unboxing. Any other button index
        // does nothing here.
        if (which == 0) {
            this.activity.findUsername(this.activity.getString(R.string.findusername));
        }
        return Unit.INSTANCE;
    }

    public UsernameHintCallback(LoginActivity activity) {
        super(1);
        this.activity = activity;
    }
}
