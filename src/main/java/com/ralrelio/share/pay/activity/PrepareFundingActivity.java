/*
 * Screen for starting a prepaid crowdfunding. start() packs the item id, type, count and a
 * PrepareGoodsItemRaiseModel into the Intent. onCreate reads them back, and populateView fills the
 * avatar, declaration, total price, goods name, explanation and a horizontal list of share
 * channels with one preselected. clickSure posts the item, price, count and declaration to
 * xdpPayment/startUserCrowfunding. The returned URL is shared through the share service for wechat
 * or qq, or opened directly for xdp. Because shareUrl is kept, onResume later opens it, which
 * finishes the screen and posts an Item event on EventBus.
 */
package com.ralrelio.share.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.share.R;
import com.ralrelio.share.R2;
import com.ralrelio.share.pay.model.PrepareGoodsItemRaiseModel;
import com.ralrelio.share.pay.model.UserGoodsItemRaiseModel;
import com.ralrelio.xiaodupi.api.xdpUrl.IModuleXdpUrlService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityGate;
import unnamed.ShareChannel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BaseShareActivity;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.PayParams;
import unnamed.Item;
import unnamed.JsonUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ShareServiceHolder;
import unnamed.ShareAction;
import unnamed.SuccessCallback;
import unnamed.BracketHighlighter;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

/**
 * 预埋众筹页
 */
public class PrepareFundingActivity extends BaseShareActivity implements OnItemClickListener {
    /**
     * Intent keys shared by start() and readIntentExtras(); the two sides must use the same keys.
     */
    private static final String EXTRA_ITEM_ID = "extraItemId";
    private static final String EXTRA_ITEM_TYPE = "extraItemType";
    private static final String EXTRA_ITEM_COUNT = "extraItemCount";
    private static final String EXTRA_ITEM_FUNDING_INFO = "extraItemFundingInfo";

    @BindView(R2.id.rav_user_head)
    public RoundedAvatarView ravUserHead;
    @BindView(R2.id.tv_raise_describe)
    public TextView tvRaiseDescribe;
    @BindView(R2.id.tv_price)
    public TextView tvPrice;
    @BindView(R2.id.tv_good_name)
    public TextView tvGoodName;
    @BindView(R2.id.tv_explain)
    public TextView tvExplain;
    @BindView(R2.id.rv_share_source)
    public RecyclerView rvShareSource;

    /**
     * Filled from the Intent in readIntentExtras. fundingInfo may be null, and populateView then
     * leaves the screen unfilled.
     */
    public String itemId;
    public String itemType;
    /**
     * Purchase quantity; defaults to 1 when the extra is absent. It multiplies the unit price in
     * both populateView and clickSure.
     */
    public int itemCount;
    public PrepareGoodsItemRaiseModel fundingInfo;

    /**
     * Created in populateView only when fundingInfo and its goods info exist. Otherwise it stays
     * null, which clickSure checks.
     */
    public SourceItemListAdapter sourceAdapter;

    /**
     * Declaration copied from the model for display. clickSure sends the TextView's current text,
     * not this field.
     */
    public String raiseDescribe;
    /**
     * Empty until the crowdfunding request succeeds. Once set, every later onResume opens it.
     */
    public String shareUrl;

    /**
     * fundingInfo travels as a Serializable extra, which readIntentExtras casts back to
     * PrepareGoodsItemRaiseModel.
     */
    public static void start(Context context, PayParams goodsItem, PrepareGoodsItemRaiseModel fundingInfo) {
        Intent starter = new Intent(context, PrepareFundingActivity.class);
        starter.putExtra(EXTRA_ITEM_ID, goodsItem.itemTypeId);
        starter.putExtra(EXTRA_ITEM_TYPE, goodsItem.type);
        starter.putExtra(EXTRA_ITEM_COUNT, goodsItem.count);
        starter.putExtra(EXTRA_ITEM_FUNDING_INFO, fundingInfo);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare_funding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be read before populateView, because it depends on fundingInfo and
        // itemCount.
        readIntentExtras();
        populateView();

    }

    /**
     * Fallback preference is wechat, then qq, then xdp. It returns xdp whenever neither of the
     * first two is present, including for an empty list.
     */
    public final String pickDefaultSource(List<String> availableSources) {
        if (availableSources.contains("wechat")) {
            return "wechat";
        }
        if (availableSources.contains("qq")) {
            return "qq";
        }
        return "xdp";
    }

