package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevo.model.BuyModel;

import app.databinding.ItemBuyBinding;

import java.util.ArrayList;

import m.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter class to present list of buy options in recycler view.
 */
public final class BuyListAdapter extends RecyclerView.Adapter {

  /**
   * The list is kept by reference, not copied, so the caller must notify the adapter after
   * changing it.
   */
  public final ArrayList<BuyModel> mBuyList;
  public final m.n.b.b<Integer, j_2> clickCallback;

  @SuppressWarnings("unchecked")
  public BuyListAdapter(
      @NotNull ArrayList<BuyModel> mBuyList, @NotNull m.n.b.b<? super Integer, j_2> callback) {
    super();

    this.mBuyList = mBuyList;
    // The cast only narrows the wildcard type. The callback is always invoked with an Integer
    // position.
    this.clickCallback = (m.n.b.b<Integer, j_2>) callback;
  }

  @Override
  public int getItemCount() {
    return mBuyList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    @NonNull BuyViewHolder viewHolder = (BuyViewHolder) holder;
    viewHolder.binding.setBuyModel(mBuyList.get(position));
    viewHolder.binding.executePendingBindings();
    // The button and the whole row pass the same bound position, so either tap gives the callback
    // that index.
    viewHolder.binding.buyButton.setOnClickListener(v -> clickCallback.invoke(position));
    viewHolder.itemView.setOnClickListener(v -> clickCallback.invoke(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemBuyBinding binding = ItemBuyBinding.inflate(LayoutInflater.from(parent.getContext()));
    return new BuyViewHolder(binding);
  }

  public final class BuyViewHolder extends RecyclerView.ViewHolder {
    public final ItemBuyBinding binding;

    public BuyViewHolder(@NonNull ItemBuyBinding binding) {
      super(binding.mRoot);

      this.binding = binding;
    }
  }
}
