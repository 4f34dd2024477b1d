/*
 * Binds each member-privilege row: it picks a local drawable by the item's image name, grayed when
 * the item is marked gray, then loads the item's image URL over it when one is present. Each bound
 * item is compared with the entry at the same position in a separately supplied list. When
 * isUpgrade reports an upgrade, a Lottie animation is shown and played; otherwise it is hidden.
 * The comparison list starts empty, so no row animates until setInterests has supplied one.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.vip.GetMemberPageInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 显示会员特权
 */
public final class MemberInterestAdapter extends BaseQuickAdapter<GetMemberPageInfoModel.Interest, BaseViewHolder> {

    /**
     * Keys are the image names the server may send; a name not listed here skips the
     * local-drawable branch in convert entirely.
     */
    public HashMap<String, Integer> imageResIds;
    /**
     * Compared by position with the adapter's rows, not by identity, so its order must match the
     * displayed data.
     */
    public List<GetMemberPageInfoModel.Interest> interests;

    public MemberInterestAdapter() {
        super(R.layout.K4, null, 2, null);
        this.imageResIds = new HashMap<>();
        this.interests = new ArrayList<>();

        this.imageResIds.put("red_name", Integer.valueOf(R.drawable.d4));
        this.imageResIds.put("change_name", Integer.valueOf(R.drawable.a4));
        this.imageResIds.put("birthday", Integer.valueOf(R.drawable.o4));
        this.imageResIds.put("season_gift", Integer.valueOf(R.drawable.h4));
        this.imageResIds.put("season_gift4", Integer.valueOf(R.drawable.i4));
        this.imageResIds.put("avatar_border", Integer.valueOf(R.drawable.p4));
        this.imageResIds.put("comment", Integer.valueOf(R.drawable.m4));
        this.imageResIds.put("tag", Integer.valueOf(R.drawable.j4));
        this.imageResIds.put("tag_year", Integer.valueOf(R.drawable.k4));
        this.imageResIds.put("bubble", Integer.valueOf(R.drawable.n4));
        this.imageResIds.put("color_name", Integer.valueOf(R.drawable.q4));
        this.imageResIds.put("month_gift", Integer.valueOf(R.drawable.r4));
        this.imageResIds.put("month_gift3", Integer.valueOf(R.drawable.t4));
        this.imageResIds.put("month_gift12", Integer.valueOf(R.drawable.s4));
        this.imageResIds.put("friend_1800", Integer.valueOf(R.drawable.b4));
        this.imageResIds.put("friend_3000", Integer.valueOf(R.drawable.c4));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GetMemberPageInfoModel.Interest interest) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(interest, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.fe);
        // With an unknown name the recycled ImageView keeps the previous row's picture unless a
        // remote image is loaded below.
        if (this.imageResIds.containsKey(interest.getImageName())) {
            if (interest.isGray()) {
                Resources resources = getContext().getResources();
                Integer imageResId = this.imageResIds.get(interest.getImageName());
                Intrinsics.checkNotNull(imageResId);
                Intrinsics.checkNotNullExpressionValue(imageResId, "interestImages[item.imageName]!!");
                // The drawable is decoded to a fresh bitmap and converted on every bind, instead
                // of reusing a cached gray copy.
                imageView.setImageBitmap(BitmapUtils2.toGrayscaleKeepOriginal(BitmapFactory.decodeResource(resources, imageResId.intValue())));
            } else {
                Integer imageResId = this.imageResIds.get(interest.getImageName());
                Intrinsics.checkNotNull(imageResId);
                Intrinsics.checkNotNullExpressionValue(imageResId, "interestImages[item.imageName]!!");
                imageView.setImageResource(imageResId.intValue());
            }
        }
        // This runs after the local drawable is set, so a non-empty URL takes precedence over the
        // mapped icon.
        if (!TextUtils.isEmpty(interest.getImage())) {
            ImageLoader.with(imageView.getContext()).load(interest.getImage()).into(imageView);
        }
        GetMemberPageInfoModel.Interest comparedInterest = null;
        int itemIndex = getItemPosition(interest);
        // Guards a comparison list shorter than the adapter data: with 5 rows and 3 entries, rows
        // 3 and 4 get null and never animate.
        if (itemIndex < this.interests.size()) {
            comparedInterest = this.interests.get(itemIndex);
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) baseViewHolder.getView(R.id.Df);
        if (comparedInterest == null || !interest.isUpgrade(comparedInterest)) {
            // Rows are recycled, so the animation must be hidden explicitly here.
            lottieAnimationView.setVisibility(View.GONE);
            return;
        }
        lottieAnimationView.setVisibility(View.VISIBLE);
        // Lottie plays once and then repeats three more times, four runs in total.
        lottieAnimationView.setRepeatCount(3);
        lottieAnimationView.playAnimation();
    }

    /**
     * Keeps the given list itself rather than a copy; rows already bound are only re-evaluated
     * when they are next bound.
     */
    public final void setInterests(List<GetMemberPageInfoModel.Interest> interests) {
        Intrinsics.checkNotNullParameter(interests, "<set-?>");
        this.interests = interests;
    }
}
