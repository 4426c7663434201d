/*
 * Last step of a follower order, handed to FollowCountIncrementCallback as its continuation. It
 * closes the progress dialog that FollowOrderConfirm opened and logs a start_promotion analytics
 * event. The event carries the ordered follower count, the user id and the star balance read from
 * the activity's preferences. It then shows a congratulation dialog whose button action does
 * nothing.
 */
package app.fans

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.brabevo.home.HomeActivity
import com.ticktune.R

import app.util.DialogHelper

class PromotionStarter(val owner: FollowOrderConfirm) : () -> Unit {

    override fun invoke() {
        // The isShowing check lets this run even when the progress dialog is already closed.
        if (DialogHelper.progressDialog.isShowing) {
            DialogHelper.progressDialog.dismiss()
        }

        val extras = Bundle()
        extras.putString(
            "follow_order",
            (owner.owner.fragment.fansModels.get(owner.position).noOfFollowers).toString()
        )
        extras.putString(
            "user_id",
            (owner.owner.fragment.activity as HomeActivity).getPrefs().getString("user_id", "")
        )
        extras.putString("user_stars",(owner.owner.fragment.activity as HomeActivity).getPrefs().getInt("user_stars", 0).toString())
        FirebaseAnalytics.getInstance((owner.owner.fragment.context as HomeActivity)).logEvent("start_promotion", extras)

        val activity = owner.owner.fragment.context as HomeActivity
        val msgTitle = owner.owner.fragment.getString(R.string.title_cong)
        val msgBody = owner.owner.fragment.getString(R.string.msg_start_follower)

        DialogHelper.instance.showMessageDialog(activity, true, msgTitle, msgBody, false, "Cancel", "Ok") { }

    }
}
