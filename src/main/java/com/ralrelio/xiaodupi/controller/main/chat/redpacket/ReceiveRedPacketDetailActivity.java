/*
 * Shows the receive records of one red packet. onCreate reads the packet id and conversation type
 * from the intent and closes the screen when either is absent. The presenter then loads records
 * for that id from chsFriend/getRedPacketRecord into a list under a header. Each response fills
 * the header with the sender, sets the received, finished and expired flags, and shows a gold
 * amount or a receive count depending on the conversation type. When any flag is set, an
 * UpdateRedPacketStateEvent for the packet is posted on the default EventBus. The inner adapter
 * reaches the activity's id, type and user through static getters.
 */
package com.ralrelio.xiaodupi.controller.main.chat.redpacket;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.base.XDPModelMethod;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.redpacket.view.ReceiveRedPacketItemView;
import com.ralrelio.xiaodupi.model.chat.RedPacketInfo;
import com.ralrelio.xiaodupi.model.chat.RedPacketReceiveData;
import com.ralrelio.xiaodupi.model.chat.RedPacketReceiveDetailListResp;
import com.ralrelio.xiaodupi.model.event.im.UpdateRedPacketStateEvent;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseDialogActivity;
import unnamed.BasePagedListView;
import de.greenrobot.event.EventBus;
import unnamed.JsonUtils;
import unnamed.ModelApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import unnamed.ModelData;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.UserInfoManager;

