/*
 * Drives a prize-draw screen for one draw pool at a time, loading each pool from the server by id
 * and caching the returned models in drawPoolMap so that moving between pools can reuse them.
 * loadDrawPool is the central path: a cached pool is bound or handed to a callback at once, and
 * otherwise a request fills the cache, syncs ticket counts across pools, updates the arrow and
 * red-dot views and then binds. The draw buttons compare the owned ticket count with the price,
 * and either open BuyDrawTicketDialog for the shortfall or start the award screen with request
 * code 10010; a result from that screen evicts the pool from the cache and reloads it. Barrage
 * messages are paged per pool through lastNewestIds, barragePages and barrageCache, and the
 * visible list is saved and restored whenever the pool changes. Guide steps arrive through
 * onNodeChanged and chain from one highlight to the next.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw;

import com.ralrelio.xiaodupi.R;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view.DrawBroadcastView;
import com.ralrelio.xiaodupi.model.event.UpdateDrawTicketEvent;
import com.ralrelio.xiaodupi.model.prizeDraw.ChargeInfo;
import com.ralrelio.xiaodupi.model.prizeDraw.CurrencyInfo;
import com.ralrelio.xiaodupi.model.prizeDraw.DrawPoolModel;
import com.ralrelio.xiaodupi.model.prizeDraw.LotteryDrawModel;
import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawBarrageMessage;
import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawBarrageModel;
import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawPoolDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ralrelio.component.base.activity.BaseActivity;
import unnamed.GuideLine;
import unnamed.ChannelUtil;
import unnamed.BuyDrawTicketDialog;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.ClothAttachment;
import unnamed.ClothUtil;
import unnamed.DensityUtils;
import unnamed.GuideStep;
import unnamed.TutorialHighlightItem;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.JsonUtils;
import unnamed.LotteryDrawBinding;
import unnamed.LuckyDrawPoolDetailDialog;
import unnamed.SearchPager;
import unnamed.RedDotManager;
import unnamed.ApiServiceProvider;
import unnamed.RxRequestKt;
import unnamed.ResultSupplier;
import unnamed.SkeletonHelper;
import unnamed.SkeletonModel;
import unnamed.DateFormatter;
import unnamed.ToastHelper;
import unnamed.TutorialFactory;
import unnamed.UserGuideManager;
import unnamed.UserInfoManager;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import de.greenrobot.event.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.badlogic.gdx.Files;
import unnamed.FileHandle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

/**
 * Registered under the route "/chs/LotteryDrawActivity"; it listens for ticket purchases from
 * BuyDrawTicketDialog and guide changes from UserGuideManager.
 */
@Route(path = "/chs/LotteryDrawActivity")
public final class LotteryDrawActivity extends BaseActivity implements BuyDrawTicketDialog.BuyListener, UserGuideManager.GuideListener {

    /**
     * Inflates the view binding on first access; LazyThreadSafetyMode.NONE means it must only be
     * touched from the main thread, and onCreate reads it before setContentView so the root exists
     * early.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final LotteryDrawBinding invoke() {
            LayoutInflater inflater = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
            return LotteryDrawBinding.inflate(inflater);
        }
    });

    /**
     * Cached pool models keyed by drawInfo id; removing an entry forces the next loadDrawPool for
     * that id to go to the network.
     */
    public HashMap<String, DrawPoolModel> drawPoolMap = new HashMap<>();

    /**
     * Taken from the bound pool's drawInfo; the value "normal" selects the normal-style visuals
     * and anything else the limited style; when a response has no drawInfo it holds the requested
     * id instead.
     */
    public String poolType = "";

    /**
     * Id of the pool on screen, seeded from the "pool_type" intent extra and replaced after each
     * successful load; lookups in drawPoolMap, arrow cycling and barrage paging all key on it.
     */
    public String currentPoolId = "";

    /**
     * Pool ids in the server's order, used by the arrow buttons to cycle; it is only replaced when
     * a response carries a list.
     */
    public ArrayList<String> typeList = new ArrayList<>();

    public SkeletonHelper skeletonHelper = new SkeletonHelper();

    /**
     * True until the first network load binds a pool, which decides whether the barrage list is
     * fetched fresh or switched from a previous pool.
     */
    public boolean firstLoad = true;

    /**
     * Per pool id, the newest barrage id from the last response, sent back as last_newest_id (0
     * when the pool has none yet).
     */
    public final Map<String, Integer> lastNewestIds = new LinkedHashMap<>();

    /**
     * Per pool id, the pager returned with the last barrage page; once it reports finished, no
     * further pages are requested for that pool.
     */
    public final Map<String, SearchPager> barragePages = new LinkedHashMap<>();

    /**
     * Per pool id, a saved copy of the broadcast view's messages, filled by switchBarrageList when
     * the user leaves that pool and shown again on return.
     */
    public final Map<String, List<LuckyDrawBarrageMessage>> barrageCache = new LinkedHashMap<>();

    /**
     * Kept so the infinite arrow animation can be cancelled before a new one starts and when the
     * activity is destroyed.
     */
    private ObjectAnimator leftArrowAnimator;

    private ObjectAnimator rightArrowAnimator;

    /**
     * Stops both arrow animators if they exist; called before new animators are created so
     * repeated loads do not stack running animations.
     */
    private void cancelArrowAnimations() {
        if (leftArrowAnimator != null) {
            leftArrowAnimator.cancel();
        }
        if (rightArrowAnimator != null) {
            rightArrowAnimator.cancel();
        }
    }

