/*
 * Login screen built on AppActivity with a LoginBinding. It supplies its layout id and binds both
 * the view model and itself into the layout. LoginViewModel is created lazily through
 * ViewModelProvider on the first getMLoginViewModel call, so it is scoped to this activity and
 * kept across configuration changes. onCreate saves the Parse installation in the background and
 * shows the view model's error messages through ToastObserver. Static helpers show the
 * private-account and username-not-found dialogs, and the second also logs the entered username to
 * analytics.
 */
package com.brabevo.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welnoto.base.AppActivity;
import app.databinding.LoginBinding;
import app.login.LoginViewModel;
import app.buy.NoOpIntConsumer;
import app.login.ToastObserver;
import app.login.UserProfileFetcher;
import app.login.UsernameHintCallback;
import app.util.DialogHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseInstallation;
import com.ticktune.R;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LoginActivity extends AppActivity<LoginBinding> {
    /**
     * Holds one entry, the mLoginViewModel property.
     */
    public static final KProperty[] propertyDelegates;
    /**
     * Kotlin lazy delegate; it runs ViewModelInitializer once, and every later getValue returns
     * the same LoginViewModel.
     */
    public final kotlin.Lazy mLoginViewModel$delegate;
    public final UserProfileFetcher userProfileFetcher;
    public final int layoutId = R.layout.activity_login;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "mLoginViewModel",
                "getMLoginViewModel()Lcom/brabevo/login/LoginViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        propertyDelegates = properties;
    }

    public LoginActivity() {
        // Supplies the view model on first access of the lazy delegate
        final class ViewModelInitializer extends kotlin.jvm.internal.Lambda<LoginViewModel> implements kotlin.jvm.functions.Function0<LoginViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public LoginViewModel invoke() {
                // ViewModelProvider keyed on this activity returns the existing instance after
                // recreation instead of building a new one.
                return new ViewModelProvider(LoginActivity.this).get(LoginViewModel.class);
            }
        }
        this.mLoginViewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        this.userProfileFetcher = new UserProfileFetcher();
    }

    public static final LoginViewModel viewModelOf(LoginActivity loginActivity) {
        return loginActivity.getMLoginViewModel();
    }

    public final LoginViewModel getMLoginViewModel() {
        kotlin.Lazy delegate = this.mLoginViewModel$delegate;
        return (LoginViewModel) delegate.getValue();
    }

    @Override
    public void bindVariables() {
        // binding must already be assigned when bindVariables runs; otherwise
        // UninitializedPropertyAccessException is thrown before anything is bound.
        LoginBinding loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        loginBinding.setViewModel(getMLoginViewModel());
        LoginBinding loginBinding2 = this.binding;
        if (loginBinding2 != null) {
            loginBinding2.setActivity(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public final void findUsername(String url) {
        // Opens the URL with ACTION_VIEW; startActivity throws ActivityNotFoundException if no app
        // can handle it.
        startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // saveInBackground returns at once, so the screen setup does not wait for the save.
        ParseInstallation.getCurrentInstallation().saveInBackground();
        // The observer is tied to this activity's lifecycle, so messages are only shown while it
        // is started and the observer is dropped on destroy.
        getMLoginViewModel().getErrorMessage().observe(this, new ToastObserver(this));
    }

    public static final void showPrivateAccountDialog(LoginActivity loginActivity) {
        DialogHelper dialogHelper = DialogHelper.instance;
        String title = loginActivity.getString(R.string.title_private_acc);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.title_private_acc)");
        String message = loginActivity.getString(R.string.msg_private_account);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.msg_private_account)");
        // Mask 96 is 32 + 64, setting bits 5 and 6, so the two null arguments are replaced by the
        // function's defaults.
        DialogHelper.showMessageDialog$default(dialogHelper, loginActivity, true, title, message, false, null, null, NoOpIntConsumer.instance, 96);
    }

    public static final void showUserNotFoundDialog(LoginActivity loginActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("username", loginActivity.getMLoginViewModel().getUserName().getValue());
        FirebaseAnalytics.getInstance(loginActivity).logEvent("username_not_found", bundle);
        DialogHelper dialogHelper = DialogHelper.instance;
        String title = loginActivity.getString(R.string.tilte_usernotfound);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.tilte_usernotfound)");
        String message = loginActivity.getString(R.string.msg_user_not_found);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.msg_user_not_found)");
        // Fills the message template's placeholder with the current username; a null username is
        // formatted as "null".
        String format = String.format(message, Arrays.copyOf(new Object[]{loginActivity.getMLoginViewModel().getUserName().getValue()}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        // Shows "How to find username" and "Ok" buttons, and UsernameHintCallback handles the
        // button clicks.
        dialogHelper.showMessageDialog(loginActivity, true, title, format, true, "How to find username", "Ok", new UsernameHintCallback(loginActivity));
    }
}
