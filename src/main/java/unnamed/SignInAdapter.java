package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The clothes of the month's sign-in suit on the sign-in page. A cloth can be claimed once the
 * suit's sign-in days reach its target; the check listener hears, for each position, whether that
 * cloth has been received.
 */
public class SignInAdapter extends BaseQuickAdapter<ClothAward, BaseViewHolder> {
    private int suitDays;
    private Function2<? super Boolean, ? super Integer, Unit> onCheckChangedListener;

    public SignInAdapter() {
        super(0);
    }

    public int getSuitDays() {
        return suitDays;
    }

    public void setSuitDays(int suitDays) {
        this.suitDays = suitDays;
    }

    public void updateSuitDays(int suitDays) {
        this.suitDays = suitDays;
        refreshItems();
    }

    /**
     * True once the sign-in days reach the target of every cloth of the suit.
     */
    public boolean isSuitComplete() {
        if (getData().isEmpty()) {
            return false;
        }
        for (ClothAward award : getData()) {
            if (suitDays < award.getTarget()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllReceived() {
        for (ClothAward award : getData()) {
            if (!award.getReceived()) {
                return false;
            }
        }
        return true;
    }

    public void setOnCheckChangedListener(Function2<? super Boolean, ? super Integer, Unit> listener) {
        this.onCheckChangedListener = listener;
    }

    public void markAwardReceived(ClothAward award) {
        award.setReceived(true);
        refreshItems();
    }

    public void refreshItems() {
        notifyDataSetChanged();
        if (onCheckChangedListener != null) {
            for (int i = 0; i < getData().size(); i++) {
                onCheckChangedListener.invoke(getData().get(i).getReceived(), i);
            }
        }
    }

    @Override
    public void setNewInstance(java.util.List<ClothAward> list) {
        super.setNewInstance(list);
        refreshItems();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        int size = DensityUtils.dpToPx(56);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return createBaseViewHolder(imageView);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClothAward item) {
        ImageView imageView = (ImageView) holder.itemView;
        ImageLoader.with(imageView.getContext()).load(item.getImage()).into(imageView);
        // A cloth not yet reached is dimmed; a received one too, as it can't be claimed again.
        imageView.setAlpha(suitDays >= item.getTarget() && !item.getReceived() ? 1f : 0.5f);
    }
}
