package app.login;

import android.content.Intent;
import android.content.SharedPreferences;

import com.brabevo.home.HomeActivity;
import com.brabevo.login.LoginActivity;
import com.brabevo.model.UserDataModel;
import com.brabevo.model.UserResponseModel;

import app.util.DialogHelper;
import app.util.PrefsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the profile looked up at login: a non-zero statusCode means no such user, a secret
 * account cannot be promoted, any other user is stored and taken to the home screen.
 */
public final class UserProfileHandler extends Lambda<Unit> implements Function1<UserResponseModel, Unit> {
    public final LoginActivity activity;

    @Override
    public Unit invoke(UserResponseModel userResponseModel) {
        // progressDialog must already exist when this runs; if it is null this throws.
        if (DialogHelper.progressDialog.isShowing()) {
            DialogHelper.progressDialog.dismiss();
        }
        // The status is checked before the body is read, so a failed lookup never touches user
        // data.
        if (userResponseModel.getStatusCode() != 0) {
            LoginActivity.showUserNotFoundDialog(this.activity);
            return Unit.INSTANCE;
        }
        UserDataModel userData = userResponseModel.getUserResponseBodyModel().getUserData();
        if (userData.isSecret()) {
            LoginActivity.showPrivateAccountDialog(this.activity);
            return Unit.INSTANCE;
        }
        SharedPreferences prefs = this.activity.getPrefs();
        // Later lookups go by the unique id (the username).
        PrefsHelper.putValue(prefs, "user_id", userData.getUniqueId());
        PrefsHelper.putJson("user_data", userData);
        // is_login is written last, after user_id and user_data are stored.
        PrefsHelper.putValue(prefs, "is_login", Boolean.TRUE);
        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
        // finish takes login off the back stack, so Back from home does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public UserProfileHandler(LoginActivity activity) {
        super(1);
        this.activity = activity;
    }
}
