/*
 * Success listener for a short dynamic link request. It builds a plain-text send intent whose
 * subject is the app name and whose text holds the app name, a promotional line and the short
 * link, then starts a chooser from the held more fragment. The result object must be a
 * ShortDynamicLink, or the cast throws.
 */
package app.more;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.brabevo.home.ui.more.MoreFragment;
import com.ticktune.R;

import com.google.firebase.dynamiclinks.ShortDynamicLink;

/**
 * Opens a share chooser with the link from the result.
 */
public final class MoreShareSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final MoreFragment fragment;

    @Override
    public void onSuccess(Object obj) {
        Uri link = ((ShortDynamicLink) obj).getShortLink();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", this.fragment.getString(R.string.app_name));
        // The resulting text is the app name, a space and blank line, the promotional line, a
        // blank line, the link, then two line breaks.
        StringBuilder sb = new StringBuilder(this.fragment.getString(R.string.app_name) + " \n\nCheck out the TikTune app!\n\n");
        sb.append(link);
        sb.append("\n\n");
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        Fragment findFragment = this.fragment;
        Intent action = Intent.createChooser(intent, findFragment.getString(R.string.app_name));
        Object host = findFragment.getHost();
        // A null host means the fragment is not attached, so starting the chooser is refused with
        // an IllegalStateException.
        if (host != null) {
            // Request code 1008 identifies this share when its result comes back to the fragment.
            findFragment.startActivityForResult(action, 1008);
        } else {
            throw new IllegalStateException("Fragment " + findFragment + " not attached to Activity");
        }
    }

    public MoreShareSuccessListener(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
