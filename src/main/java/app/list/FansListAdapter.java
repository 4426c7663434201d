package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevo.model.FansModel;

import app.databinding.ItemFansBinding;

import java.util.ArrayList;

import m.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter class to present list of fans in recycler view.
 */
public final class FansListAdapter extends RecyclerView.Adapter {

  /**
   * The list is kept by reference, not copied, so the caller must notify the adapter after
   * changing it.
   */
  public final ArrayList<FansModel> mFansList;
  public final m.n.b.b<Integer, j_2> clickCallback;

  @SuppressWarnings("unchecked")
  public FansListAdapter(
      @NotNull ArrayList<FansModel> mFansList, @NotNull m.n.b.b<? super Integer, j_2> callback) {
    super();

    this.mFansList = mFansList;
    // The cast only narrows the wildcard type. The callback is always invoked with an Integer
    // position.
    this.clickCallback = (m.n.b.b<Integer, j_2>) callback;
  }

  @Override
  public int getItemCount() {
    return mFansList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    @NonNull FansViewHolder viewHolder = (FansViewHolder) holder;
    viewHolder.binding.setFansModel(mFansList.get(position));
    viewHolder.binding.executePendingBindings();
    // The unlock button and the whole row pass the same bound position, so either tap gives the
    // callback that index.
    viewHolder.binding.unlockButton.setOnClickListener(v -> clickCallback.invoke(position));
    viewHolder.itemView.setOnClickListener(v -> clickCallback.invoke(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemFansBinding binding = ItemFansBinding.inflate(LayoutInflater.from(parent.getContext()));
    return new FansViewHolder(binding);
  }

  public final class FansViewHolder extends RecyclerView.ViewHolder {
    public final ItemFansBinding binding;

    public FansViewHolder(@NonNull ItemFansBinding binding) {
      super(binding.mRoot);

      this.binding = binding;
    }
  }
}
