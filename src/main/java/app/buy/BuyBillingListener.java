package app.buy;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.DialogHelper;

import com.brabevo.home.ui.buy.BuyFragment;

import app.billing.a0;
import app.billing.c0;
import app.billing.k_2;
import app.billing.v;

import h.p.r;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection callbacks for the buy screen. Both paths first close DialogHelper.dialog if it is
 * showing.
 */
public final class BuyBillingListener implements e.b.a.a.c {
    public final BuyFragment fragment;

    public BuyBillingListener(BuyFragment buyFragment) {
        this.fragment = buyFragment;
    }

    @Override
    public void a() {
        Dialog dialog = DialogHelper.dialog;
        if (dialog == null) {
            m.n.c.f.b("dialog");
            throw null;
        }
        if (dialog.isShowing()) {
            Dialog dialog2 = DialogHelper.dialog;
            if (dialog2 == null) {
                m.n.c.f.b("dialog");
                throw null;
            }
            dialog2.dismiss();
        }
        ((r) BuyFragment.viewModelOf(this.fragment).billingServiceDisconnected.getValue()).a(Boolean.valueOf(false));
        Toast.makeText(this.fragment.getHomeActivity(), "Check Your internet connection", 0).show();
    }

    @Override
    public void a(e.b.a.a.e_2 billingResult) {
        // A null result throws at once.
        if (billingResult == null) {
            m.n.c.f.a("billingResult");
            throw null;
        }
        Dialog dialog = DialogHelper.dialog;
        if (dialog == null) {
            m.n.c.f.b("dialog");
            throw null;
        }
        if (dialog.isShowing()) {
            Dialog dialog2 = DialogHelper.dialog;
            if (dialog2 == null) {
                m.n.c.f.b("dialog");
                throw null;
            }
            dialog2.dismiss();
        }
        // Only code 0 continues. Any other code leaves the flag unchanged and queries nothing.
        if (billingResult.a == 0) {
            ((r) BuyFragment.viewModelOf(this.fragment).billingServiceDisconnected.getValue()).a(Boolean.valueOf(true));
            e.b.a.a.a aVar = this.fragment.billingClient;
            if (aVar == null) {
                m.n.c.f.b("billingClient");
                throw null;
            }
            if (aVar.a()) {
                List<String> list = this.fragment.getBuyViewModel().skuIds;
                // The copy keeps the query from holding the view model's skuIds list.
                ArrayList arrayList = new ArrayList(list);
                e.b.a.a.a aVar2 = this.fragment.billingClient;
                if (aVar2 == null) {
                    m.n.c.f.b("billingClient");
                    throw null;
                }
                k_2 buyListener = new BuyListener(this.fragment);
                e.b.a.a.b bVar = (e.b.a.a.b) aVar2;
                // If the client is no longer usable by this point, v.l goes to the listener
                // instead of querying.
                if (!bVar.a()) {
                    buyListener.a(v.l, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    e.b.a.c.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    buyListener.a(v.f, null);
                } else {
                    // The query runs with a 30000 ms limit. If submission returns null, bVar.b()'s
                    // result goes to the listener instead.
                    if (bVar.a(new a0(bVar, "inapp", arrayList, null, buyListener), 30000L, new c0(buyListener)) == null) {
                        buyListener.a(bVar.b(), null);
                    }
                }
            }
        }
    }
}
