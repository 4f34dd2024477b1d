/*
 * Feed row provider for a photo with a two-option vote. convert hands the photo item to the
 * PhotoVoteView. Clicks on the left or right vote view go to submitVote with option 1 or 2, which
 * sends the chosen option's channel id. On success, VoteObserver refreshes the view's counts and
 * posts a VoteEvent.
 */
package unnamed;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoVoteView;
import com.ralrelio.xiaodupi.model.event.VoteEvent;
import com.ralrelio.xiaodupi.model.photo.newPhoto.Vote;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoVoteProvider extends BaseFeedAdapter<PhotoItemModel> {

    public static final class VoteObserver extends BaseResponseObserver<Object> {

        public final Vote vote;

        public final PhotoVoteProvider provider;

        public final Map<String, Object> params;

        public final int index;

        public final BaseViewHolder holder;

        public final PhotoItemModel item;

        public VoteObserver(Vote vote, PhotoVoteProvider provider, Map<String, Object> params, int index, BaseViewHolder holder, PhotoItemModel item) {
            super(null, false, 3, null);
            this.vote = vote;
            this.provider = provider;
            this.params = params;
            this.index = index;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onSuccess(Object data) {
            // The response body is checked for null but otherwise unused. The new counts are read
            // from the vote object captured when the vote was submitted.
            Intrinsics.checkNotNullParameter(data, "data");
            ((PhotoVoteView) this.holder.getView(R.id.vote)).updateVotes(this.index,
                    this.vote.getVoteDetailList().get(0).getNum(),
                    this.vote.getVoteDetailList().get(1).getNum(), true);
            // Carries the photo id and the chosen option so other listeners can sync their own
            // copy of the vote.
            EventBus.getDefault().post(new VoteEvent(this.item.getPhotoItem().id, this.index));
        }
    }

    public PhotoVoteProvider(String type) {
        super(type);
        Intrinsics.checkNotNullParameter(type, "type");
        // Registering these ids is what routes taps on the two vote views into onChildClick.
        addChildClickViewIds(R.id.tvVoteLeft, R.id.tvVoteRight);
    }

    public boolean isEnabledForVote() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo_vote;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PhotoItemModel item) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        ((PhotoVoteView) baseViewHolder.getView(R.id.vote)).setData(item.getPhotoItem());
    }

    @Override
    public int getItemViewType() {
        // Row type 9 ties feed entries to this provider's layout.
        return 9;
    }

    @Override
    public void onChildClick(BaseViewHolder baseViewHolder, View view, PhotoItemModel data, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        int id = view.getId();
        // Left maps to option 1 and right to option 2; any other id falls through to the base
        // handling.
        if (id == R.id.tvVoteLeft) {
            submitVote(baseViewHolder, data, 1);
        } else if (id == R.id.tvVoteRight) {
            submitVote(baseViewHolder, data, 2);
        } else {
            super.onChildClick(baseViewHolder, view, data, i);
        }
    }

    public final void submitVote(BaseViewHolder baseViewHolder, PhotoItemModel item, int i) {
        Map<String, Object> params = new LinkedHashMap<>();
        Vote vote = item.getPhotoItem().content.getVote();
        // When the photo content has no vote, nothing is sent.
        if (vote != null) {
            // Options are 1-based, so option 1 reads entry 0 and option 2 reads entry 1.
            params.put("channel_id", vote.getVoteDetailList().get(i - 1).getId());
            RxRequestKt.showLoadingDefault(RxRequestKt.ioToMain(ApiServiceProvider.INSTANCE.getService(ChsApi.class).vote(params)), getContext(), true, false, 4, null)
                    .subscribe(new VoteObserver(vote, this, params, i, baseViewHolder, item));
        }
    }

    public PhotoVoteProvider() {
        // Mask 1 marks the first argument as defaulted, so the type becomes "photo".
        this(null, 1, null);
    }

    // Kotlin default-argument constructor: the type falls back to "photo"
    public PhotoVoteProvider(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "photo" : str);
    }
}
