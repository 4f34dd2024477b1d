/*
 * Handles the response to a vote request for one photo. After a successful request it refreshes
 * the vote widget in the given list row with the chosen option and the first two option counts.
 * Then it broadcasts the photo id and choice on the default EventBus so other screens can update.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoVoteView;
import com.ralrelio.xiaodupi.model.event.VoteEvent;
import com.ralrelio.xiaodupi.model.photo.newPhoto.Vote;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class VoteObserver extends BaseResponseObserver<Object> {
    public final Vote vote;
    public final PhotoVoteProvider provider;
    public final Map params;
    public final int choice;
    public final BaseViewHolder holder;
    public final PhotoItemModel item;

    public VoteObserver(Vote vote, PhotoVoteProvider photoVoteProvider, Map map, int choice, BaseViewHolder baseViewHolder, PhotoItemModel photoItemModel) {
        super(null, false, 3, null);
        this.vote = vote;
        this.provider = photoVoteProvider;
        this.params = map;
        this.choice = choice;
        this.holder = baseViewHolder;
        this.item = photoItemModel;
    }

    @Override
    public void onSuccess(Object data) {
        // Reads entries 0 and 1 of the vote detail list, so the list must hold at least two
        // options or this throws IndexOutOfBoundsException.
        Intrinsics.checkNotNullParameter(data, "data");
        ((PhotoVoteView) this.holder.getView(R.id.vote)).updateVotes(this.choice, this.vote.getVoteDetailList().get(0).getNum(), this.vote.getVoteDetailList().get(1).getNum(), true);
        // Posted after the widget update, so subscribers run once this row already shows the new
        // counts.
        EventBus.getDefault().post(new VoteEvent(this.item.getPhotoItem().id, this.choice));
    }
}
