// Stand-in for Firebase Dynamic Links' com.google.firebase.dynamiclinks.DynamicLink and its
// builders (firebase-dynamic-links is not served). The long link is the domain URI prefix with each
// parameter as a query pair; shortening is Google's server, so the short link is the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    /** "domainUriPrefix", "dynamicLink" (a ready long link) and the "parameters" bundle. */
    public final Bundle bundle;

    DynamicLink(Bundle bundle) {
        this.bundle = bundle;
    }

    public Uri getUri() {
        FirebaseDynamicLinks.verifyDomainUriPrefix(bundle);
        Uri uri = bundle.getParcelable("dynamicLink");
        if (uri != null) {
            return uri;
        }
        Uri prefix = Uri.parse(bundle.getString("domainUriPrefix"));
        Uri.Builder builder = new Uri.Builder()
                .scheme(prefix.getScheme())
                .authority(prefix.getAuthority())
                .path(prefix.getPath());
        Bundle parameters = bundle.getBundle("parameters");
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, value.toString());
            }
        }
        return builder.build();
    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        Builder() {
            bundle.putBundle("parameters", new Bundle());
        }

        public Builder setLink(Uri link) {
            bundle.getBundle("parameters").putParcelable("link", link);
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            bundle.putString("domainUriPrefix", domainUriPrefix);
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            bundle.getBundle("parameters").putAll(androidParameters.parameters);
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            bundle.putParcelable("dynamicLink", longLink);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            Bundle copy = new Bundle(bundle);
            copy.putBundle("parameters", new Bundle(bundle.getBundle("parameters")));
            return new DynamicLink(copy);
        }

        /**
         * The short link here is the long link from getUri, made without any network call, whereas
         * Firebase gets a shortened link from its server; a bad prefix fails the task instead of
         * throwing.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri link = buildDynamicLink().getUri();
                return Tasks.forResult(() -> link);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {
        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            /** The package that opens the link ("apn"). */
            public Builder(String packageName) {
                parameters.putString("apn", packageName);
            }

            public AndroidParameters build() {
                return new AndroidParameters(new Bundle(parameters));
            }
        }
    }
}
