/*
 * Runs after the order dialog is answered. On confirmation it shows a progress dialog, deducts the
 * order's stars from the stored balance and refreshes the fragment's star display. It then looks
 * up the user's TTFollowPromotion record in the background, handing the follower count, the user
 * and a PromotionStarter to FollowCountIncrementCallback.
 */
package app.fans

import com.parse.ParseObject
import com.parse.ParseQuery
import com.brabevo.home.HomeActivity

import app.login.FollowCountIncrementCallback
import app.util.DialogHelper
import app.util.PrefsHelper

class FollowOrderConfirm(val owner: FollowOrderClick, val position: Int) : (Int) -> Unit {
    override fun invoke(bid: Int) {
        // 1: the order was confirmed in the dialog
        if (bid == 1) {
            val activity = owner.fragment.context as HomeActivity
            DialogHelper.instance.showProgressDialog(activity)
            val fragment = owner.fragment
            val orderStars = fragment.fansModels[position].noOfStars
            var stars = PrefsHelper.myPref.getInt("user_stars", 0)

            // Deduction is skipped when the stored balance is zero or less; otherwise a balance of
            // 50 and a 30-star order store 20.
            if (stars >0){
                PrefsHelper.putValue(PrefsHelper.getPrefs(), "user_stars", (stars - orderStars))
                fragment.updateStarsView()
            }

            val user = fragment.fansViewModel.userDataModel.value!!

            val orderFollowers = owner.fragment.fansModels[position].noOfFollowers

            val followStarter = PromotionStarter(this)

            val promoQ = ParseQuery<ParseObject>("TTFollowPromotion")
            promoQ.whereEqualTo("userId", user.userId)
            promoQ.getFirstInBackground(FollowCountIncrementCallback(orderFollowers, user, followStarter))
        }

    }
}
