package com.brabevo.login;

import android.os.Bundle;

import app.base.ui.BindingActivity;
import app.databinding.LoginBinding;
import app.login.LoginViewModel;
import app.login.NoOpIntConsumer;
import app.login.ToastObserver;
import app.login.UserProfileFetcher;
import app.login.UsernameHintCallback;
import app.util.DialogHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseInstallation;
import com.ticktune.R;

import e.d.b.c.h0.h_2;

import h.p.a0;

import java.util.Arrays;

import m.n.c.f;
import m.n.c.i_2;
import m.n.c.k_2;
import m.p.e_2;

public final class LoginActivity extends BindingActivity<LoginBinding> {
    /**
     * Holds one entry; getMLoginViewModel reads index 0.
     */
    public static final e_2[] propertyDelegates;
    public final m.c mLoginViewModel$delegate;
    public final UserProfileFetcher userProfileFetcher;
    public final int layoutId = R.layout.activity_login;

    static {
        e_2[] properties = new e_2[1];
        i_2 viewModelProperty = new i_2(k_2.a(LoginActivity.class), "mLoginViewModel",
                "getMLoginViewModel()Lcom/brabevo/login/LoginViewModel;");
        k_2.a(viewModelProperty);
        properties[0] = viewModelProperty;
        propertyDelegates = properties;
    }

    public LoginActivity() {
        // Supplies the view model on first access of the lazy delegate
        final class ViewModelInitializer extends m.n.c.g_2 implements m.n.b.a<LoginViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public LoginViewModel invoke() {
                return (LoginViewModel) new a0(LoginActivity.this).a(LoginViewModel.class);
            }
        }
        // The view model is not created here but on the first getMLoginViewModel call, and later
        // calls return that same instance.
        this.mLoginViewModel$delegate = h_2.a(new ViewModelInitializer());
        this.userProfileFetcher = new UserProfileFetcher();
    }

    public static final LoginViewModel viewModelOf(LoginActivity loginActivity) {
        return loginActivity.getMLoginViewModel();
    }

    public final LoginViewModel getMLoginViewModel() {
        m.c delegate = this.mLoginViewModel$delegate;
        e_2 property = propertyDelegates[0];
        return (LoginViewModel) delegate.getValue();
    }

    @Override
    public void bindVariables() {
        // The binding must be set before this runs. Each null read never returns normally.
        LoginBinding loginBinding = (LoginBinding) this.binding;
        if (loginBinding == null) {
            f.b("binding");
            throw null;
        }
        loginBinding.setViewModel(getMLoginViewModel());
        LoginBinding loginBinding2 = (LoginBinding) this.binding;
        if (loginBinding2 != null) {
            loginBinding2.setActivity(this);
        } else {
            f.b("binding");
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The current installation is saved in the background every time this activity is created.
        ParseInstallation.getCurrentInstallation().saveInBackground();
        // Error messages are observed with this activity as owner and shown through ToastObserver.
        getMLoginViewModel().getErrorMessage().a(this, new ToastObserver(this));
    }

    public static final void showPrivateAccountDialog(LoginActivity loginActivity) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        String string = loginActivity.getString(R.string.title_private_acc);
        f.a((Object) string, "getString(R.string.title_private_acc)");
        String string2 = loginActivity.getString(R.string.msg_private_account);
        f.a((Object) string2, "getString(R.string.msg_private_account)");
        DialogHelper.showMessageDialog$default(dialogHelper, loginActivity, true, string, string2, false, null, null, NoOpIntConsumer.INSTANCE, 96);
    }

    public static final void showUserNotFoundDialog(LoginActivity loginActivity) {
        Bundle bundle = new Bundle();
        // The event is logged before the dialog opens, with whatever username the view model holds
        // at that moment.
        bundle.putString("username", (String) loginActivity.getMLoginViewModel().getUserName().a());
        FirebaseAnalytics.getInstance(loginActivity).a("username_not_found", bundle);
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        String string = loginActivity.getString(R.string.tilte_usernotfound);
        f.a((Object) string, "getString(R.string.tilte_usernotfound)");
        String string2 = loginActivity.getString(R.string.msg_user_not_found);
        f.a((Object) string2, "getString(R.string.msg_user_not_found)");
        // The message resource is formatted with exactly one argument, the username, so it should
        // hold a single placeholder.
        String format = String.format(string2, Arrays.copyOf(new Object[]{loginActivity.getMLoginViewModel().getUserName().a()}, 1));
        f.a((Object) format, "java.lang.String.format(format, *args)");
        // The extra button opens the username hint through UsernameHintCallback.
        dialogHelper.showMessageDialog(loginActivity, true, string, format, true, "How to find username", "Ok", new UsernameHintCallback(loginActivity));
    }
}
