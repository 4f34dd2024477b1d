/*
 * Shows ChooseModel titles and marks one selected item. setSelectedModel moves the selected flag
 * between models, then asks every row to rebind with the itemChangeNotify payload. The
 * payload-aware convert turns that request into a restyle only, leaving titles as they are. The
 * full convert sets the title and the styling together.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.board.ChooseModel;

import java.util.Iterator;
import java.util.List;

public final class ChooseAdapter extends BaseQuickAdapter<ChooseModel, BaseViewHolder> implements LoadMoreModule {
	final public static ChooseAdapterCompanion Companion = new ChooseAdapterCompanion(null);
	/**
	 * Last model passed to setSelectedModel; its selected flag is set true when it is stored here.
	 */
	public ChooseModel selectedModel;
	
	public ChooseAdapter() {
		super(R.layout.item_choose, null, 2, null);
	}
	
	/**
	 * Full bind: sets the title text, then applies styling from the model's own selected flag.
	 */
	@Override
	public void convert(BaseViewHolder holder, ChooseModel item) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(item, "item");
		holder.setText(R.id.tv_title, item.getTitle());
		updateItemView(holder, item.isSelected());
	}
	
	@Override
	public void convert(BaseViewHolder holder, ChooseModel item, List<? extends Object> payloads) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(payloads, "payloads");
		// With an empty payload list this override does nothing; payloads other than the
		// itemChangeNotify string are skipped.
		if (payloads.isEmpty() ^ true) {
			Iterator<? extends Object> iterator = payloads.iterator();
			
			while (true) {
				if (!iterator.hasNext()) break;
				
				Object payload;
				payload = iterator.next();
				if (payload instanceof String && TextUtils.equals((CharSequence)payload, "itemChangeNotify")) {
					updateItemView(holder, item.isSelected());
				}
			}
		}
	}
	
	public final ChooseModel getSelectedModel() {
		return this.selectedModel;
	}
	
	/**
	 * Passing the same model again clears and then resets its flag, so it stays selected; passing
	 * null leaves nothing selected. Every row is notified because the previous row's position is
	 * not stored.
	 */
	public final void setSelectedModel(ChooseModel value) {
		ChooseModel previous = this.selectedModel;
		if (previous != null) {
			previous.setSelected(false);
		}
		
		this.selectedModel = value;
		if (value != null) {
			value.setSelected(true);
		}
		
		this.notifyItemRangeChanged(0, this.getItemCount(), "itemChangeNotify");
	}
	
	public final void updateItemView(BaseViewHolder holder, boolean isSelected) {
		holder.setVisible(R.id.selected_mark, isSelected);
		// Selected rows get the mark, the selected background and #800000 text; the others get the
		// normal background and #73719C text.
		holder.setBackgroundResource(R.id.tv_title, isSelected ? R.drawable.bg_choose_selected : R.drawable.bg_choose_normal);
		holder.setTextColor(R.id.tv_title, Color.parseColor(isSelected ? "#800000" : "#73719C"));
	}
	
	/**
	 * Empty holder; the marker constructor only delegates to the no-argument one.
	 */
	public static final class ChooseAdapterCompanion {
		public ChooseAdapterCompanion() {
		
		}
		
		public ChooseAdapterCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}
	
}
