/*
 * Binds a screen's five buttons and a rate-label LiveData to a fragment and a view model. The
 * constructor maps the inflated layout into eight view slots and wires five numbered
 * ClickListeners back into handleClick. Setters and LiveData notifications set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings then takes and clears those bits, re-observes
 * rateUs, copies its text into the rate button, and attaches the listeners on a full rebind. Click
 * handlers look up the fragment when the click happens, so clicks do nothing until setFragment has
 * supplied one.
 */
package app.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.brabevo.home.HomeActivity
import com.brabevo.home.ui.more.MoreFragment
import com.brabevo.model.UserDataModel
import com.ticktune.R
import app.more.LogoutConfirmListener
import app.more.MoreFailureListener
import app.more.MoreRateUsViewModel
import app.more.MoreShareSuccessListener
import app.ui.click.ClickListener
import app.util.DialogHelper

/**
 * The argument 1 is the number of observable local fields, which matches the single rateUs slot
 * handled in onFieldChange.
 */
class FragmentMoreBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>)
    : MoreBindingBase(
    bindingComponent, root, 1,
    bindings[7] as AdView, bindings[4] as MaterialButton, bindings[1] as MaterialButton,
    bindings[2] as MaterialButton, bindings[3] as MaterialButton,
    bindings[5] as MaterialButton, bindings[6] as View), ClickListener.ClickCallback {

    @JvmField
    val mRootView: ConstraintLayout
    @JvmField
    val mCallback5: ClickListener
    @JvmField
    val mCallback3: ClickListener
    @JvmField
    val mCallback4: ClickListener
    @JvmField
    val mCallback1: ClickListener
    @JvmField
    val mCallback2: ClickListener
    /**
     * Bits: 0x1 rateUs value changed, 0x2 view model replaced, 0x4 fragment replaced, 0x8 full
     * rebind. Starts with every bit set until init runs.
     */
    @JvmField
    var mDirtyFlags = -0x1L

    init {
        // mapBindings found these views by their layout tags; the tags are cleared once the views
        // are held.
        contactButton.tag = null
        videoButton.tag = null
        rateButton.tag = null
        shareButton.tag = null
        logoutButton.tag = null
        mRootView = bindings[0] as ConstraintLayout
        mRootView.tag = null
        // listeners
        mCallback5 = ClickListener(this, 5)
        mCallback3 = ClickListener(this, 3)
        mCallback4 = ClickListener(this, 4)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        // Storing the binding on the root view lets the data binding library look it up again from
        // that view.
        root.setTag(R.id.dataBinding, this)
        // Replaces the all-set start value with 0x8, so the first executeBindings attaches the
        // click listeners and reads rateUs.
        markDirtyAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * The flags are overwritten rather than ORed, which drops any pending 0x1, 0x2 or 0x4 bits.
     * Nothing is lost, because 0x8 alone passes the 0xb mask in executeBindings and redoes all the
     * work.
     */
    fun markDirtyAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            // Only slot 0, the rateUs LiveData, is observed; any other slot reports no change.
            0 -> return onChangeViewModelRateUs(`object` as MutableLiveData<String?>, fieldId)
        }
        return false
    }

    private fun onChangeViewModelRateUs(
        ViewModelRateUs: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0, a change of the whole LiveData value, marks the binding dirty.
        // Returning false for other ids asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var rateUsString: String? = null
        var flags: Long
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // rest of the method runs therefore sets new bits for the next pass instead of being
        // wiped.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        // 0xb is 0x1 | 0x2 | 0x8, so a value change, a new view model or a full rebind rereads
        // rateUs. A fragment change alone does not: flags 0x4 gives 0x4 and 0xb = 0, so this block
        // is skipped.
        if (flags and 0xbL != 0L) {
            val liveDataViewModelRateUs = viewModel?.rateUs
            // Moves the slot-0 observer to the current view model's LiveData, or drops it when
            // there is none, so later values reach onFieldChange.
            updateLiveDataRegistration(0, liveDataViewModelRateUs)
            rateUsString = liveDataViewModelRateUs?.value
        }
        // Listeners are attached only on a full rebind. They hold no fragment, so replacing the
        // fragment needs no reattachment.
        if (flags and 0x8L != 0L) {
            this.contactButton.setOnClickListener(mCallback4)
            this.videoButton.setOnClickListener(mCallback1)
            this.rateButton.setOnClickListener(mCallback2)
            this.shareButton.setOnClickListener(mCallback3)
            this.logoutButton.setOnClickListener(mCallback5)

        }
        if (flags and 0xbL != 0L) {
            // With no view model, rateUsString stays null and the button text is set from null.
            TextViewBindingAdapter.setText(rateButton, rateUsString)
        }
    }

    // callback impls
    override fun handleClick(sourceId: Int, callbackArg: View) {
        // Ids follow the ClickListener numbers: 1 videoButton, 2 rateButton, 3 shareButton, 4
        // contactButton, 5 logoutButton.
        when (sourceId) {
            1 -> {
                val fragment = fragment
                if (fragment != null) {
                    val mRewardedAd = fragment.mRewardedVideoAd
                    // If the rewarded ad has not loaded, the click does nothing.
                    if (mRewardedAd.isLoaded) {
                        mRewardedAd.show()
                    }
                }
            }
            2 -> {
                val fragment = fragment
                if (fragment != null) {
                    fragment.timeInForegroundStarted = System.currentTimeMillis()
                    val url = fragment.getString(R.string.playstore_url)
                    // The package name fills the format placeholder in the playstore_url string.
                    val fullURL = String.format(url, "com.ticktune")
                    fragment.openUrl(fullURL)
                }
            }
            3 -> {
                val fragment = fragment
                if (fragment != null) {
                    val model = fragment.moreViewModel
                    val liveData = model.userDataModel as LiveData<UserDataModel>
                    // The value is read once at click time and may still be null here.
                    val data = liveData.value
                    val link = Uri.parse(
                        "https://invite.example/?invitedby=" + data?.uniqueId
                    )
                    val dynamicLink = Firebase.dynamicLinks.createDynamicLink()
                        .setLink(link)
                        .setDomainUriPrefix("https://invite.example")
                        .setAndroidParameters(
                            DynamicLink.AndroidParameters.Builder("com.ticktune")
                                .build()
                        )
                        .buildDynamicLink()
                    // The long link is built locally; this request shortens it asynchronously and
                    // hands the result to the success or failure listener.
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(dynamicLink.uri)
                        .buildShortDynamicLink()
                        .addOnSuccessListener(MoreShareSuccessListener(fragment))
                        .addOnFailureListener(MoreFailureListener.instance)
                }
            }
            4 -> {
                val fragment = fragment
                if (fragment != null) {
                    val mailto =
                        "mailto:" + fragment.getString(R.string.mail_to)
                    // startActivity throws when no app can handle the SENDTO intent; the exception
                    // is only printed.
                    try {
                        val emailIntent =
                            Intent(Intent.ACTION_SENDTO).setData(Uri.parse(mailto))
                        fragment.startActivity(emailIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            5 -> {
                val fragment = fragment
                if (fragment != null) {
                    val context = fragment.context
                    // The cast requires the fragment to be attached to a HomeActivity. The
                    // LogoutConfirmListener receives the chosen dialog button.
                    DialogHelper.instance.showMessageDialog(
                        context as HomeActivity,
                        true,
                        fragment.getString(R.string.title_logout),
                        fragment.getString(R.string.msg_logout),
                        true,
                        "No",
                        "Yes",
                        LogoutConfirmListener(fragment)
                    )
                }
            }
        }
    }

    override fun setFragment(fragment: MoreFragment?) {
        // The field is set before the flag is raised, so the rebind this schedules sees the new
        // fragment.
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun setViewModel(viewModel: MoreRateUsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Notifies property observers and then schedules executeBindings to handle the 0x2 bit.
        notifyPropertyChanged(10)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These two views are found by id rather than by binding tag, and they fill slots 6
            // and 7, which the primary constructor passes to the base class.
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.adView_container, 7)
        }
    }

    /**
     * mapBindings walks the root view and fills an 8-slot array, indexed as the primary
     * constructor expects.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                    bindingComponent,
                    root,
                    8,
                    null,
                    sViewsWithIds
                )
            )
}
