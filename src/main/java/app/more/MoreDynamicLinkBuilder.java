/*
 * Kotlin one-argument function object applied to a dynamic link builder. It stores a uri for the
 * held DynamicLink in the builder's bundle under dynamicLink. The uri is the one already in the
 * held link's bundle if there is one; otherwise it is assembled from that bundle's domainUriPrefix
 * and parameters entries.
 */
package app.more;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Puts the uri of the given dynamic link into the builder as its "dynamicLink".
 */
public final class MoreDynamicLinkBuilder extends Lambda<Unit> implements Function1<DynamicLink.Builder, Unit> {
    public final DynamicLink linkData;

    @Override
    public Unit invoke(DynamicLink.Builder builder) {
        if (builder == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        Bundle data = linkData.bundle;
        // Runs the Firebase domain prefix check on the held link's bundle before any uri is read
        // or built.
        FirebaseDynamicLinks.verifyDomainUriPrefix(data);

        Uri uri = (Uri) data.getParcelable("dynamicLink");
        // A dynamicLink already present in the bundle is used as is; only without one is the uri
        // built from parts.
        if (uri == null) {
            Uri.Builder uriBuilder = new Uri.Builder();
            Uri prefix = Uri.parse(data.getString("domainUriPrefix"));
            // Scheme, host and path are copied from the prefix, so the parameters added below
            // become its query string.
            uriBuilder.scheme(prefix.getScheme());
            uriBuilder.authority(prefix.getAuthority());
            uriBuilder.path(prefix.getPath());
            Bundle bundle = data.getBundle("parameters");
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Null values are skipped. The others are appended as key=value query pairs, using
                // their toString form, in the order keySet returns them.
                if (value != null) {
                    uriBuilder.appendQueryParameter(key, value.toString());
                }
            }
            uri = uriBuilder.build();
        }
        // Overwrites any dynamicLink already set on the builder.
        builder.bundle.putParcelable("dynamicLink", uri);
        return Unit.INSTANCE;
    }

    public MoreDynamicLinkBuilder(DynamicLink link) {
        super(1);
        this.linkData = link;
    }
}