    /**
     * Static holder with no members of its own.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Callback from BuyDrawTicketDialog: routes through loadDrawPool so a cached pool answers at
     * once with its charge info for a count of 1, and an uncached one answers after the request,
     * or with null on failure; the cached path also switches the barrage list and currentPoolId.
     */
    @Override
    public void requestChargeInfo(String type, Function1<? super ChargeInfo, Unit> callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        loadDrawPool(type, callback);
    }

    /**
     * Starts a draw of the given type ("1" or "10") on the current pool, or offers a ticket
     * purchase when the tickets owned do not cover the price.
     */
    public final void performDraw(String type) {
        DrawPoolModel model = drawPoolMap.get(currentPoolId);
        // Without a cached model for currentPoolId only a toast is shown; the later block is
        // skipped.
        if (model == null) {
            ToastHelper.INSTANCE.show(getString(R.string.lotteryPoolMissing));
        }
        if (model != null) {
            // Type "10" uses the pool's ten-times price. Any other type needs the pool's priceOnce.
            int requiredCount = TextUtils.equals(type, "10") ? (model.getDrawInfo() != null ? model.getDrawInfo().getPriceTenTimes() : null).intValue() : model.getDrawInfo().getPriceOnce();
            // Tickets owned for the pool's currency; the null check throws if the pool has no
            // currency info.
            Integer ownedCount = model.getCurrencyInfo() != null ? model.getCurrencyInfo().getNum() : null;
            Intrinsics.checkNotNull(ownedCount);
            // Example: a ten-times price of 100 with 60 tickets owned opens the buy dialog with
            // charge info for 100 - 60 = 40 tickets; with 100 owned it goes straight to the draw.
            if (requiredCount > ownedCount) {
                BuyDrawTicketDialog chargeDialogFragment = new BuyDrawTicketDialog();
                String currentPoolType = poolType;
                CurrencyInfo currencyInfo = model.getCurrencyInfo();
                Integer intValue = currencyInfo != null ? currencyInfo.getNum() : null;
                Intrinsics.checkNotNull(intValue);
                chargeDialogFragment.setChargeInfo(model.getChargeInfo(currentPoolType, requiredCount - intValue.intValue()));
                chargeDialogFragment.setListener(LotteryDrawActivity.this);
                chargeDialogFragment.show(LotteryDrawActivity.this.getSupportFragmentManager(), "TicketChargeDialog");
            } else {
                // Passes the draw type and the pool model as JSON to the award screen; request
                // code 10010 is the one onActivityResult checks to refresh the pool afterwards.
                ARouter.getInstance().build("/chs/LotteryDrawAwardActivity").withString("type", type).withString("draw_pool", JsonUtils.getInstance().toJson(model)).navigation(LotteryDrawActivity.this, 10010);
            }
        }
    }

    public final SkeletonHelper getSkeletonHelper() {
        return skeletonHelper;
    }

