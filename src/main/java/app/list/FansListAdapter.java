/*
 * Shows a list of fans, one row per FansModel in the list given at construction, and reports taps
 * as row positions. Each row is made by inflating a FansItemBindingBase and wrapping it in a
 * FansViewHolder. Binding sets the row's model, applies it at once and attaches the same tap
 * handler to the unlock button and to the whole row.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevo.model.FansModel;

import app.databinding.FansItemBindingBase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter class to present list of fans in recycler view.
 */
public final class FansListAdapter extends RecyclerView.Adapter {

  /**
   * The list is kept by reference, not copied; getItemCount and onBindViewHolder read it directly.
   */
  public final ArrayList<FansModel> mFansList;
  public final Function1<Integer, Unit> clickCallback;

  @SuppressWarnings("unchecked")
  public FansListAdapter(
      @NotNull ArrayList<FansModel> mFansList, @NotNull Function1<? super Integer, Unit> callback) {
    super();

    this.mFansList = mFansList;
    // The cast only narrows the wildcard type; the adapter only ever passes Integer positions.
    this.clickCallback = (Function1<Integer, Unit>) callback;
  }

  @Override
  public int getItemCount() {
    return mFansList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    @NonNull FansViewHolder viewHolder = (FansViewHolder) holder;
    viewHolder.binding.setFansModel(mFansList.get(position));
    // Applying the bindings now makes a reused holder show the new fan right away rather than at
    // the next scheduled rebind.
    viewHolder.binding.executePendingBindings();
    // Both listeners capture the position of this bind, and binding the holder again replaces
    // them.
    viewHolder.binding.unlockButton.setOnClickListener(v -> clickCallback.invoke(position));
    viewHolder.itemView.setOnClickListener(v -> clickCallback.invoke(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    FansItemBindingBase binding = FansItemBindingBase.inflate(LayoutInflater.from(parent.getContext()));
    return new FansViewHolder(binding);
  }

  public final class FansViewHolder extends RecyclerView.ViewHolder {
    public final FansItemBindingBase binding;

    public FansViewHolder(@NonNull FansItemBindingBase binding) {
      super(binding.getRoot());

      this.binding = binding;
    }

    /**
     * The item this holder shows, as its adapter position; the click listeners pass it to the
     * adapter's callback.
     */
    public int getItem() {
      // Returns RecyclerView.NO_POSITION (-1) while the holder has no adapter position, for
      // example during removal.
      return getAdapterPosition();
    }
  }
}
