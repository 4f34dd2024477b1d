/*
 * Dialog that shows one Keys item: its icon, its name, a source line and a buy button or a tip.
 * The keys must be handed in with setKeys before the view is created, because onViewCreated runs
 * bindData once and bindData does nothing when keys is null. The view binding is inflated lazily
 * through ViewBindingInflater on first getBinding. Pressing buy goes through BuyClickListener,
 * which dismisses the dialog and calls the listener kept in buyListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrelio.xiaodupi.model.prizeDraw.Keys;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PrizeDrawDialog extends BaseAdaptDialog {

    public Keys keys;

    public PrizeDrawDialog.OnBuyClickListener buyListener;

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must first be requested from
     * a single thread; the main thread during view setup fits that.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInflater(this));
    public HashMap resultCache;

    @Override
    public int getLayoutId() {
        return R.layout.prizeDrawDialog;
    }

    @Override
    public void clearCache() {
        // resultCache may still be null, so clearing is skipped in that case.
        if (resultCache != null) {
            resultCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so that the binding's views are ready before they are
        // filled in.
        bindData();
    }

    @Override
    public PrizeDrawBinding getBinding() {
        return (PrizeDrawBinding) this.binding$delegate.getValue();
    }

    public final void bindData() {
        // Keeps the keys in a local so the click listeners below capture this instance even if
        // setKeys is called again later.
        final Keys keys = this.keys;
        if (keys != null) {
            ImageLoader.with(this.getContext()).load(keys.getIcon()).into(this.getBinding().ivIcon);
            TextView tvName = this.getBinding().tvName;
            Intrinsics.checkNotNullExpressionValue(tvName, "mBinding.tvName");
            tvName.setText(keys.getName());
            String sourceText;
            TextView tvSource;
            if (keys.isActivity()) {
                tvSource = this.getBinding().tvSource;
                Intrinsics.checkNotNullExpressionValue(tvSource, "mBinding.tvSource");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = this.requireActivity().getString(R.string.activityLotteryTicketTip);
                Intrinsics.checkNotNullExpressionValue(format, "requireActivity().getStr…ivity_lottery_ticket_tip)");
                // The activity name from getLuckyDrawName is the only format argument placed into
                // the tip string.
                sourceText = String.format(format, Arrays.copyOf(new Object[]{keys.getLuckyDrawName()}, 1));
                Intrinsics.checkNotNullExpressionValue(sourceText, "java.lang.String.format(format, *args)");
                tvSource.setText(sourceText);
            } else {
                tvSource = this.getBinding().tvSource;
                Intrinsics.checkNotNullExpressionValue(tvSource, "mBinding.tvSource");
                sourceText = this.requireActivity().getString(R.string.defaultKeySource);
                tvSource.setText(sourceText);
            }

            View btnBuy = this.getBinding().btnBuy;
            Intrinsics.checkNotNullExpressionValue(btnBuy, "mBinding.btnBuy");
            // Hiding the button keeps its layout space.
            if (!keys.getCanBuy()) {

                btnBuy.setVisibility(View.INVISIBLE);
            } else {

                btnBuy.setVisibility(View.VISIBLE);
            }

            View tvTip = this.getBinding().tvTip;
            Intrinsics.checkNotNullExpressionValue(tvTip, "mBinding.tvTip");

            // The tip is always visible exactly when the button is hidden, so only one of the two
            // shows at a time.
            if (!keys.getCanBuy()) {

                tvTip.setVisibility(View.VISIBLE);
            } else {

                tvTip.setVisibility(View.INVISIBLE);
            }

            this.getBinding().btnClose.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (ClickInvoker.onClick(it)) return;

                    PrizeDrawDialog.this.dismiss();
                }
            }));
            // Close and buy listeners are only attached when keys is non-null; without keys both
            // buttons do nothing.
            this.getBinding().btnBuy.setOnClickListener(new BuyClickListener(keys, this));
        }
    }

    /**
     * Read by BuyClickListener when the buy button is clicked.
     */
    public final PrizeDrawDialog.OnBuyClickListener getBuyListener() {
        return this.buyListener;
    }

    /**
     * Only stores the value; calling it after the view exists does not rebind, since bindData runs
     * only from onViewCreated.
     */
    public final void setKeys(Keys key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.keys = key;
    }

    public final void setBuyListener(PrizeDrawDialog.OnBuyClickListener listener) {
        this.buyListener = listener;
    }

    public interface OnBuyClickListener {
        void onBuyClick(Keys keys);
    }
}
