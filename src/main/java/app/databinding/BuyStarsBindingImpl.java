/*
 * Shows the user's star count on the buy-stars screen by formatting msg_nos_stars with the value
 * of the view model's userStars LiveData. setViewModel, a LiveData change or invalidateAll each
 * set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears the flags,
 * re-registers the observer on the current LiveData and writes the text. The observer, registered
 * under local field 0, reports back through onFieldChange, which sets the bit again.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ticktune.R;

import app.buy.BuyViewModel;

@SuppressWarnings("unchecked")
public class BuyStarsBindingImpl extends BuyStarsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 are found by id; slot 1, the star text, is not in this map and is the one view
    // the bindings write to.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rvBuyStars, 3);
    sViewsWithIds.put(R.id.adView_container, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the star LiveData changed, 0x2 a view model was set, and 0x4 a full rebind. The
   * field starts as all ones until the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;

  public BuyStarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private BuyStarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the userStars LiveData, registered as id 0 in executeBindings.
    super(bindingComponent, root, 1, (AdView) bindings[4], (RecyclerView) bindings[3],
        (View) bindings[2], (TextView) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.userStarsText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(@Nullable BuyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }

    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only registration this binding makes, so other ids are ignored.
    switch (localFieldId) {
      case 0: {
        MutableLiveData ViewModelMUserStars = (MutableLiveData) object;
        return onStarsChanged(fieldId);
      }
      default:
        return false;
    }
  }

  public final boolean onStarsChanged(int fieldId) {
    // Only field id 0 marks the stars dirty; returning true asks the base class to rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during the bind sets fresh
      // bits and gets its own pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Resources AndroidViewViewGetResources = null;
    String getViewModelTextViewGetResourcesGetStringMsgNosStars = null;
    LiveData ViewModelMUserStars = null;

    Integer ViewModelMUserStarsGet = null;

    BuyViewModel ViewModel = mViewModel;

    Object[] objectArray = null;

    // 0x7 covers all three bits, so any cause, including a view model swap, recomputes the whole
    // text.
    long dirtyFlagsAll = dirtyFlags & 0x7L;
    if (dirtyFlagsAll != 0) {

      if (ViewModel != null) {
        // read ViewModel.userStars
        ViewModelMUserStars = ViewModel.getUserStars();
      }
      // Called even with a null LiveData, so a previous view model's observer is dropped when
      // there is no view model.
      updateLiveDataRegistration(0, ViewModelMUserStars);

      if (ViewModelMUserStars != null) {
        // read ViewModel.userStars.getValue()
        ViewModelMUserStarsGet = (Integer) ViewModelMUserStars.getValue();
      }
      // The count is the single format argument; it stays null when there is no view model or no
      // value yet.
      objectArray = new Object[1];
      objectArray[0] = ViewModelMUserStarsGet;
      // read TextView.getResources()
      AndroidViewViewGetResources = userStarsText.getResources();
      // read TextView.getResources().getString(R.string.msg_nos_stars)
      getViewModelTextViewGetResourcesGetStringMsgNosStars = AndroidViewViewGetResources
          .getString(R.string.msg_nos_stars);
    }
    if (dirtyFlagsAll != 0) {
      TextViewBindingAdapter.setText(this.userStarsText, (CharSequence)
          String.format(
              ((String) (getViewModelTextViewGetResourcesGetStringMsgNosStars)), objectArray));
    }
  }
}