    /**
     * Keeps the order of fundingInfo.getSource() and drops unknown names. wechat and qq are kept
     * only when ActivityGate allows that channel; xdp is kept unconditionally. A source listed
     * twice appears twice. Example: [qq, foo, xdp] with qq not allowed gives [xdp].
     */
    public final List<String> buildAvailableSources() {
        List<String> availableSources = new ArrayList<>();

        for (String source : fundingInfo.getSource()) {
            switch (source) {
                case "wechat":
                    if (ActivityGate.allowsAccess(this, ShareChannel.WECHAT)) {
                        availableSources.add("wechat");
                    }
                    break;

                case "qq":
                    if (ActivityGate.allowsAccess(this, ShareChannel.QQ)) {
                        availableSources.add("qq");
                    }
                    break;

                case "xdp":
                    availableSources.add("xdp");
                    break;

                default:
                    break;
            }
        }
        return availableSources;
    }

    public final void readIntentExtras() {
        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        itemType = getIntent().getStringExtra(EXTRA_ITEM_TYPE);
        itemCount = getIntent().getIntExtra(EXTRA_ITEM_COUNT, 1);
        fundingInfo = (PrepareGoodsItemRaiseModel)getIntent().getSerializableExtra(EXTRA_ITEM_FUNDING_INFO);
    }

