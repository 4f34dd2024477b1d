/*
 * Adds or buys emojis depending on their status. handleEmojiStatus refreshes the EmojiInfo status
 * and either redeems the emoji directly through EmojiManager.addEmotion or shows a price
 * confirmation dialog. That dialog's ConfirmDialogAction calls buy, which leads to buyEmoji. On
 * success, both paths mark the EmojiInfo as owned, post a LiveEventBus event, call the optional
 * listener and refresh ApiHolder.instance. The singleton instance is what the static helpers
 * receive.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.AddEmotionEvent;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmojiModel;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.BuyEmotionEvent;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import java.util.Arrays;

public final class EmojiPurchaser {
    public static final EmojiPurchaser instance = new EmojiPurchaser();

    /**
     * Static bridge that lets ConfirmDialogAction reach buyEmoji through the shared instance.
     */
    public static final void buy(EmojiPurchaser purchaser, Context context, EmojiInfo info, Function1 transformer) {
        purchaser.buyEmoji(context, info, transformer);
    }

    // Bits 4 and 8 of the mask mark the listeners that were left out
    public static void handleEmojiStatus$default(EmojiPurchaser purchaser, Context context, EmojiInfo info, Function1 transformer, Function1 transformer2, int mask, Object ignored) {
        // For example, mask 4 passes a null buyListener but keeps addListener, and mask 12 nulls
        // both.
        purchaser.handleEmojiStatus(context, info, (mask & 4) != 0 ? null : transformer, (mask & 8) != 0 ? null : transformer2);
    }

    public final void redeemFreeEmoji(final Context context, final EmojiInfo info, final Function1<? super EmojiInfo, Unit> listener) {
        EmojiManager.getInstance().addEmotion(info, new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object obj, BaseHTTPClient.ApiError apiError) {
                // The emoji is changed and the listener runs only when there is no error. Errors
                // with code 3 or lower produce no toast.
                if (apiError == null) {
                    info.setUserEmotion(true);
                    LiveEventBus.get(AddEmotionEvent.class).post(new AddEmotionEvent(info));
                    ApiHolder.instance.refresh();
                    if (listener != null) {
                        Unit result = listener.invoke(info);
                    }
                } else if (apiError.code > 3) {
                    ToastHelper.INSTANCE.show(context, apiError.getMessage());
                }
            }
        });
    }

    public final void buyEmoji(Context context, EmojiInfo info, Function1<? super EmojiInfo, Unit> listener) {
        EmojiStoreApi api = ApiServiceProvider.INSTANCE.getService(EmojiStoreApi.class);
        String id = info.getId();
        // A null id is sent as an empty string rather than rejected.
        if (id == null) {
            id = "";
        }
        final Context context2 = context;
        final EmojiInfo emojiInfo = info;
        final Function1<? super EmojiInfo, Unit> transformer = listener;
        RxRequestKt.request(api.buyEmotion(id), new BaseResponseObserver<BuyEmojiModel>(null, false, 3, null) {
            @Override
            public void onSuccess(BuyEmojiModel data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // The emoji's weight comes from the server response, while ownership flags are set
                // locally.
                emojiInfo.setWeight(data.getWeight());
                emojiInfo.setBuy(true);
                emojiInfo.setUserEmotion(true);
                EmojiInfo emojiInfo2 = emojiInfo;
                String soldNum = emojiInfo2.getSoldNum();
                Intrinsics.checkNotNullExpressionValue(soldNum, "emojiInfo.soldNum");
                // soldNum is incremented locally as a decimal string; for example, "41" becomes
                // "42". A non-numeric value throws NumberFormatException inside onSuccess.
                emojiInfo2.setSoldNum(String.valueOf(Integer.parseInt(soldNum) + 1));
                LiveEventBus.get(BuyEmotionEvent.class).post(new BuyEmotionEvent(emojiInfo));
                ToastHelper toastUtils = ToastHelper.INSTANCE;
                Context ctx = context2;
                toastUtils.show(ctx, ctx.getString(R.string.buy_emoji_success));
                UserInfoManager userManager = UserInfoManager.instance;
                String price = emojiInfo.getPrice();
                Intrinsics.checkNotNull(price);
                // The price is deducted from the local gold balance; for example, price "30" calls
                // addGold(-30). A null price fails checkNotNull before the listener runs.
                userManager.addGold(-Integer.parseInt(price));
                if (transformer != null) {
                    Unit result = transformer.invoke(emojiInfo);
                }
                ApiHolder.instance.refresh();
            }
        });
    }

    public final void handleEmojiStatus(Context context, EmojiInfo info, Function1<? super EmojiInfo, Unit> buyListener, Function1<? super EmojiInfo, Unit> addListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null info, or any status other than 1001 or 1002, does nothing.
        if (info != null) {
            info.refreshEmojiStatus();
            int emojiStatus = info.getEmojiStatus();
            // 1001 adds the emoji directly, 1002 asks to confirm the purchase first
            if (emojiStatus != 1001) {
                if (emojiStatus == 1002) {
                    showConfirmDialog(context, info, buyListener);
                }
            } else {
                redeemFreeEmoji(context, info, addListener);
            }
        }
    }

    public final void showConfirmDialog(Context context, EmojiInfo info, Function1<? super EmojiInfo, Unit> listener) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context).setStyle(1);
        // The price string is formatted into the consume_confirm_dialog resource as its only
        // argument.
        String content = String.format(context.getString(R.string.consume_confirm_dialog), Arrays.copyOf(new Object[]{info.getPrice()}, 1));
        CommonDialog.Builder.content$default(builder, 2, content, null, 4, null).setConfirmListener(new ConfirmDialogAction(context, info, listener)).build().show();
    }
}
