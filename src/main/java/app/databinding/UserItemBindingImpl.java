/*
 * Binds a user row layout that has no variables. Seven child views found by id fill slots 1 to 7
 * of an eight-slot array, and the constructor passes them to the base class in its own order. Each
 * bind only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ticktune.R;

@SuppressWarnings("unchecked")
public class UserItemBindingImpl extends UserItemBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; these ids fill slots 1 to 7.
    sViewsWithIds.put(R.id.ivUserImage, 1);
    sViewsWithIds.put(R.id.tvUserName, 2);
    sViewsWithIds.put(R.id.tvUserFollower, 3);
    sViewsWithIds.put(R.id.tvUserFollowing, 4);
    sViewsWithIds.put(R.id.tvUserLikes, 5);
    sViewsWithIds.put(R.id.btnContinue, 6);
    sViewsWithIds.put(R.id.tvCancel, 7);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public UserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is continue 6, image 1, cancel 7, follower 3, following 4, likes 5, then name
    // 2.
    super(bindingComponent, root, 0, (MaterialButton) bindings[6],
        (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Marks a bind pending with 0x2, the only bit this class sets; the starting value of -1 also
      // counts as pending.
      dirtyFlags = 0x2L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so data changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