    public final void populateView() {
        // Without funding or goods info, no view is filled and no adapter is created.
        if (fundingInfo == null || fundingInfo.getGoodsInfo() == null) {
            return;
        }

        UserInfo userInfo = UserInfoManager.INSTANCE.getUserInfo();
        ravUserHead.setWidthRatio(1f);
        ravUserHead.loadHeadImage(userInfo.avatar);

        //宣言
        raiseDescribe = fundingInfo.getRaiseDescribe();
        tvRaiseDescribe.setText(raiseDescribe);
        //购买价格
        float value = new BigDecimal(fundingInfo.getGoodsInfo().getPrice()).multiply(new BigDecimal(itemCount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tvPrice.setText(String.format(getString(R.string.prepare_funding_price), String.valueOf(value)));
        //商品名称
        String fundName = String.format(getResources().getString(R.string.prepare_funding_goods_name), fundingInfo.getGoodsInfo().getName());
        tvGoodName.setText(fundName);
        //提醒信息
        BracketHighlighter.highlightBracketText(tvExplain, Color.parseColor("#FF7D2C"), fundingInfo.getExplain());

        // The decoration reads sourceAdapter at layout time, and the adapter is assigned a few
        // lines below, before any layout pass. The local itemCount here is the number of channels,
        // not the purchase count. With two channels, each gets half the space on its inner side,
        // e.g. 20px gives first right=10 and second left=10. One channel gets none. With three or
        // more, only the first gets right space and the last gets left space.
        rvShareSource.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemCount = sourceAdapter.getItemCount();
                int space = getResources().getDimensionPixelSize(R.dimen.share_source_item_space);
                int position = parent.getChildAdapterPosition(view);
                if (itemCount == 2) {
                    space /= 2;
                    if (position == 0) {
                        outRect.right = space;
                    } else {
                        outRect.left = space;
                    }
                } else if (itemCount == 1) {
                    // none
                } else {
                    if (position == 0) {
                        outRect.right = space;
                    } else if (position == itemCount - 1) {
                        outRect.left = space;
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvShareSource.setLayoutManager(layoutManager);
        sourceAdapter = new SourceItemListAdapter();
        // Item clicks are routed to this activity's onItemClick.
        sourceAdapter.setOnItemClickListener(this);
        rvShareSource.setAdapter(sourceAdapter);

        List<String> availableSources = buildAvailableSources();
        sourceAdapter.setData(availableSources);

        String defaultSource;
        // The model's defaultSource wins only if it is non-empty and survived filtering; otherwise
        // pickDefaultSource chooses. Example: default qq with qq blocked and list [wechat, xdp]
        // selects wechat.
        if (!TextUtils.isEmpty(fundingInfo.getDefaultSource()) && sourceAdapter.getData().contains(fundingInfo.getDefaultSource())) {
            defaultSource = fundingInfo.getDefaultSource();
        } else {
            defaultSource = pickDefaultSource(sourceAdapter.getData());
        }
        sourceAdapter.setSelectedSource(defaultSource);
    }

    @OnClick(R2.id.back)
    public void clickBack() {
        finish();
    }

    @OnClick(R2.id.sure)
    public void clickSure(){
        // Blocks confirmation when the screen was never filled, leaving no adapter, or when no
        // channel is selected.
        if(sourceAdapter == null || TextUtils.isEmpty(sourceAdapter.getSelectedSource())){
            ToastHelper.INSTANCE.showToast("还没选择分享渠道");
            return;
        }
        // Same price computation as populateView, sent as a float under the price key.
        float value = new BigDecimal(fundingInfo.getGoodsInfo().getPrice()).multiply(new BigDecimal(itemCount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        Map<String, Object> params = new HashMap<>();
        params.put("item_type_id", itemId);
        params.put("item_type", itemType);
        params.put("price", value);
        params.put("num", itemCount);
        params.put("describe", tvRaiseDescribe.getText().toString());

        // The response is parsed into UserGoodsItemRaiseModel from its string form. Only a success
        // callback is supplied here.
        startDefaultRequest("xdpPayment/startUserCrowfunding", params, JSONObject.class, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                UserGoodsItemRaiseModel model = JsonUtils.getInstance().fromJson(o.toString(), UserGoodsItemRaiseModel.class);
                // shareUrl is stored before branching so that onResume can open it after the user
                // returns from the share target.
                shareUrl = model.getUrl();
                ShareAction sharePlatform = null;
                String source = sourceAdapter.getSelectedSource();
                // xdp opens the funding page directly. Unknown sources map to no platform, so
                // nothing is shared here. shareUrl is still set, though.
                switch (source) {
                    case "wechat":
                        sharePlatform = ShareAction.WECHAT;
                        break;

                    case "qq":
                        sharePlatform = ShareAction.QQ;
                        break;

                    case "xdp":
                        openShareUrl();
                        break;

                    default:
                        break;
                }
                // For wechat or qq, the funding URL is shared with a fixed title, description and
                // icon, and the source tag share_type_prepare_raise.
                if (sharePlatform != null) {
                    ShareServiceHolder.getShareService().shareToChannel(PrepareFundingActivity.this,
                            getResources().getString(R.string.prepare_funding_share_title),
                            getResources().getString(R.string.prepare_funding_share_desc),
                            "",
                            R.drawable.icon_prepare_funding_share,
                            model.getUrl(),
                            null,
                            null,
                            sharePlatform,
                            "share_type_prepare_raise","");
                }
            }
        });
    }

    /**
     * ClickInvoker may consume the click first. Otherwise, only a non-empty String item from
     * SourceItemListAdapter changes the selection.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return;
        if (!(adapter instanceof SourceItemListAdapter)) return;
        if (!(adapter.getItem(position) instanceof String)) return;

        String item = ((SourceItemListAdapter)adapter).getItem(position);
        if (TextUtils.isEmpty(item)) return;

        sourceAdapter.setSelectedSource(item);
        // The whole list is redrawn so that the previously selected cell loses its selected state.
        sourceAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one right after onCreate. shareUrl is set only
        // after a successful request, so that first resume does nothing.
        super.onResume();
        if (!TextUtils.isEmpty(shareUrl)) {
            openShareUrl();
        }
    }

    /**
     * Resolves the URL service through ARouter at /chs/XdpUrlService, opens shareUrl and finishes
     * this screen. It then posts an Item with the count, URL and item id. It is called directly
     * for xdp and from onResume after sharing.
     */
    public final void openShareUrl() {
        IModuleXdpUrlService service = (IModuleXdpUrlService)ARouter.getInstance().build("/chs/XdpUrlService").navigation();
        service.openUrl(this, shareUrl);
        finish();

        EventBus.getDefault().post(new Item(itemCount, shareUrl, itemId));
    }

    /**
     * Holds channel names as Strings, with the selection kept in a separate field. convert maps
     * each known name to a label and background, and marks the cell selected when it equals
     * selectedSource.
     */
    public class SourceItemListAdapter extends BaseQuickAdapter<String,SourceItemListAdapter.SourceItemItemViewHolder> {
        public String selectedSource;

        public SourceItemListAdapter() {
            super(R.layout.item_share_source);
        }

        @Override
        public SourceItemItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_source,parent,false);
            return new SourceItemItemViewHolder(view);
        }

        @Override
        public void convert(SourceItemItemViewHolder holder, String item) {
            switch (item) {
                case "wechat":
                    holder.tvName.setText("微信");
                    holder.ivBg.setBackgroundResource(R.drawable.bg_share_source_wechat);
                    break;

                case "qq":
                    holder.tvName.setText("QQ");
                    holder.ivBg.setBackgroundResource(R.drawable.bg_share_source_qq);
                    break;

                case "xdp":
                    holder.tvName.setText("芝士好友");
                    holder.ivBg.setBackgroundResource(R.drawable.bg_share_source_xdp);
                    break;

                default:
                    break;
            }
            //选中框
            holder.ivBg.setSelected(TextUtils.equals(item,selectedSource));
        }

        public class SourceItemItemViewHolder extends BaseViewHolder {
            @BindView(R2.id.iv_bg)
            public ImageView ivBg;
            @BindView(R2.id.tv_name)
            public TextView tvName;

            /**
             * ButterKnife.bind fills ivBg and tvName through the generated holder binding.
             */
            public SourceItemItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
        public String getSelectedSource() {
            return selectedSource;
        }

        /**
         * Only stores the value; the caller refreshes the list, as onItemClick does.
         */
        public void setSelectedSource(String selectedSource) {
            this.selectedSource = selectedSource;
        }

    }
}
