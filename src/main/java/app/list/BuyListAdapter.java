/*
 * Shows a list of buy options, one row per BuyModel in the list given at construction, and reports
 * taps as row positions. Each row is made by inflating a BuyItemBindingBase and wrapping it in a
 * BuyViewHolder. Binding sets the row's model, applies it at once and attaches the same tap
 * handler to the buy button and to the whole row.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevo.model.BuyModel;

import app.databinding.BuyItemBindingBase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter class to present list of buy options in recycler view.
 */
public final class BuyListAdapter extends RecyclerView.Adapter {

  /**
   * The list is kept by reference, not copied; getItemCount and onBindViewHolder read it directly.
   */
  public final ArrayList<BuyModel> mBuyList;
  public final Function1<Integer, Unit> clickCallback;

  @SuppressWarnings("unchecked")
  public BuyListAdapter(
      @NotNull ArrayList<BuyModel> mBuyList, @NotNull Function1<? super Integer, Unit> callback) {
    super();

    this.mBuyList = mBuyList;
    // The cast only narrows the wildcard type; the adapter only ever passes Integer positions.
    this.clickCallback = (Function1<Integer, Unit>) callback;
  }

  @Override
  public int getItemCount() {
    return mBuyList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    @NonNull BuyViewHolder viewHolder = (BuyViewHolder) holder;
    viewHolder.binding.setBuyModel(mBuyList.get(position));
    // Applying the bindings now makes a reused holder show the new model right away rather than at
    // the next scheduled rebind.
    viewHolder.binding.executePendingBindings();
    // Both listeners capture the position of this bind, and binding the holder again replaces
    // them.
    viewHolder.binding.buyButton.setOnClickListener(v -> clickCallback.invoke(position));
    viewHolder.itemView.setOnClickListener(v -> clickCallback.invoke(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BuyItemBindingBase binding = BuyItemBindingBase.inflate(LayoutInflater.from(parent.getContext()));
    return new BuyViewHolder(binding);
  }

  public final class BuyViewHolder extends RecyclerView.ViewHolder {
    public final BuyItemBindingBase binding;

    public BuyViewHolder(@NonNull BuyItemBindingBase binding) {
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
