/*
 * Binds each membership interest item to an icon and an upgrade animation. The icon comes from a
 * local name-to-drawable map, in grayscale when the interest is marked gray. A non-empty remote
 * image URL is then loaded into the same view through Glide. A separate list, supplied through
 * setInterests, is matched by adapter position, and the Lottie upgrade animation plays only when
 * the bound item counts as an upgrade over the entry at the same index.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.vip.GetMemberPageInfoModel.Interest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InterestAdapter extends BaseQuickAdapter<Interest, BaseViewHolder> {
    /**
     * Keys are the image names an interest reports. Names missing from the map leave the icon
     * empty.
     */
    public HashMap<String, Integer> interestImages = new HashMap();
    /**
     * Starts empty, so no upgrade animation shows until setInterests supplies a list.
     */
    public List<Interest> interests = new ArrayList();

    public final void setInterests(List<Interest> list) {
        this.interests = list;
    }

    public InterestAdapter() {
        super(R.layout.itemMemberInterest, null, 2, null);
        this.interestImages.put("red_name", Integer.valueOf(R.drawable.icRedName));
        this.interestImages.put("change_name", Integer.valueOf(R.drawable.icChangeName));
        this.interestImages.put("birthday", Integer.valueOf(R.drawable.icBirthday));
        this.interestImages.put("season_gift", Integer.valueOf(R.drawable.icSeasonGift));
        this.interestImages.put("season_gift4", Integer.valueOf(R.drawable.icSeasonGift4));
        this.interestImages.put("avatar_border", Integer.valueOf(R.drawable.icAvatarBorder));
        this.interestImages.put("comment", Integer.valueOf(R.drawable.icComment));
        this.interestImages.put("tag", Integer.valueOf(R.drawable.icTag));
        this.interestImages.put("tag_year", Integer.valueOf(R.drawable.icTagYear));
        this.interestImages.put("bubble", Integer.valueOf(R.drawable.icBubble));
        this.interestImages.put("color_name", Integer.valueOf(R.drawable.icColorName));
        this.interestImages.put("month_gift", Integer.valueOf(R.drawable.icMonthGift));
        this.interestImages.put("month_gift3", Integer.valueOf(R.drawable.icMonthGift3));
        this.interestImages.put("month_gift12", Integer.valueOf(R.drawable.icMonthGift12));
        this.interestImages.put("friend_1800", Integer.valueOf(R.drawable.icFriend1800));
        this.interestImages.put("friend_3000", Integer.valueOf(R.drawable.icFriend3000));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Interest interest) {
        ImageView imageView = (ImageView) baseViewHolder.getView(ResourceIds3.ivInterest);
        if (this.interestImages.containsKey(interest.getImageName())) {
            if (interest.isGray()) {
                Resources resources = getContext().getResources();
                Integer num = this.interestImages.get(interest.getImageName());
                // Gray icons are decoded from the resource and converted on every bind, not set by
                // resource id.
                imageView.setImageBitmap(BitmapUtils2.toGrayscaleKeepOriginal(BitmapFactory.decodeResource(resources, num.intValue())));
            } else {
                Integer num = this.interestImages.get(interest.getImageName());
                imageView.setImageResource(num.intValue());
            }
        } else {
            // Clearing matters because holders are recycled and would otherwise keep the previous
            // item's icon.
            imageView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(interest.getImage())) {
            // This targets the same view, so a loaded remote image replaces the local icon.
            GlideRequests5.with(imageView.getContext()).load(interest.getImage()).into(imageView);
        }
        int V = getItemPosition(interest);
        Interest interest2 = null;
        // An adapter position beyond the comparison list means no counterpart. For example,
        // position 2 with a two-entry list gives 2 < 2 false, so the animation is hidden.
        if (V < this.interests.size()) {
            interest2 = this.interests.get(V);
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) baseViewHolder.getView(ResourceIds3.lavInterestUpgrade);
        if (interest2 == null || !interest.isUpgrade(interest2)) {
            // Hiding is explicit because a recycled holder may still show the animation from an
            // earlier item.
            lottieAnimationView.setVisibility(8);
            return;
        }
        lottieAnimationView.setVisibility(0);
        // Lottie counts repeats after the first run, so the animation plays four times in all.
        lottieAnimationView.setRepeatCount(3);
        lottieAnimationView.playAnimation();
    }
}
