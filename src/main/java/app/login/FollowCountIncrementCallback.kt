package app.login

import android.widget.Toast

import com.brabevo.model.UserDataModel
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.welnoto.base.AppBase

import app.util.DialogHelper

/**
 * Stores an order of followers on the user's TTFollowPromotion row: the row found is raised by
 * the ordered count, or a new row is made for the user. onSaved runs once it is saved.
 */
class FollowCountIncrementCallback(
    val orderFollowers: Int,
    val user: UserDataModel,
    val onSaved: () -> Unit
) : GetCallback<ParseObject> {

    override fun done(promotion: ParseObject?, e: ParseException?) {
        // Any lookup error, not only a missing row, leads to a new row being made.
        val row = promotion ?: ParseObject("TTFollowPromotion").apply {
            put("userId", user.userId)
            put("uniqueId", user.uniqueId)
            // Only the first cover is stored; an empty cover list throws here.
            put("coversMedium", user.coversMedium[0])
        }
        // On a new row the increment starts follow_target at orderFollowers.
        row.increment("follow_target", orderFollowers)
        row.saveInBackground { saveError ->
            if (saveError == null) {
                onSaved()
            } else {
                // The progress dialog is closed here only on failure; on success that is left to
                // onSaved.
                DialogHelper.progressDialog?.dismiss()
                Toast.makeText(AppBase.baseApp, saveError.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
