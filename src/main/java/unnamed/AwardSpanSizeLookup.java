/*
 * Tells the grid how many columns each award pool row spans: rows of view type 1 fill the whole
 * row, and all other rows take one cell.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AwardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   public final AwardPoolAdapter adapter;
   public final GridLayoutManager manager;

   @Override
   public int getSpanSize(int position) {
      // With a span count of 4, a type 1 item returns 4 and sits alone on its row, while other
      // items return 1, so four fit per row.
      return this.adapter.getItemViewType(position) == 1 ? this.manager.getSpanCount() : 1;
   }

   public AwardSpanSizeLookup(AwardPoolAdapter adapter, GridLayoutManager manager) {
      this.adapter = adapter;
      this.manager = manager;
   }
}
