/*
 * Kotlin one-argument function object built with a home fragment and a user name. It saves the
 * given index under user_following, asks the fragment to remove the promoted user, then opens that
 * user's TikTok profile page through a view intent.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import com.brabevo.home.ui.home.HomeFragment;

import app.util.PrefsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * To manage the event of follow star and open profile of star on Tik Tok.
 */
public final class HomeTikTokProfileAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final HomeFragment fragment;
    public final String username;

    @Override
    public Unit invoke(Integer index) {
        // The index is stored as an Integer in the activity's preferences, so each call replaces
        // the value of the call before.
        PrefsHelper.putValue(this.fragment.homeActivity().getPrefs(), "user_following", Integer.valueOf(index));
        this.fragment.removePromotionUser();
        // The name is appended directly after the @; a user name of abc, for example, opens the
        // profile path @abc on the TikTok site.
        this.fragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://www.tiktok.com/@" + this.username)));
        return Unit.INSTANCE;
    }


    public HomeTikTokProfileAction(HomeFragment homeFragment, String username) {
        super(1);
        this.fragment = homeFragment;
        this.username = username;
    }
}
