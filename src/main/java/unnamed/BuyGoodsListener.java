/*
 * Stores display options through setters and applies them to every item each time it is bound.
 * None of the setters calls notifyDataSetChanged, so a change shows only after the caller
 * refreshes the list. Each bind attaches a fresh click listener that reads callback and editMode
 * when the tap happens, not when the item is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.controller.main.photo.shop.view.ShopCommonItem;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import java.util.List;

/**
 * The grid of a shop's products: one ShopCommonItem per product, sized as a share of the screen
 * width, with or without name and price. A tap on a product goes to the callback. Outside edit
 * mode a sold-out product is not offered, so its tap is ignored; the shop owner (edit mode) can
 * still open it.
 */
public class BuyGoodsListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gets the tapped item view and the product that was bound to it.
     */
    public interface BuyGoodsCallback {
        void onProductClick(View view, ProductInfo productInfo);
    }

    private final Context context;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never reached with a null
     * list.
     */
    private List<ProductInfo> products;
    private BuyGoodsCallback callback;
    private boolean showName = true;
    private boolean showPrice = true;
    /**
     * When true each bind makes stateButton visible; when false the button's visibility is left as
     * it is.
     */
    private boolean showBuyButton;
    private boolean editMode;
    /**
     * Defaults to 0; onBindViewHolder calls setSize only for a ratio above 0, so items keep their
     * own size until one is set.
     */
    private float itemWidthRatio;
    /**
     * The four padding values are applied to each item as root margins through setRootMargin.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public BuyGoodsListener(Context context, List<ProductInfo> products) {
        this(context, products, null);
    }

    public BuyGoodsListener(Context context, List<ProductInfo> products, BuyGoodsCallback callback) {
        this.context = context;
        this.products = products;
        this.callback = callback;
    }

    public void setData(List<ProductInfo> products) {
        this.products = products;
    }

    public void setCallback(BuyGoodsCallback callback) {
        this.callback = callback;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowBuyButton(boolean showBuyButton) {
        this.showBuyButton = showBuyButton;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** The picture's side as a share of the screen width, e.g. 0.22. */
    public void setItemWidthRatio(float itemWidthRatio) {
        this.itemWidthRatio = itemWidthRatio;
    }

    public void setItemPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; the holder only wraps
        // the ShopCommonItem and adds no fields.
        return new RecyclerView.ViewHolder(new ShopCommonItem(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShopCommonItem item = (ShopCommonItem) holder.itemView;
        // RecyclerView asks only for positions below getItemCount, so products is non-null here.
        final ProductInfo product = products.get(position);
        if (itemWidthRatio > 0) {
            item.setSize(itemWidthRatio);
        }
        // Margins, data and name and price visibility are set on every bind because an item is
        // recycled and may still show another product.
        item.setRootMargin(paddingLeft, paddingTop, paddingRight, paddingBottom);
        item.setData(product);
        item.nameText.setVisibility(showName ? View.VISIBLE : View.GONE);
        item.goldText.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        if (showBuyButton) {
            item.stateButton.setVisibility(View.VISIBLE);
        }
        // Replaces the listener from the item's previous binding and captures this position's
        // product.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from ClickInvoker.onClick ends the tap, as does a null callback;
                // because callback is read here, a setCallback made after binding still takes
                // effect.
                if (ClickInvoker.onClick(view) || callback == null) {
                    return;
                }
                // Example: with status "sold_out" and editMode false the tap returns without a
                // callback; the same product with editMode true reaches onProductClick.
                if (!editMode && "sold_out".equals(product.getStatus())) {
                    return;
                }
                callback.onProductClick(view, product);
            }
        });
    }
}
