/*
 * Handles the answer from the logout dialog. For choice 1 it logs a log_out analytics event,
 * clears the login flag and three stored preference entries, opens the login screen, and finishes
 * the activity stack.
 */
package app.more

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.brabevo.home.HomeActivity
import com.brabevo.home.ui.more.MoreFragment
import com.brabevo.login.LoginActivity
import app.util.PrefsHelper

class LogoutConfirmListener(@JvmField val fragment: MoreFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // Only choice 1 acts; any other value leaves the user logged in.
        if (which == 1) {
            val homeActivity = fragment.context as HomeActivity
            FirebaseAnalytics.getInstance(homeActivity).logEvent("log_out", null)
            PrefsHelper.putValue(fragment.hostActivity.prefs, "is_login", false)
            PrefsHelper.removePref(fragment.hostActivity, "user_skip_ids")
            PrefsHelper.removePref(fragment.hostActivity, "user_follows_ids")
            PrefsHelper.removePref(fragment.hostActivity, "promo_users")
            // Login is started before finishAffinity closes HomeActivity and the activities under
            // it in the task, so Back cannot return to the logged-in screens.
            val loginScreen = Intent(fragment.context as HomeActivity, LoginActivity::class.java)
            fragment.startActivity(loginScreen)
            (fragment.context as HomeActivity).finishAffinity()
        }
    }
}
