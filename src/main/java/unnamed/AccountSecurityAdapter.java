/*
 * Feeds the account security list from a fixed list of items, each a title string and a route
 * path, filled in the constructor. Every row is a plain TextView built in code. On bind, a row
 * gets its title and a click listener that navigates through ARouter to the item's path, unless
 * ClickInvoker.onClick claims the tap first.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the account security page (AccountSecurityActivity). Each row names an account
 * action and opens its route when tapped; deleting the account starts at /chs/DeleteAccountSelect.
 */
public final class AccountSecurityAdapter extends RecyclerView.Adapter<AccountSecurityAdapter.Holder> {
    private final List<Item> items = new ArrayList<>();

    public AccountSecurityAdapter() {
        // The only row. Nothing else adds to items, so getItemCount returns 1.
        items.add(new Item(R.string.delete, "/chs/DeleteAccountSelect"));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 16 dp in pixels, truncated by the int cast: at density 2.625 this gives 42.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Full width of the list and the height of the text, since a view made in code gets no
        // layout params from XML.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Item item = items.get(position);
        holder.title.setText(item.titleRes);
        // Each bind sets a new listener that replaces the one a recycled holder carried, so a tap
        // opens the path of the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result drops the tap before any navigation.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ARouter.getInstance().build(item.path).navigation(view.getContext());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Item {
        final int titleRes;
        final String path;

        Item(int titleRes, String path) {
            this.titleRes = titleRes;
            this.path = path;
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView itemView) {
            super(itemView);
            this.title = itemView;
        }
    }
}