public class ReceiveRedPacketDetailActivity extends BaseDialogActivity {
    public static final String TAG = ReceiveRedPacketDetailActivity.class.getSimpleName();
    public RoundedAvatarView avatarView;
    public VipNameView vipNameView;
    public XDPTextView goldText;
    public XDPTextView receiveCountText;
    @BindView(5845)
    public ScaleButton backBtn;
    public String redPacketId;
    /**
     * -1 marks a missing intent extra; onCreate finishes on it, so the adapter sees only values
     * the caller supplied.
     */
    public int conversationType = -1;
    public UserInfo currentUser;
    /**
     * Overwritten by each loaded response from its is_receive, is_finish and is_expire fields,
     * then read by showReceiveCount and showGoldAmount.
     */
    public boolean isReceived;
    public boolean isFinished;
    public boolean isExpired;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_red_packet_detail;
    }

    @Override
    public BasePagedListView createPresenter() {
        // The activity is passed as both the host Activity and the ModelApi; pull-to-refresh is
        // disabled.
        return new RedPacketReceiveAdapter(this, this, PullToRefreshBase.Mode.DISABLED);
    }

    @OnClick(5845)
    public void clickBack(){
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redPacketId = getIntent().getStringExtra("redPacketId");
        conversationType = getIntent().getIntExtra("conversationType", -1);
        // Both checks return right after finish(), so an invalid launch skips the currentUser
        // lookup and the title bar adjustment.
        if (TextUtils.isEmpty(redPacketId)) {
            Log.e(TAG, "红包ID不能为空！");
            finish();
            return;
        }

        //聊天类型未知
        if (conversationType == -1) {
            Log.e(TAG, "聊天类型错误");
            finish();
            return;
        }

        // Kept for showGoldAmount, which compares it with the packet sender.
        currentUser = UserInfoManager.INSTANCE.getUserInfo();
        // extend the top bar by the status bar height
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.title_bar).getLayoutParams();
        // The title bar grows by the status bar height; for example, a 144px bar with a 72px
        // status bar becomes 216px.
        layoutParams.height += ImmersionBar.getStatusBarHeight(this);
        findViewById(R.id.title_bar).setLayoutParams(layoutParams);
        applyStatusBarMarginToViews(backBtn,findViewById(R.id.tv_title));
    }

    public class RedPacketReceiveAdapter extends BasePagedListView<RedPacketReceiveData> {

        public RedPacketReceiveAdapter(Activity activity, ModelApi api, PullToRefreshBase.Mode mode) {
            super(activity, api, mode);
            pageLimit = 0;
        }

        @Override
        public void initViews(ViewGroup viewGroup) {
            super.initViews(viewGroup);
            setListType(2);
            // The header is inflated without a parent and added to the list. Its views are stored
            // in the activity fields that onModelLoaded fills, so they must be set before a
            // response arrives.
            View view = LayoutInflater.from(ReceiveRedPacketDetailActivity.this).inflate(R.layout.layout_red_packet_mine_detail_header, null);
            avatarView = view.findViewById(R.id.avatar_view);
            vipNameView = view.findViewById(R.id.vip_name_view);
            goldText = view.findViewById(R.id.tv_gold);
            receiveCountText = view.findViewById(R.id.tv_receive_count);
            listView.addHeaderView(view);
        }

        @Override
        public void onModelLoaded(ModelData responseModel) {
            super.onModelLoaded(responseModel);
            if (responseModel instanceof RedPacketReceiveDetailListResp) {
                // Header data comes from the raw JSON of the response rather than from the parsed
                // list: red_packet_info is converted to a RedPacketInfo with JsonUtils.
                JSONObject jsonObject = (JSONObject) ((RedPacketReceiveDetailListResp) responseModel).getOriginDataObject();
                JSONObject starObject = jsonObject.optJSONObject("red_packet_info");
                RedPacketInfo redPacketInfo = JsonUtils.getInstance().fromJson(starObject.toString(), RedPacketInfo.class);
                if (redPacketInfo.getUserInfo() != null) {
                    avatarView.setUserInfo(redPacketInfo.getUserInfo());
                    vipNameView.setUserName(redPacketInfo.getUserInfo());
                }

                // Each flag is true only when its field equals 1; for example, an is_expire of 0
                // or 2 leaves isExpired false.
                isReceived = IModel.optInt(jsonObject, "is_receive") == 1;
                isFinished = IModel.optInt(jsonObject, "is_finish") == 1;
                isExpired = IModel.optInt(jsonObject, "is_expire") == 1;

                // Type 0 shows the gold amount; any other type shows how many users have received
                // the packet.
                if(getConversationType(ReceiveRedPacketDetailActivity.this) == 0){
                    showGoldAmount(redPacketInfo);
                }else{
                    showReceiveCount(redPacketInfo);
                }

                if (isReceived || isFinished || isExpired) {
                    // Long.valueOf needs a numeric packet id; a non-numeric id throws
                    // NumberFormatException here.
                    EventBus.getDefault().post(new UpdateRedPacketStateEvent(Long.valueOf(getRedPacketId(ReceiveRedPacketDetailActivity.this))));
                }
            }
        }

        /**
         * Example: receiveNum 3 and num 5 on an expired packet give the expired text, a "，", then
         * the receive-count string formatted with 3 and 5.
         */
        public final void showReceiveCount(RedPacketInfo redPacketInfo) {
            receiveCountText.setVisibility(View.VISIBLE);
            goldText.setVisibility(View.GONE);

            // The text is emptied first, so a reload shows the count once; an expired packet is
            // named before the count.
            receiveCountText.setText("");
            if(isExpired){
                receiveCountText.setText(getString(R.string.red_packet_expired) + "，");
            }
            receiveCountText.append(String.format(getString(R.string.red_packet_receive_count), redPacketInfo.getReceiveNum(), redPacketInfo.getNum()));
        }

        public final void showGoldAmount(RedPacketInfo redPacketInfo) {
            goldText.setVisibility(View.VISIBLE);
            receiveCountText.setVisibility(View.GONE);

            // True whenever at least one record is loaded, whoever received it.
            boolean receivedByMine = items.size() > 0;
            if (receivedByMine) {
                // When the sender's uid matches the current user's, the gold text is made
                // INVISIBLE, which keeps its space in the header. The method then returns before
                // items is touched.
                if (redPacketInfo.getUserInfo() != null && TextUtils.equals(redPacketInfo.getUserInfo().getUid(), getCurrentUser(ReceiveRedPacketDetailActivity.this).getUid())) {
                    goldText.setVisibility(View.INVISIBLE);
                    return;
                }
                // Otherwise the loaded records are cleared from items, and the gold is shown
                // followed by the gold_unit string, for example 50 and then the unit.
                items.clear();
                goldText.setText(redPacketInfo.getGold() + getString(R.string.gold_unit));
                goldText.setTextColor(Color.parseColor("#FFBB34"));
            } else {
                // With no records, an expired packet shows the expired tip and a live one shows
                // the wait-receive text formatted with the gold amount. Both cases use the second
                // colour.
                if (isExpired) {
                    goldText.setText(getString(R.string.red_packet_expired_tip));
                } else {
                    goldText.setText(String.format(getString(R.string.red_packet_wait_receive), redPacketInfo.getGold()));
                }
                goldText.setTextColor(Color.parseColor("#BB825E"));
            }
        }

        @Override
        public void onDataChanged(List<RedPacketReceiveData> data) {
            super.onDataChanged(data);
        }

        @Override
        public List parseList(ModelData responseModel) {
            // Assumes every response is a RedPacketReceiveDetailListResp; any other type throws
            // ClassCastException.
            return ((RedPacketReceiveDetailListResp) responseModel).getDataList();
        }

        @Override
        public BasePagedListView<RedPacketReceiveData>.ItemAdapter createAdapter() {
            return new ReceiveItemHolder();
        }

        @Override
        public void bindItem(RedPacketReceiveData data) {
            // Appends each record to items, which ReceiveItemHolder reads by position and
            // showGoldAmount checks for emptiness.
            items.add(data);
        }

        @Override
        public XDPModelMethod createRequestMethod(Map params) {
            // Adds the packet id to the request parameters; the response is parsed as a
            // RedPacketReceiveDetailListResp.
            params.put("red_packet_id", getRedPacketId(ReceiveRedPacketDetailActivity.this));
            return new XDPModelMethod("chsFriend/getRedPacketRecord", params, JSONObject.class, RedPacketReceiveDetailListResp.class);
        }

        public class ReceiveItemHolder extends BasePagedListView<RedPacketReceiveData>.ItemAdapter {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ReceiveRedPacketItemView view;
                // A recycled row is cast back to ReceiveRedPacketItemView, so every row in this
                // list must be created here.
                if (convertView == null) {
                    view = new ReceiveRedPacketItemView(ReceiveRedPacketDetailActivity.this);
                } else {
                    view = (ReceiveRedPacketItemView) convertView;
                }
                view.setData(items.get(position));
                return view;
            }
        }
    }

    /**
     * These static accessors let the inner adapter read the activity's fields through an explicit
     * instance.
     */
    public static String getRedPacketId(ReceiveRedPacketDetailActivity activity) {
        return activity.redPacketId;
    }

    public static int getConversationType(ReceiveRedPacketDetailActivity activity) {
        return activity.conversationType;
    }

    public static UserInfo getCurrentUser(ReceiveRedPacketDetailActivity activity) {
        return activity.currentUser;
    }
}
