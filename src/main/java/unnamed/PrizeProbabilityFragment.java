/*
 * Fills the probability page from a ProbInfo: onViewCreated flattens it into two parallel lists,
 * holding the text of each row and whether that row is a title. A plain adapter then shows one
 * TextView per row. Titles get larger text in a different colour, so the two lists must stay the
 * same length and in step. With no ProbInfo the list stays empty.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.model.prizeDraw.ProbInfo;
import com.ralrelio.xiaodupi.model.prizeDraw.ProbInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The probability page of the draw pool detail: the pool's title, then each group's title and
 * its entries, one line an entry with its values joined.
 */
public final class PrizeProbabilityFragment extends BaseBindingFragment {
    public final ProbInfo probInfo;
    private RecyclerListBinding binding;

    /**
     * The system recreates fragments through the no-argument constructor; the page is then empty.
     */
    public PrizeProbabilityFragment() {
        this(null);
    }

    public PrizeProbabilityFragment(ProbInfo probInfo) {
        this.probInfo = probInfo;
    }

    @Override
    public RecyclerListBinding createBinding() {
        // The binding is made once and then reused; onViewCreated calls this method again and gets
        // the same view tree.
        if (binding == null) {
            binding = RecyclerListBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, a pool titled A with one group G of two entries gives lines A, G, e1, e2
        // and titles true, true, false, false.
        final List<String> lines = new ArrayList<>();
        final List<Boolean> titles = new ArrayList<>();
        if (probInfo != null) {
            if (probInfo.getTitle() != null) {
                lines.add(probInfo.getTitle());
                titles.add(true);
            }
            if (probInfo.getProbInfo() != null) {
                for (ProbInfoModel model : probInfo.getProbInfo()) {
                    if (model.getTitle() != null) {
                        lines.add(model.getTitle());
                        titles.add(true);
                    }
                    for (Map<String, String> entry : model.getProbList()) {
                        // An entry's values are joined with two spaces, in the map's iteration
                        // order; its keys are not shown.
                        lines.add(android.text.TextUtils.join("  ", entry.values()));
                        titles.add(false);
                    }
                }
            }
        }
        RecyclerView list = createBinding().rvPoolDetail;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return lines.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                text.setPadding(0, DensityUtils.dpToPx(4), 0, DensityUtils.dpToPx(4));
                // ViewHolder is abstract, hence the empty anonymous subclass wrapped around the
                // TextView.
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(lines.get(position));
                // The flag at the same position decides the style: titles are 14 and entries 12 in
                // scaled pixels, each with its own colour. Holders are reused, so both colour and
                // size are set on every bind.
                text.setTextColor(Color.parseColor(titles.get(position) ? "#896D6D" : "#73719C"));
                text.setTextSize(titles.get(position) ? 14f : 12f);
            }
        });
    }
}
