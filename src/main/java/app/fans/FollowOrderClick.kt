/*
 * Handles a tap on a follower-order row in FansFragment, given its position. It compares the star
 * balance stored under user_stars with the row's cost. If the balance is enough, it opens a
 * confirmation dialog whose answer goes to FollowOrderConfirm. Otherwise it opens an
 * insufficient-stars alert wired to StarsNavAction. Both callbacks keep a reference back to this
 * object to reach the fragment.
 */
package app.fans

import com.brabevo.home.HomeActivity
import com.brabevo.home.ui.fans.FansFragment
import com.ticktune.R

import app.util.DialogHelper
import app.util.PrefsHelper

class FollowOrderClick(val fragment: FansFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val starsForOrder = fragment.fansModels[position].noOfStars
        val userStars = PrefsHelper.myPref.getInt("user_stars", 0)
        // A balance of 50 against a 30-star order passes; 20 against 30, or any zero balance,
        // falls through to the alert.
        if (userStars > 0 && userStars >= starsForOrder) {
            val activity = fragment.context as HomeActivity
            val dialogTitle = fragment.getString(R.string.title_order)
            var title = dialogTitle.format(fragment.fansModels[position].noOfFollowers)
            val dialogBody = fragment.getString(R.string.msg_order_followers)
            val body = dialogBody.format(fragment.fansModels[position].noOfFollowers, fragment.fansModels[position].noOfStars)

            val confirm = FollowOrderConfirm(this, position)

            DialogHelper.instance.showMessageDialog(
                activity,
                true,
                title,
                body,
                true,
                "Cancel",
                "Yes",
                confirm
            )
        } else {
            val activity = (fragment.context as HomeActivity)
            val dialogTitle = fragment.getString(R.string.title_alert)
            val dialogBody = fragment.getString(R.string.msg_insufficient_stars)
            DialogHelper.instance.showMessageDialog(activity, true, dialogTitle, dialogBody, true, "Later", "Yes", StarsNavAction(this))
        }
    }
}
