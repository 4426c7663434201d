package app.login

import android.content.Context
import android.widget.Toast

import com.brabevo.model.UserResponseModel
import com.brabevo.network.ApiServices
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.welnoto.base.AppBase

import app.rx.CallbackSubscriber
import app.rx.RetrofitHolder
import app.util.DialogHelper
import app.util.PrefsHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Profile lookups on the profile service and the promotion rows on the Parse server.
 */
class UserProfileFetcher {

    /**
     * Looks the username up with the base_url and user_agent the splash stored; the answer arrives
     * on the main thread.
     */
    fun fetchProfile(username: String, callback: (UserResponseModel) -> Unit) {
        val prefs = PrefsHelper.getPrefs()
        // The Retrofit instance is built once and kept in RetrofitHolder, so a base_url stored
        // later is not used while one exists.
        if (RetrofitHolder.retrofit == null) {
            // Retrofit rejects an empty base URL, so the stored base_url must exist before the
            // first lookup.
            RetrofitHolder.retrofit = Retrofit.Builder()
                .baseUrl(prefs.getString("base_url", "")!!)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        // user_agent is sent with every lookup, read fresh from prefs each time.
        RetrofitHolder.retrofit.create(ApiServices::class.java)
            .getProfile(username, prefs.getString("user_agent", "")!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackSubscriber(callback) { e ->
                DialogHelper.progressDialog?.dismiss()
                // Only errors close the progress dialog here; on success the callback has to close
                // it.
                Toast.makeText(AppBase.baseApp, (e as Throwable).message, Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * The promotions still wanting followers (follow_target above 0), leaving out the unique ids
     * the user followed or skipped.
     */
    fun loadPromotionUser(
        activity: Context,
        follows: List<String>,
        skips: List<String>,
        callback: (List<ParseObject>?, ParseException?) -> Unit
    ) {
        // follows and skips are joined into one exclusion list. Empty lists exclude nothing.
        ParseQuery.getQuery<ParseObject>("TTFollowPromotion")
            .whereNotContainedIn("uniqueId", follows + skips)
            .whereGreaterThan("follow_target", 0)
            .findInBackground(FindCallbackWrapper(callback))
    }

    /**
     * Counts a confirmed follow against the promotion of uniqueId: its follow_target drops by one.
     * onDone runs after, with the progress dialog shown here still open.
     */
    fun addFollowerCount(activity: Context, onDone: () -> Unit, uniqueId: String) {
        DialogHelper.instance.showProgressDialog(activity)
        ParseQuery.getQuery<ParseObject>("TTFollowPromotion")
            .whereEqualTo("uniqueId", uniqueId)
            .getFirstInBackground { promotion, e ->
                if (e == null) {
                    // The increment is applied on the server, so follows saved at the same time
                    // are all counted. Nothing here stops the count going below zero.
                    promotion.increment("follow_target", -1)
                    // onDone runs whether or not the save succeeds, and also when no row matches.
                    promotion.saveInBackground { onDone() }
                } else {
                    onDone()
                }
            }
    }
}