    /**
     * Requests the next barrage page for a pool and either replaces or appends the broadcast
     * view's list; poolId is the key into all three barrage maps.
     */
    public final void loadBarrageMessages(String poolId, boolean replace) {
        SearchPager pages = barragePages.get(poolId);
        // No pager means nothing has been fetched for this pool yet, so the first page is
        // requested; a finished pager stops further calls.
        if (pages == null || !pages.isFinished()) {
            // Makes sure a cache list exists so switchBarrageList has somewhere to save this
            // pool's messages later.
            if (barrageCache.get(poolId) == null) {
                barrageCache.put(poolId, new ArrayList());
            }
            SearchPager pagesInfo = barragePages.get(poolId);
            // Reuses the pager's query params from the previous page so the server continues from
            // there; the pool id and last newest id are then put into that map.
            Map<String, Object> params = pagesInfo != null ? pagesInfo.getQueryParams() : null;
            if (params == null) {
                params = new LinkedHashMap();
            }
            params.put("lucky_draw_id", poolId);
            Integer num = lastNewestIds.get(poolId);
            params.put("last_newest_id", num != null ? num.intValue() : 0);
            // The request runs off the main thread and delivers on it; the observer is bound to
            // this activity's lifecycle.
            RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getLuckyDrawBarrage(params)).subscribe(new BaseResponseObserver<LuckyDrawBarrageModel>(getLifecycle(), false, 2, null) {
                @Override
                public void onSuccess(LuckyDrawBarrageModel luckyDrawBarrage) {
                    Intrinsics.checkNotNullParameter(luckyDrawBarrage, "data");
                    // The newest id and pager are stored before the view is touched, so the next
                    // call continues from this page.
                    lastNewestIds.put(poolId, luckyDrawBarrage.getNewestId());
                    barragePages.put(poolId, luckyDrawBarrage.getPages());
                    // replace is true when a pool is first shown after a switch, so the other
                    // pool's messages are dropped; paging from the broadcast view appends.
                    if (replace) {
                        getBinding().broadcastView.setTextList(luckyDrawBarrage.getResult());
                    } else {
                        getBinding().broadcastView.addTextList(luckyDrawBarrage.getResult());
                    }
                }
            });
        }
    }

    /**
     * Every view access in this class goes through this lazily created binding.
     */
    public final LotteryDrawBinding getBinding() {
        return (LotteryDrawBinding) this.binding$delegate.getValue();
    }

    /**
     * Shows or reports the pool with the given id: a non-empty id found in drawPoolMap is served
     * from cache, anything else is fetched; with a callback the pool's charge info goes to the
     * callback instead of being bound to the views.
     */
    public final void loadDrawPool(String poolId, final Function1<? super ChargeInfo, Unit> callback) {
        // An empty id never matches the cache, so it always triggers a request, as on the first
        // load when no "pool_type" extra was given.
        if ((poolId.length() > 0) && drawPoolMap.get(poolId) != null) {
            DrawPoolModel drawPoolModel = drawPoolMap.get(poolId);
            Intrinsics.checkNotNull(drawPoolModel);
            // Must run before currentPoolId changes, because switchBarrageList saves the visible
            // messages under the pool that is still current.
            switchBarrageList(drawPoolModel.getDrawInfo().getId());
            poolType = drawPoolModel.getDrawInfo().getPoolType();
            currentPoolId = drawPoolModel.getDrawInfo().getId();
            if (callback != null) {
                callback.invoke(drawPoolModel.getChargeInfo(poolType, 1));
            } else {
                bindPoolInfo(drawPoolModel);
            }
        } else {
            // Network path; on success the response is cached under its drawInfo id, and on error
            // the callback gets null and the pool views are hidden.
            RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getLuckyDrawInfo(poolId), this, new BaseResponseObserver<DrawPoolModel>(getLifecycle(), false, 2, null) {
                @Override
                public void onErrorHandled(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    Function1 transformer = callback;
                    if (transformer != null) {
                        transformer.invoke(null);
                    }
                    hideAllViews();
                }

                @Override
                public void onSuccess(DrawPoolModel data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // A response without drawInfo means no pool to show: only the ticket count and
                    // icon are updated, the requested id is kept as poolType, and the empty state
                    // is displayed.
                    if (data.getDrawInfo() == null) {
                        if (data.getCurrencyInfo() != null) {
                            TextView tvTicket = getBinding().tvTicket;
                            Intrinsics.checkNotNullExpressionValue(tvTicket, "mBinding.tvTicket");
                            tvTicket.setText(String.valueOf(data.getCurrencyInfo().getNum()));
                            getBinding().ivCurrency.setImageResource(R.drawable.icDrawTicket);
                        }
                        poolType = poolId;
                        hideAllViews();
                        return;
                    }
                    LotteryDrawActivity lotteryDrawActivity = LotteryDrawActivity.this;
                    LotteryDrawModel drawInfo = data.getDrawInfo();
                    Intrinsics.checkNotNull(drawInfo);
                    lotteryDrawActivity.poolType = drawInfo.getPoolType();
                    LotteryDrawActivity lotteryDrawActivity2 = LotteryDrawActivity.this;
                    LotteryDrawModel drawInfo2 = data.getDrawInfo();
                    Intrinsics.checkNotNull(drawInfo2);
                    // Captured before currentPoolId is overwritten so the barrage switch below can
                    // save the outgoing pool's messages under the right id.
                    String previousPoolId = currentPoolId;
                    lotteryDrawActivity2.currentPoolId = drawInfo2.getId();
                    ArrayList<String> typeListData = data.getTypeList();
                    if (typeListData != null) {
                        LotteryDrawActivity.this.typeList = typeListData;
                    }
                    // The arrows only appear when there are at least two pools to move between.
                    if (data.getTypeList() != null && data.getTypeList().size() > 1) {
                        RelativeLayout btnLeft = getBinding().btnLeft;
                        Intrinsics.checkNotNullExpressionValue(btnLeft, "mBinding.btnLeft");
                        btnLeft.setVisibility(View.VISIBLE);
                        RelativeLayout btnRight = getBinding().btnRight;
                        Intrinsics.checkNotNullExpressionValue(btnRight, "mBinding.btnRight");
                        btnRight.setVisibility(View.VISIBLE);
                        cancelArrowAnimations();
                        // Each arrow slides 20 px, left arrow outward to +20 and right arrow to
                        // -20, over 1000 ms, repeating without end at constant speed.
                        ObjectAnimator leftAnimation = ObjectAnimator.ofFloat(getBinding().btnLeft, "translationX", 0, 20);
                        Intrinsics.checkNotNullExpressionValue(leftAnimation, "leftAnimation");
                        leftAnimation.setRepeatCount(ValueAnimator.INFINITE);
                        leftAnimation.setDuration(1000L);
                        leftAnimation.setInterpolator(new LinearInterpolator());
                        leftAnimation.start();
                        leftArrowAnimator = leftAnimation;
                        ObjectAnimator rightAnimation = ObjectAnimator.ofFloat(getBinding().btnRight, "translationX", 0, -20);
                        Intrinsics.checkNotNullExpressionValue(rightAnimation, "rightAnimation");
                        rightAnimation.setRepeatCount(ValueAnimator.INFINITE);
                        rightAnimation.setInterpolator(new LinearInterpolator());
                        rightAnimation.setDuration(1000L);
                        rightAnimation.start();
                        rightArrowAnimator = rightAnimation;
                    } else {
                        RelativeLayout btnLeft = getBinding().btnLeft;
                        Intrinsics.checkNotNullExpressionValue(btnLeft, "mBinding.btnLeft");
                        btnLeft.setVisibility(View.GONE);
                        RelativeLayout btnRight = getBinding().btnRight;
                        Intrinsics.checkNotNullExpressionValue(btnRight, "mBinding.btnRight");
                        btnRight.setVisibility(View.GONE);
                    }
                    // Pools that share a currency type share one ticket balance, so the fresh
                    // count from this response is copied into every cached pool with the same
                    // type.
                    Set<String> keySet = drawPoolMap.keySet();
                    for (String it : keySet) {
                        DrawPoolModel item = drawPoolMap.get(it);
                        Intrinsics.checkNotNull(item);
                        DrawPoolModel card = item;
                        if (Intrinsics.areEqual(card.getCurrencyInfo().getType(), data.getCurrencyInfo().getType())) {
                            card.getCurrencyInfo().setNum(data.getCurrencyInfo().getNum());
                        }
                    }
                    HashMap hashMap = drawPoolMap;
                    LotteryDrawModel drawInfo3 = data.getDrawInfo();
                    Intrinsics.checkNotNull(drawInfo3);
                    // Cached after the sync so the new model is not itself overwritten by the
                    // loop.
                    hashMap.put(drawInfo3.getId(), data);
                    if (callback != null) {
                        ChargeInfo chargeInfo = data.getChargeInfo(poolType, 1);
                        callback.invoke(chargeInfo);
                    } else {
                        // The first successful load fetches messages directly for the new pool.
                        // Later loads go through switchBarrageList with the previous pool
                        // still set as currentPoolId.
                        if (!firstLoad) {
                            // switchBarrageList reads currentPoolId as the pool being left, so it
                            // is briefly set back to the previous id and then restored to the new
                            // one.
                            String newPoolId = currentPoolId;
                            currentPoolId = previousPoolId;
                            switchBarrageList(newPoolId);
                            currentPoolId = newPoolId;
                        } else {
                            firstLoad = false;
                            // On the first load no earlier list exists to save, so the first page
                            // is fetched and appended directly.
                            LotteryDrawActivity.this.loadBarrageMessages(data.getDrawInfo().getId(), false);
                        }
                        bindPoolInfo(data);
                    }
                    // An empty or missing poolRedIds clears the global "lucky_draw" red-dot count
                    // to 0 and hides both arrow dots; otherwise both dots are shown and the count
                    // is left as is.
                    if (data.getPoolRedIds() == null || data.getPoolRedIds().size() == 0) {
                        RedDotManager.INSTANCE.setCount("lucky_draw", 0);
                        ImageView leftRedDot = getBinding().leftRedDot;
                        Intrinsics.checkNotNullExpressionValue(leftRedDot, "mBinding.leftRedDot");
                        leftRedDot.setVisibility(View.GONE);
                        ImageView rightRedDot = getBinding().rightRedDot;
                        Intrinsics.checkNotNullExpressionValue(rightRedDot, "mBinding.rightRedDot");
                        rightRedDot.setVisibility(View.GONE);
                        return;
                    }
                    ImageView leftRedDot = getBinding().leftRedDot;
                    Intrinsics.checkNotNullExpressionValue(leftRedDot, "mBinding.leftRedDot");
                    leftRedDot.setVisibility(View.VISIBLE);
                    ImageView rightRedDot = getBinding().rightRedDot;
                    Intrinsics.checkNotNullExpressionValue(rightRedDot, "mBinding.rightRedDot");
                    rightRedDot.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Loads and binds a pool with no callback; used by the arrows and at startup.
     */
    public final void loadDrawPoolById(String id) {
        loadDrawPool(id, null);
    }

    /**
     * Attaches the skeleton helper to its container and loads a binary skeleton whose folder
     * depends on the user's gender.
     */
    public final void initSkeleton() {
        skeletonHelper.attach(this, getBinding().skeletonContainer);
        Integer userGender = UserInfoManager.instance.getGender();
        // A gender of 1 picks "boy/nan"; any other value, including null, picks "girl/nv", giving
        // for example skeleton/chs/boy/nan.atlas, .png and .skel from internal assets.
        final String path = (userGender != null && userGender == 1) ? "boy/nan" : "girl/nv";
        skeletonHelper.load(new SkeletonModel("小妹妹", new FileHandle("skeleton/chs/" + path + ".atlas", Files.FileType.Internal), new FileHandle("skeleton/chs/" + path + ".png", Files.FileType.Internal), new FileHandle("skeleton/chs/" + path + ".skel", Files.FileType.Internal), SkeletonModel.Mode.BINARY));
    }

    /**
     * Wires every button and sets the initial ten-times style; at this point poolType is usually
     * still empty, so the limited style applies until bindPoolInfo sets the real one.
     */
    public final void initViews() {
        applyStatusBarMargin(CollectionsKt.arrayListOf(getBinding().btnBack, getBinding().ivTicketBg, getBinding().ivBgTitle));
        if (TextUtils.equals(poolType, "normal")) {
            getBinding().btnTenTimes.setBackgroundResource(R.drawable.btnTenTimesNormal);
        } else {
            getBinding().btnTenTimes.setBackgroundResource(R.drawable.btnTenTimesLimited);
        }
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click is dropped whenever ClickInvoker.onClick returns true; each listener
                // below starts with the same check.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                onBackClick();
            }
        });
        getBinding().btnKeys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ARouter.getInstance().build("/chs/Keys").navigation(LotteryDrawActivity.this);
            }
        });
        getBinding().btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                showPoolDetail();
            }
        });
        getBinding().btnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                showChargeDialog();
            }
        });
        getBinding().ivTicketBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                showChargeDialog();
            }
        });
        getBinding().btnOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Type "1" draws once; the ten-times button passes "10", which performDraw prices
                // with priceTenTimes.
                performDraw("1");
            }
        });
        getBinding().btnTenTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                performDraw("10");
            }
        });
        getBinding().btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Moves to the next pool with wrap-around: with 3 ids and the current one at index
                // 2, (2 + 1) % 3 = 0; an id not in the list gives indexOf -1 and so index 0.
                int index = (typeList.indexOf(currentPoolId) + 1) % typeList.size();
                String poolId = typeList.get(index);
                Intrinsics.checkNotNullExpressionValue(poolId, "typeList[index]");
                loadDrawPoolById(poolId);
            }
        });
        getBinding().btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                // Moves to the previous pool with wrap-around: with 3 ids and the current one at
                // index 0, (0 + 3 - 1) % 3 = 2; adding size first keeps the result non-negative.
                int index = (typeList.indexOf(currentPoolId) + typeList.size() - 1) % typeList.size();
                String poolId = typeList.get(index);
                Intrinsics.checkNotNullExpressionValue(poolId, "typeList[index]");
                loadDrawPoolById(poolId);
            }
        });
        // Handed to the broadcast view, which calls it to get more messages; it appends the next
        // page for whichever pool is current at the time of the call.
        final class RequestNextAction extends Lambda implements ResultSupplier {
            RequestNextAction() {
                super(0);
            }

            public final void invokeBody() {
                loadBarrageMessages(currentPoolId, false);
            }

            @Override
            public Object invoke() {
                invokeBody();
                return Unit.INSTANCE;
            }
        }
        getBinding().broadcastView.setRequestNextListener(new RequestNextAction());
    }

    /**
     * Fetches the detail for the current pool's type and id behind a loading indicator and shows
     * it in a dialog; nothing happens if the pool is not cached.
     */
    public final void showPoolDetail() {
        DrawPoolModel drawInfo = drawPoolMap.get(currentPoolId);
        if (drawInfo == null) {
            return;
        }
        String poolTypeValue = drawInfo.getDrawInfo().getPoolType();
        String id = drawInfo.getDrawInfo().getId();
        RxRequestKt.showLoadingDefault(RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getLuckyDrawPoolDetail(poolTypeValue, id)), this, true, false, 4, null).subscribe(new BaseResponseObserver<LuckyDrawPoolDetail>(getLifecycle(), false, 2, null) {
            @Override
            public void onSuccess(LuckyDrawPoolDetail luckyDrawPoolDetail) {
                Intrinsics.checkNotNullParameter(luckyDrawPoolDetail, "data");
                new LuckyDrawPoolDetailDialog(LotteryDrawActivity.this, luckyDrawPoolDetail).show(LotteryDrawActivity.this.getSupportFragmentManager(), "LuckyDrawPoolDetailDialog");
            }
        });
    }

    /**
     * Always true for this screen.
     */
    public boolean isSkeletonEnabled() {
        return true;
    }

    /**
     * Empty state, used when the pool request fails or returns no drawInfo: pool content is hidden
     * (INVISIBLE keeps layout space) and the empty background is shown.
     */
    public final void hideAllViews() {
        getBinding().skeletonContainer.setVisibility(View.INVISIBLE);
        getBinding().btnDetail.setVisibility(View.INVISIBLE);
        getBinding().clCountDown.setVisibility(View.INVISIBLE);
        getBinding().btnOnce.setVisibility(View.INVISIBLE);
        getBinding().btnTenTimes.setVisibility(View.INVISIBLE);
        getBinding().ivTitle.setVisibility(View.INVISIBLE);
        getBinding().ivContent.setVisibility(View.INVISIBLE);
        getBinding().tvTitle.setVisibility(View.INVISIBLE);
        getBinding().tvTitleE.setVisibility(View.INVISIBLE);
        getBinding().tvDuration.setVisibility(View.INVISIBLE);
        getBinding().tvDurationE.setVisibility(View.INVISIBLE);
        getBinding().tvDurationH.setVisibility(View.INVISIBLE);
        getBinding().ivLevel.setVisibility(View.INVISIBLE);
        getBinding().ivOneCurrency.setVisibility(View.INVISIBLE);
        getBinding().tvOneCost.setVisibility(View.INVISIBLE);
        getBinding().ivTenCurrency.setVisibility(View.INVISIBLE);
        getBinding().tvTenCost.setVisibility(View.INVISIBLE);
        getBinding().skeletonContainer.setVisibility(View.INVISIBLE);
        getBinding().ivBg.setImageResource(R.drawable.bgLotteryEmpty);
    }

    /**
     * Adds bought tickets to every cached pool with the matching currency type; the ticket label
     * only changes when one of those pools is the current one. Example: 5 owned plus 10 bought
     * shows 15.
     */
    @Override
    public void onTicketBought(String type, int count) {
        Intrinsics.checkNotNullParameter(type, "type");
        Set<String> keySet = drawPoolMap.keySet();
        for (String it : keySet) {
            DrawPoolModel item = drawPoolMap.get(it);
            Intrinsics.checkNotNull(item);
            DrawPoolModel card = item;
            if (Intrinsics.areEqual(card.getCurrencyInfo().getType(), type)) {
                CurrencyInfo currencyInfo = card.getCurrencyInfo();
                currencyInfo.setNum(currencyInfo.getNum() + count);
                if (Intrinsics.areEqual(card.getDrawInfo().getId(), currentPoolId)) {
                    TextView tvTicket = getBinding().tvTicket;
                    Intrinsics.checkNotNullExpressionValue(tvTicket, "mBinding.tvTicket");
                    tvTicket.setText(String.valueOf(card.getCurrencyInfo().getNum()));
                }
            }
        }
    }

    /**
     * Saves the broadcast view's messages under currentPoolId, which must still be the outgoing
     * pool, then shows newPoolId's cached messages or loads its first page when none are cached.
     */
    public final void switchBarrageList(String newPoolId) {
        // The saved list is cleared before the copy so repeated switches do not duplicate
        // messages; a pool with no cache entry is not saved.
        List<LuckyDrawBarrageMessage> cachedList = barrageCache.get(currentPoolId);
        if (cachedList != null) {
            cachedList.clear();
        }
        List<LuckyDrawBarrageMessage> cachedList2 = barrageCache.get(currentPoolId);
        if (cachedList2 != null) {
            cachedList2.addAll(getBinding().broadcastView.getTextList());
        }
        // An empty cache for the target counts as uncached, so its first page is requested with
        // replace set.
        Collection<LuckyDrawBarrageMessage> newPoolList = barrageCache.get(newPoolId);
        if (newPoolList == null || newPoolList.isEmpty()) {
            loadBarrageMessages(newPoolId, true);
        } else {
            DrawBroadcastView drawBroadcastView = getBinding().broadcastView;
            List<LuckyDrawBarrageMessage> list = barrageCache.get(newPoolId);
            drawBroadcastView.setTextList(list != null ? list : new ArrayList());
        }
    }

    /**
     * Fills every pool view from the model; it expects drawInfo to be non-null and hides the
     * preview image and skeleton first, so only one of them is shown again below.
     */
    public final void bindPoolInfo(DrawPoolModel drawPool) {
        getBinding().ivContent.setVisibility(View.GONE);
        getBinding().skeletonContainer.setVisibility(View.GONE);
        LotteryDrawModel drawInfo = drawPool.getDrawInfo();
        TextView tvTitle = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "mBinding.tvTitle");
        Intrinsics.checkNotNull(drawInfo);
        tvTitle.setText(drawInfo.getName());
        // Without a name, the title views are hidden and only the start and end dates are shown,
        // joined by " -- ", in tvDurationH.
        if (TextUtils.isEmpty(drawInfo.getName())) {
            getBinding().ivTitle.setVisibility(View.INVISIBLE);
            getBinding().tvTitle.setVisibility(View.INVISIBLE);
            getBinding().tvTitleE.setVisibility(View.INVISIBLE);
            getBinding().tvDurationH.setVisibility(View.VISIBLE);
            getBinding().tvDuration.setVisibility(View.INVISIBLE);
            getBinding().tvDurationE.setVisibility(View.INVISIBLE);
            TextView tvDurationH = getBinding().tvDurationH;
            Intrinsics.checkNotNullExpressionValue(tvDurationH, "mBinding.tvDurationH");
            StringBuilder poolValue = new StringBuilder();
            poolValue.append(DateFormatter.format(drawInfo.getStartDatetime()));
            poolValue.append(" -- ");
            tvDurationH.setText(poolValue.append(DateFormatter.format(drawInfo.getEndDatetime())).toString());
        } else {
            getBinding().tvDurationH.setVisibility(View.INVISIBLE);
            getBinding().ivTitle.setVisibility(View.VISIBLE);
            // When ChannelUtil.isCheeseFlavor() is true, the name goes to tvTitle and the dates to
            // tvDuration; otherwise tvTitleE and tvDurationE are used.
            if (ChannelUtil.isCheeseFlavor()) {
                getBinding().tvTitle.setVisibility(View.VISIBLE);
                getBinding().tvTitleE.setVisibility(View.INVISIBLE);
                getBinding().tvDurationE.setVisibility(View.INVISIBLE);
                getBinding().tvDuration.setVisibility(View.VISIBLE);
                TextView tvDuration = getBinding().tvDuration;
                Intrinsics.checkNotNullExpressionValue(tvDuration, "mBinding.tvDuration");
                StringBuilder poolValue2 = new StringBuilder();
                poolValue2.append(DateFormatter.format(drawInfo.getStartDatetime()));
                // A single separator character between the two formatted dates.
                poolValue2.append((char) 65372);
                tvDuration.setText(poolValue2.toString() + DateFormatter.format(drawInfo.getEndDatetime()));
            } else {
                TextView tvTitleE = getBinding().tvTitleE;
                Intrinsics.checkNotNullExpressionValue(tvTitleE, "mBinding.tvTitleE");
                tvTitleE.setText(drawInfo.getName());
                getBinding().tvTitleE.setVisibility(View.VISIBLE);
                getBinding().tvTitle.setVisibility(View.INVISIBLE);
                getBinding().tvDuration.setVisibility(View.INVISIBLE);
                getBinding().tvDurationE.setVisibility(View.VISIBLE);
                TextView tvDurationE = getBinding().tvDurationE;
                Intrinsics.checkNotNullExpressionValue(tvDurationE, "mBinding.tvDurationE");
                StringBuilder poolValue3 = new StringBuilder();
                poolValue3.append(DateFormatter.format(drawInfo.getStartDatetime()));
                poolValue3.append(" -- ");
                tvDurationE.setText(poolValue3.append(DateFormatter.format(drawInfo.getEndDatetime())).toString());
            }
        }
        // A "normal" pool gets the normal background and button and hides the countdown; any other
        // type shows the countdown running to the pool's end time.
        if (TextUtils.equals(poolType, "normal")) {
            getBinding().btnTenTimes.setBackgroundResource(R.drawable.btnTenTimesNormal);
            ViewGroup clCountDown = getBinding().clCountDown;
            Intrinsics.checkNotNullExpressionValue(clCountDown, "mBinding.clCountDown");
            clCountDown.setVisibility(View.GONE);
            getBinding().ivBg.setImageResource(R.drawable.bgLotteryNormal);
        } else {
            getBinding().ivBg.setImageResource(R.drawable.bgLotteryLimited);
            getBinding().btnTenTimes.setBackgroundResource(R.drawable.btnTenTimesLimited);
            ViewGroup clCountDown = getBinding().clCountDown;
            Intrinsics.checkNotNullExpressionValue(clCountDown, "mBinding.clCountDown");
            clCountDown.setVisibility(View.VISIBLE);
            getBinding().clCountDown.setEndDatetime(drawInfo.getEndDatetime());
        }
        // The default ticket icon is set first so the currency views show something while any
        // remote icons load.
        getBinding().ivCurrency.setImageResource(R.drawable.icDrawTicket);
        getBinding().ivOneCurrency.setImageResource(R.drawable.icDrawTicket);
        getBinding().ivTenCurrency.setImageResource(R.drawable.icDrawTicket);
        TextView tvOneCost = getBinding().tvOneCost;
        Intrinsics.checkNotNullExpressionValue(tvOneCost, "mBinding.tvOneCost");
        tvOneCost.setText(String.valueOf(drawPool.getDrawInfo().getPriceOnce()));
        TextView tvTenCost = getBinding().tvTenCost;
        Intrinsics.checkNotNullExpressionValue(tvTenCost, "mBinding.tvTenCost");
        tvTenCost.setText(String.valueOf(drawPool.getDrawInfo().getPriceTenTimes()));
        // A remote background replaces the one chosen above only when its URL is non-empty.
        if (!(drawInfo.getBackground().length() == 0)) {
            ImageLoader.with(this).load(drawInfo.getBackground()).into(getBinding().ivBg);
        }
        boolean hasTitleImage = false;
        CharSequence titleImage = drawInfo.getTitleImage();
        if (titleImage != null && titleImage.length() != 0) {
            hasTitleImage = true;
        }
        if (hasTitleImage) {
            getBinding().ivBgTitle.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(drawInfo.getTitleImage()).into(getBinding().ivBgTitle);
        } else {
            getBinding().ivBgTitle.setVisibility(View.INVISIBLE);
        }
        // The currency icon loads into ivCurrency, and the listener copies the same drawable to
        // the one-time and ten-times price icons.
        if (!(drawPool.getCurrencyInfo().getIcon().length() == 0)) {
            ImageLoader.with(this).load(drawPool.getCurrencyInfo().getIcon()).listener(new ImageLoadListener() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadSuccess(Drawable drawable, String path) {
                    getBinding().ivOneCurrency.setImageDrawable(drawable);
                    getBinding().ivTenCurrency.setImageDrawable(drawable);
                }
            }).into(getBinding().ivCurrency);
        }
        // With preview clothes, the skeleton is shown, cleared of earlier clothes and dressed;
        // otherwise the static preview image is used.
        if (!drawInfo.getPreviewClothList().isEmpty()) {
            getBinding().skeletonContainer.setVisibility(View.VISIBLE);
            skeletonHelper.clear();
            // Applies the loaded preview clothes to the skeleton
            final class ClothPreviewCallback extends Lambda implements Function4 {
                ClothPreviewCallback() {
                    super(4);
                }

                /**
                 * Removes the clothes in the ra slots, then puts on the loaded attachments sc
                 * together with the extra slots ea.
                 */
                public final void onClothesLoaded(List<ClothAttachment> sc, Set<String> ra, Set<String> ea, boolean done) {
                    Intrinsics.checkNotNullParameter(sc, "sc");
                    Intrinsics.checkNotNullParameter(ra, "ra");
                    Intrinsics.checkNotNullParameter(ea, "ea");
                    LotteryDrawActivity.this.getSkeletonHelper().removeClothes(CollectionsKt.toList(ra));
                    LotteryDrawActivity.this.getSkeletonHelper().wearClothes(sc, CollectionsKt.toList(ea));
                }

                @Override
                public Object invoke(Object clothes, Object removeSlots, Object extraSlots, Object done) {
                    onClothesLoaded((List) clothes, (Set) removeSlots, (Set) extraSlots, (Boolean) done);
                    return Unit.INSTANCE;
                }
            }
            // Loading runs in this activity's lifecycle scope.
            ClothUtil.INSTANCE.loadSkeletonClothes(LifecycleOwnerKt.getLifecycleScope(this), drawInfo.getPreviewClothList(), new ClothPreviewCallback());
        } else {
            // The preview image is the binding's ivContent, which the other branches hide.
            getBinding().ivContent.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(drawInfo.getPreviewImage()).into(getBinding().ivContent);
        }
        if (!(drawInfo.getLevelIcon().length() == 0)) {
            ImageLoader.with(this).load(drawInfo.getLevelIcon()).into(getBinding().ivLevel);
        }
        // drawInfo's currency icon also targets ivCurrency, alongside the currency info icon
        // above.
        if (!TextUtils.isEmpty(drawInfo.getCurrencyIcon())) {
            ImageLoader.with(this).load(drawInfo.getCurrencyIcon()).into(getBinding().ivCurrency);
        }
        TextView tvOwned = getBinding().tvOwned;
        Intrinsics.checkNotNullExpressionValue(tvOwned, "mBinding.tvOwned");
        tvOwned.setText(drawPool.getOwnedString());
        TextView tvTicket = getBinding().tvTicket;
        Intrinsics.checkNotNullExpressionValue(tvTicket, "mBinding.tvTicket");
        // The ticket count is set last, from the pool's currency info.
        tvTicket.setText(String.valueOf(drawPool.getCurrencyInfo().getNum()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the award screen started by performDraw uses 10010; a non-empty "draw_pool" result
        // evicts the cached pool so it is reloaded with fresh counts.
        if (requestCode == 10010) {
            String data = intent != null ? intent.getStringExtra("draw_pool") : null;
            if (!(data == null || data.length() == 0)) {
                drawPoolMap.remove(currentPoolId);
                loadDrawPool(currentPoolId, null);
            }
        }
    }

    /**
     * Sets the content view before super.onCreate, registers for events and guide changes, then
     * builds views and the skeleton before the first pool load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LotteryDrawBinding mBinding2 = getBinding();
        Intrinsics.checkNotNullExpressionValue(mBinding2, "mBinding");
        setContentView(mBinding2.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        UserGuideManager.INSTANCE.addListener(this);
        getBinding().ivBg.setImageResource(R.drawable.bgLotteryNormal);
        // The "pool_type" extra becomes the starting currentPoolId; without it the id stays empty
        // and the first load goes to the network.
        if (getIntent().getStringExtra("pool_type") != null) {
            String stringExtra = getIntent().getStringExtra("pool_type");
            Intrinsics.checkNotNull(stringExtra);
            currentPoolId = stringExtra;
        }
        initViews();
        initSkeleton();
        // Must follow initViews so the load's callbacks find their listeners and styles in place.
        loadDrawPoolById(currentPoolId);
        // A guide step that becomes active is delivered back through onNodeChanged.
        UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.MagicIntro1);
    }

    @Override
    public void onDestroy() {
        // Undoes the guide listener registration, stops the arrow animators and releases the
        // broadcast view before the base class is torn down.
        UserGuideManager.INSTANCE.removeListener(this);
        cancelArrowAnimations();
        getBinding().broadcastView.release();
        super.onDestroy();
    }

    /**
     * Event handler that applies a ticket purchase reported elsewhere, exactly as if the buy
     * dialog had reported it.
     */
    public final void onEventMainThread(UpdateDrawTicketEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        onTicketBought(event.getType(), event.getCount());
    }

    /**
     * Shows the highlight for each guide step; steps it does not handle, and null, do nothing.
     */
    @Override
    public void onNodeChanged(final GuideStep.StepType type) {
        if (type != null) {
            switch (type) {
                case MagicIntro1:
                    // Posted to the view so the tutorial is built after the work already queued on
                    // the main thread.
                    getBinding().wealthGuide.post(new Runnable() {
                        @Override
                        public final void run() {
                            View guideView = getBinding().wealthGuide;
                            Intrinsics.checkNotNullExpressionValue(guideView, "mBinding.wealthGuide");
                            ScaleButton detailButton = getBinding().btnDetail;
                            Intrinsics.checkNotNullExpressionValue(detailButton, "mBinding.btnDetail");
                            TutorialFactory.INSTANCE.buildMagicIntro(guideView, detailButton).build().show(LotteryDrawActivity.this);
                        }
                    });
                    return;
                case MagicIntro2:
                    View targetView = getBinding().lotteryGuide;
                    Intrinsics.checkNotNullExpressionValue(targetView, "mBinding.lotteryGuide");
                    // The highlight is 20 dp wider and 1.3 times taller than the target; e.g.
                    // width 100, height 50 with dp2px(20) = 40 gives 140 by 65, with horizontal
                    // padding 19 and 21 and vertical padding 6 and 8.
                    int size = targetView.getMeasuredWidth() + DensityUtils.dp2px(20);
                    int rectHeight = (int) (targetView.getMeasuredHeight() * 1.3d);
                    TutorialFactory.Padding padding = new TutorialFactory.Padding((size - targetView.getMeasuredWidth()) / 2 - 1, (size - targetView.getMeasuredWidth()) / 2 + 1, (rectHeight - targetView.getMeasuredHeight()) / 2 - 1, (rectHeight - targetView.getMeasuredHeight()) / 2 + 1);
                    TutorialFactory.createHighlight$default(TutorialFactory.INSTANCE, targetView, type, true, 1000, 0, 0, 0.5f, size, rectHeight, padding, TutorialHighlightItem.HighlightShape.Rect, 48, null).setClickAction(new Function0() {
                        @Override
                        public Object invoke() {
                            invokeBody();
                            return Unit.INSTANCE;
                        }

                        public final void invokeBody() {
                            // Tapping the highlight completes this step and asks for the
                            // LotteryDraw step next.
                            UserGuideManager.INSTANCE.completeNode(type);
                            UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.LotteryDraw);
                        }
                    }).build().show(this);
                    return;
                case LotteryDraw:
                    RelativeLayout targetView2 = getBinding().btnTenTimes;
                    Intrinsics.checkNotNullExpressionValue(targetView2, "mBinding.btnTenTimes");
                    int size2 = targetView2.getMeasuredWidth() + DensityUtils.dp2px(20);
                    int rectHeight2 = (int) (targetView2.getMeasuredHeight() * 1.3d);
                    TutorialFactory.Padding padding2 = new TutorialFactory.Padding((size2 - targetView2.getMeasuredWidth()) / 2 - 1, (size2 - targetView2.getMeasuredWidth()) / 2 + 1, (rectHeight2 - targetView2.getMeasuredHeight()) / 2 - 1, (rectHeight2 - targetView2.getMeasuredHeight()) / 2 + 1);
                    // Same sizing rules around the ten-times button; this last step can be
                    // cancelled or dismissed and only completes itself when tapped.
                    TutorialFactory.createHighlight$default(TutorialFactory.INSTANCE, targetView2, type, true, 1000, 0, 0, 0.5f, size2, rectHeight2, padding2, TutorialHighlightItem.HighlightShape.Rect, 48, null).setCancelable(true).setDismissible(true).setClickAction(new Function0() {
                        @Override
                        public Object invoke() {
                            invokeBody();
                            return Unit.INSTANCE;
                        }

                        public final void invokeBody() {
                            UserGuideManager.INSTANCE.completeNode(type);
                        }
                    }).build().show(this);
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Guidance stays on until the Magic guide line is finished.
     */
    public boolean isGuideNeeded() {
        return !UserGuideManager.INSTANCE.isLineDone(GuideLine.LineTag.Magic);
    }

    /**
     * Opens the buy dialog with charge info for one ticket for the current pool; nothing happens
     * when that pool is not cached.
     */
    public final void showChargeDialog() {
        DrawPoolModel model = drawPoolMap.get(currentPoolId);
        if (model != null) {
            BuyDrawTicketDialog chargeDialogFragment = new BuyDrawTicketDialog();
            chargeDialogFragment.setChargeInfo(model.getChargeInfo(poolType, 1));
            chargeDialogFragment.setListener(LotteryDrawActivity.this);
            chargeDialogFragment.show(getSupportFragmentManager(), "TicketChargeDialog");
        }
    }

    /**
     * Holds no state; the second constructor only forwards to the first.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
