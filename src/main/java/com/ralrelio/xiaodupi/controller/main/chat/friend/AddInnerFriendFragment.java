/*
 * Shows the current user's invite line and a card of recommended friends, and sends a friend
 * request for a chosen recommendation. After the activity is created, initInviteCode fills the
 * invite text and makes this fragment the card's RecommendListener. Through that listener the card
 * can call onEmpty to fetch recommendations, which rebuilds recommendList and hands it back, and
 * onUserSelected to send an apply request. An InviteFriendEvent with a uid removes that uid from
 * the card.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.RecommendInfo;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendView;
import com.ralrelio.xiaodupi.model.event.InviteFriendEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import unnamed.LoadableFragment;
import unnamed.RequestManager;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public class AddInnerFriendFragment extends LoadableFragment implements CardRecommendFriendView.RecommendListener {
    @BindView(8305)
    public TextView inviteCodeTV;
    @BindView(7410)
    public CardRecommendFriendView recommendFriendView;
    /**
     * Holds the latest recommendation batch; onEmpty clears and refills this same list instance on
     * each successful fetch before passing it to the card.
     */
    public List<RecommendInfo> recommendList = new ArrayList();

    /**
     * Needs the bound views from onCreateView, since it dereferences both fields. For uid 123 the
     * text is the n7 string with 123 appended.
     */
    public final void initInviteCode() {
        this.inviteCodeTV.setText(getContext().getString(R.string.n7) + UserInfoManager.instance.getUserInfo().getUid());
        // The listener is set before notifyEmpty is called, so any callback the card makes during
        // that call already reaches this fragment.
        this.recommendFriendView.listener = this;
        this.recommendFriendView.notifyEmpty();
    }

    @Override
    public void onEmpty() {
        // Ensures a request manager exists before requestSimple is issued.
        if (this.mRequestManager == null) {
            this.mRequestManager = new RequestManager(getActivity());
        }
        Class cls = JSONObject.class;
        requestSimple("chsFriend/recommendTagFriend", null, cls, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONArray recommendations = ((JSONObject) result).optJSONArray("result");
                // Clearing first replaces the previous batch instead of appending, so repeated
                // onEmpty calls don't pile up duplicate entries.
                AddInnerFriendFragment.this.recommendList.clear();
                for (int i = 0; i < recommendations.length(); i++) {
                    // Each array element becomes one RecommendInfo, in the order the server sent
                    // them.
                    AddInnerFriendFragment.this.recommendList.add(new RecommendInfo(AddInnerFriendFragment.this.getContext(), recommendations.optJSONObject(i)));
                }
                AddInnerFriendFragment addInnerFriendFragment = AddInnerFriendFragment.this;
                // The whole rebuilt list is handed over in one call, after the loop.
                addInnerFriendFragment.recommendFriendView.addRecommendInfos(addInnerFriendFragment.recommendList);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // onActivityCreated runs after onCreateView in the fragment lifecycle, so the bound views
        // exist here.
        initInviteCode();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.E2, viewGroup, false);
        // Fills the BindView fields from the inflated layout before the view is returned.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    public void onEvent(InviteFriendEvent inviteFriendEvent) {
        // Ignores events that carry no uid, and events that arrive while the card view is not
        // bound.
        if (TextUtils.isEmpty(inviteFriendEvent.uid) || this.recommendFriendView == null) {
            return;
        }
        this.recommendFriendView.onRecommendRemoved(inviteFriendEvent.uid);
    }

    @Override
    public void onUserSelected(String uid) {
        // The request body holds the single key uid with the selected user's id, e.g. {uid=42}.
        HashMap hashMap = new HashMap();
        hashMap.put("uid", uid);
        Class cls = JSONObject.class;
        requestSimple("chsFriend/applyFriend", hashMap, cls, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastHelper.INSTANCE.showToast(AddInnerFriendFragment.this.getContext(), AddInnerFriendFragment.this.getString(R.string.Qa));
                // On success, other listeners learn of the change through a LevelEvent tagged
                // RecommendFriendList. This method does not change the card directly.
                EventBus.getDefault().post(new LevelEvent("RecommendFriendList"));
            }
        });
    }
}
