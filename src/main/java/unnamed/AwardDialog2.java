/*
 * Shows a dialog that reveals a list of awards one at a time and then lets the user close it. Once
 * the view is created, setupViews writes the pack name and starts loadAward at index 0. Each
 * loaded image plays a sound, is shown, and after 1200 ms schedules the next index. A failed load
 * shows a fallback drawable and moves on at once. Callers must set awardList and packName before
 * the view is created, because setupViews reads them then. The binding is created lazily on the
 * first getMBinding call and is shared by every step.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralrelio.xiaodupi.model.AwardModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AwardDialog2 extends BaseAdaptDialog {
    /**
     * Set to true only when loadAward runs past the last index; nothing in this class sets it back
     * to false.
     */
    public boolean allLoaded;
    public HashMap viewCache;
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the binding must first be read on one thread,
     * which here is the main thread through onViewCreated.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<CardItemBinding2>() {
        @Override
        public final CardItemBinding2 invoke() {
            LayoutInflater layoutInflater = AwardDialog2.this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return CardItemBinding2.inflate(layoutInflater);
        }
    });

    public List<AwardModel> awardList = new ArrayList<>();
    public String packName = "";

    public final void setAwardList(List<AwardModel> awardList) {
        Intrinsics.checkNotNullParameter(awardList, "<set-?>");
        this.awardList = awardList;
    }

    public final void setPackName(String packName) {
        Intrinsics.checkNotNullParameter(packName, "<set-?>");
        this.packName = packName;
    }

    public final void setupViews() {
        TextView packNameView = this.getMBinding().tvPackName;
        Intrinsics.checkNotNullExpressionValue(packNameView, "mBinding.tvPackName");
        StringBuilder text = new StringBuilder();
        // Appends an exclamation mark, so a pack named Gold shows as Gold!.
        packNameView.setText(text.append(this.packName).append("!").toString());
        this.loadAward(0);
        this.getMBinding().viewClick.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When ClickInvoker.onClick returns true the click is ignored and the dialog stays
                // open.
                if (ClickInvoker.onClick(view)) {
                    return;
                }

                AwardDialog2.this.dismiss();
            }
        }));
    }

    /**
     * Walks the list by recursion through callbacks: for three awards the calls run with index 0,
     * 1, 2 and then 3, and the call with 3 ends the chain.
     */
    public final void loadAward(final int index) {
        // Stops the chain without any error once the fragment is detached or its activity is
        // destroyed, so a delayed call that arrives after dismissal does nothing.
        if (this.getContext() != null && this.isAdded()) {
            Activity activity = this.getActivity();
            if (activity != null && activity.isDestroyed()) {
                return;
            }

            // An empty list gives size minus one of -1, so index 0 lands here at once and the
            // dialog becomes closable without showing any image.
            if (index > this.awardList.size() - 1) {
                View viewClick = this.getMBinding().viewClick;
                Intrinsics.checkNotNullExpressionValue(viewClick, "mBinding.viewClick");
                viewClick.setVisibility(View.VISIBLE);
                this.allLoaded = true;
            } else {
                final AwardModel model = this.awardList.get(index);
                if (this.getContext() == null) {
                    this.dismiss();
                } else {
                    // preload starts the request; only the callback that runs continues the chain
                    // with index + 1.
                    ImageLoader.with(this.getContext()).load(model.getAwardImage()).asBitmap().listener(new RequestCallback() {
                        @Override
                        public void onLoadSuccess(Bitmap bitmap, String imageUrl) {
                            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                            SoundPlayer.getInstance().play(AwardDialog2.this.getContext(), R.raw.sound_open_box);
                            AwardDialog2.this.getMBinding().imageThird.setImageBitmap(bitmap);
                            TextView textSecond = AwardDialog2.this.getMBinding().textSecond;
                            Intrinsics.checkNotNullExpressionValue(textSecond, "");
                            textSecond.setVisibility(View.VISIBLE);
                            View viewClick = AwardDialog2.this.getMBinding().viewClick;
                            Intrinsics.checkNotNullExpressionValue(viewClick, "mBinding.viewClick");
                            viewClick.setVisibility(View.VISIBLE);
                            (new Handler()).postDelayed((Runnable) (new Runnable() {
                                @Override
                                public final void run() {
                                    AwardDialog2.this.loadAward(index + 1);
                                }
                            }), 1200L);
                        }

                        @Override
                        public void onLoadFailed() {
                            // A failed image does not stop the sequence: the next index loads at
                            // once, with no sound and no delay.
                            AwardDialog2.this.getMBinding().imageThird.setImageResource(R.drawable.awardLoadFailed);
                            AwardDialog2.this.loadAward(index + 1);
                        }
                    }).preload();
                }
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.awardDialog;
    }

    @Override
    public CardItemBinding2 getMBinding() {
        return (CardItemBinding2) this.binding.getValue();
    }

    @Override
    public void clearCache() {
        // Clears any cached views when onDestroyView runs; a null map means there is nothing to
        // clear.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs only after the base class has handled the view, because it reads binding
        // views and starts loading.
        this.setupViews();
    }

    /**
     * Static hook that forwards to loadAward with the same index.
     */
    public static final void loadAwardAt(AwardDialog2 dialog, int index) {
        dialog.loadAward(index);
    }
}
