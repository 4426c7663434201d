// Stand-in for Firebase Dynamic Links' com.google.firebase.dynamiclinks.FirebaseDynamicLinks
// (firebase-dynamic-links is not served). Links are built locally from their parameters; a link
// an intent carries is read from the intent's data, its deep link from the "link" parameter.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** Completes with null when the intent carries no link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        String deepLink = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : data));
    }

    /**
     * A link with no ready long link needs a domain URI prefix of the form https://host[/path].
     */
    public static void verifyDomainUriPrefix(Bundle bundle) {
        if (bundle.getParcelable("dynamicLink") != null) {
            return;
        }
        String prefix = bundle.getString("domainUriPrefix");
        if (prefix == null) {
            throw new IllegalArgumentException("No domain URI prefix: call setDomainUriPrefix or setLongLink");
        }
        Uri uri = Uri.parse(prefix);
        if (!"https".equals(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Domain URI prefix is not an https URI with a host: " + prefix);
        }
    }
}
