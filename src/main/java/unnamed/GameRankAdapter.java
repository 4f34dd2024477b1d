/*
 * Holds the week rank rows and binds each GameRankItem to a GameRankItemView built in code, not
 * inflated. setItems only swaps the list reference and sends no change notification, so the caller
 * must notify the adapter afterwards for rows to refresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.controller.main.photo.game.view.GameRankItemView;
import com.ralrelio.xiaodupi.model.level.GameRankItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The week rank of the selected game on the game screen: one GameRankItemView a player.
 */
public class GameRankAdapter extends RecyclerView.Adapter<GameRankAdapter.RankHolder> {
    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    public List<GameRankItem> items = new ArrayList<>();

    public GameRankAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<GameRankItem> items) {
        // Null becomes an empty list so getItemCount never dereferences null; a non-null list is
        // kept as given, not copied.
        this.items = items == null ? new ArrayList<GameRankItem>() : items;
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GameRankItemView itemView = new GameRankItemView(context);
        // The view has no parent when built, so RecyclerView layout params are set here: full
        // width, height from content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RankHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        ((GameRankItemView) holder.itemView).setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RankHolder extends RecyclerView.ViewHolder {
        public RankHolder(View itemView) {
            super(itemView);
        }
    }
}
