/*
 * Binds the continue dialog layout, which has no variables. The views are mapped once by id into a
 * five-slot array with the card root in slot 0, and executeBindings does nothing but clear the
 * pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ticktune.R;

@SuppressWarnings("unchecked")
public class ContinueDialogBindingImpl extends ContinueDialogBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids fill slots 1 to 4: title, message, continue button, then cancel text.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvMessage, 2);
    sViewsWithIds.put(R.id.btnContinue, 3);
    sViewsWithIds.put(R.id.tvCancel, 4);
  }

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Starts with all bits set; invalidateAll sets it to 0x1, and it counts as pending until
   * executeBindings sets it to zero.
   */
  public long dirtyFlags = -1L;

  public ContinueDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ContinueDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: continue is 3, cancel 4, message 2 and title 1.
    super(bindingComponent, root, 0, (MaterialButton) bindings[3],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1]);

    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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
    // No observed fields, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
