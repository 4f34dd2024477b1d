/*
 * Shows the members picked so far in a horizontal list and keeps a map of their uids, so addMember
 * adds each uid at most once. addMember and removeMember are the outside entry points. Tapping an
 * item removes it from both the list and the map and passes the user to the remove listener, so
 * the caller can update its own selection. The map decides whether an add or remove goes ahead,
 * while the adapter holds the UserInfo objects shown, so the two must stay in step. The adapter is
 * created during construction, before any of these methods can run.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.model.base.UserInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.SelectedMemberAdapter;
import kotlin.Unit;
import unnamed.ViewAddDiscussionMemberBinding;

public final class SelectedMemberView extends ConstraintLayout implements OnItemClickListener {

    public final ViewAddDiscussionMemberBinding mBinding;
    public SelectedMemberAdapter mAdapter;
    /**
     * Maps each uid to the marker value 1. Only the keys are read, so the map works as a set of
     * selected uids.
     */
    public Map<String, Integer> mSelectedUidMap = new LinkedHashMap<>();
    /**
     * Optional callback. It runs only when a member is removed by tapping, not through
     * removeMember.
     */
    public Function1<? super UserInfo, Unit> mRemoveListener;

    public SelectedMemberView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        ViewAddDiscussionMemberBinding binding = ViewAddDiscussionMemberBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewAddDiscussionMemberB…rom(context), this, true)");
        mBinding = binding;

        initRecyclerView();
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0. For example, mask 6 calls this(context, null, 0).
     */
    public SelectedMemberView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // ClickInvoker may consume the click first, and then nothing is removed.
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Taps at a position at or beyond the current data size are ignored, so a stale position
        // after the list shrank does nothing.
        if (position >= mAdapter.getData().size()) {
            return;
        }

        // The item is read before removeAt so that its uid can still be removed from the map and
        // the user passed to the listener.
        UserInfo user = mAdapter.getItem(position);
        mAdapter.removeAt(position);
        mSelectedUidMap.remove(user.uid);
        Function1<? super UserInfo, Unit> removeListener = mRemoveListener;
        if (removeListener != null) {
            removeListener.invoke(user);
        }
    }

    public final SelectedMemberAdapter getMAdapter() {
        SelectedMemberAdapter adapter = this.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        return adapter;
    }

    public final List<UserInfo> getSelectedMemberList() {
        SelectedMemberAdapter adapter = this.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        return adapter.getData();
    }

    public final void setMAdapter(SelectedMemberAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.mAdapter = adapter;
    }

    public final void setRemoveListener(Function1<? super UserInfo, Unit> removeListener) {
        this.mRemoveListener = removeListener;
    }

    public final void addMember(UserInfo user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Duplicate uids are ignored, so adding the same user twice leaves one entry.
        if (mSelectedUidMap.containsKey(user.uid)) {
            return;
        }

        // Every successful add hides the create tip, and the removal paths here do not show it
        // again.
        TextView tvCreateTip = mBinding.createTip;
        Intrinsics.checkNotNullExpressionValue(tvCreateTip, "mBinding.createTip");
        tvCreateTip.setVisibility(View.GONE);

        // The uid is recorded together with the list addition, so later duplicate checks see it.
        mSelectedUidMap.put(user.uid, 1);
        SelectedMemberAdapter adapter = mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        adapter.addData(user);
        // notifyDataSetChanged redraws the whole list after addData.
        adapter.notifyDataSetChanged();
    }

    public final void initRecyclerView() {
        // Created during construction, so the uninitialized-property checks in the other methods
        // pass once the constructor has finished.
        mAdapter = new SelectedMemberAdapter();

        RecyclerView rvSelectedList = mBinding.rvSelectedList;
        Intrinsics.checkNotNullExpressionValue(rvSelectedList, "mBinding.rvSelectedList");
        SelectedMemberAdapter adapter = mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        rvSelectedList.setAdapter(adapter);

        // Horizontal and not reversed, so members run left to right in the order they were added.
        rvSelectedList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        SelectedMemberAdapter adapter2 = mAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // This view handles its own item taps in onItemClick.
        adapter2.setOnItemClickListener(this);
    }

    public final void removeMember(UserInfo user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // A uid that is not in the map is ignored, so removing an unselected user does nothing.
        if (!mSelectedUidMap.containsKey(user.uid)) {
            return;
        }

        SelectedMemberAdapter selectedAdapter = mAdapter;
        if (selectedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        // Linear search for the list entry with the same uid. The entry found can be a different
        // UserInfo object from the argument, which is why it, and not user, is removed.
        Iterator<UserInfo> iterator = selectedAdapter.getData().iterator();
        UserInfo userItem = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            UserInfo info = iterator.next();
            if (TextUtils.equals(info.uid, user.uid)) {
                userItem = info;
                break;
            }
        }

        SelectedMemberAdapter adapter = mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // A uid in the map is expected to have a list entry, and checkNotNull throws if the search
        // found none.
        Intrinsics.checkNotNull(userItem);
        adapter.remove(userItem);
        // Unlike onItemClick, this path does not call the remove listener.
        mSelectedUidMap.remove(userItem.uid);
    }

}
