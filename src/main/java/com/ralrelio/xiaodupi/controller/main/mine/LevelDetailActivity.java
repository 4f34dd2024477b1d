/*
 * Shows the user's level page. onCreate fills the header from UserInfoManager, attaches the
 * horizontal award list and calls loadLevelDetail, whose response is parsed into the detail field
 * and handed to updateStageUi. updateStageUi reads detail throughout: it binds the three stage
 * views, picks colours and images by stage, and crops the progress image to the progress fraction.
 * It then either lists awards with an experience tip or, at stage 3 level 100, shows a finish
 * badge. All view access goes through a lazily inflated binding.
 */
package com.ralrelio.xiaodupi.controller.main.mine;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.LevelStageView;
import com.ralrelio.xiaodupi.model.AwardModel;
import com.ralrelio.xiaodupi.model.ExpAwardModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import unnamed.ApiServiceProvider;
import unnamed.BaseBindingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import kotlin.collections.MapsKt;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LevelDetailBinding;
import kotlin.collections.ArraysKt;
import unnamed.RxRequestKt;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.StringCompanionObject;
import unnamed.UserInfoManager;

/**
 * @ClassName LevelDetailActivity
 */
public final class LevelDetailActivity extends BaseBindingActivity {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first getValue must come from a single
     * thread; it inflates the layout once, and later calls return the same binding.
     */
    public final Lazy<LevelDetailBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LevelDetailActivity$BindingInitializer(this));

    /**
     * Returns the same lazy binding, so whichever caller reaches it first triggers the inflation.
     */
    @Override
    public LevelDetailBinding getMBinding() {
        return getViewBinding();
    }

    public LevelDetailBinding getViewBinding() {
        return this.binding.getValue();
    }

    public LevelDetail detail;

    public final AwardAdapter awardAdapter = new AwardAdapter();

    public final void loadLevelDetail() {
        // Sends getUserLevelInfo with an empty parameter map and passes the activity along with
        // the observer. Only the success callback is overridden here.
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getUserLevelInfo(MapsKt.emptyMap()), this, new BaseResponseObserver<JSONObject>(null, false, 3, null) {
            @Override
            public void onSuccess(JSONObject data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // The JSON object is turned back into text and mapped onto LevelDetail by its
                // SerializedName keys. The result replaces detail even when it is null, but the UI
                // is rebuilt only for a non-null result, which updateStageUi requires.
                detail = JsonUtils.getInstance().fromJson(data.toString(), LevelDetail.class);
                if (detail != null) {
                    refreshStage(LevelDetailActivity.this);
                }
            }
        });
    }


    /**
     * Requires detail to be non-null: each read goes through Intrinsics.checkNotNull, which throws
     * a NullPointerException otherwise.
     */
    public final void updateStageUi() {
        ViewGroup stageGroup = getViewBinding().stage1;
        Intrinsics.checkNotNullExpressionValue(stageGroup, "mBinding.stage1");
        stageGroup.setVisibility(View.VISIBLE);
        stageGroup = getViewBinding().stage2;
        Intrinsics.checkNotNullExpressionValue(stageGroup, "mBinding.stage2");
        stageGroup.setVisibility(View.VISIBLE);
        stageGroup = getViewBinding().stage3;
        Intrinsics.checkNotNullExpressionValue(stageGroup, "mBinding.stage3");
        stageGroup.setVisibility(View.VISIBLE);
        LevelStageView stageView = getViewBinding().stage1;
        LevelDetail current = detail;
        Intrinsics.checkNotNull(current);
        int currentStage = current.getStage();
        current = detail;
        Intrinsics.checkNotNull(current);
        // Each stage view gets its own index, 1, 2 or 3, together with the current stage and level
        // from detail.
        stageView.bindStage(1, currentStage, current.getLevel());
        stageView = getViewBinding().stage2;
        current = detail;
        Intrinsics.checkNotNull(current);
        currentStage = current.getStage();
        current = detail;
        Intrinsics.checkNotNull(current);
        stageView.bindStage(2, currentStage, current.getLevel());
        stageView = getViewBinding().stage3;
        current = detail;
        Intrinsics.checkNotNull(current);
        currentStage = current.getStage();
        current = detail;
        Intrinsics.checkNotNull(current);
        stageView.bindStage(3, currentStage, current.getLevel());
        TextView levelView = getViewBinding().tvLevel;
        Intrinsics.checkNotNullExpressionValue(levelView, "mBinding.tvLevel");
        ExpAwardModel.Companion companion = ExpAwardModel.Companion;
        UserInfoManager userInfoManager = UserInfoManager.instance;
        // The level line is built from UserInfoManager's stage and level, not from detail, the
        // same way as in onCreate: the stage name, a space, then R.string.c2 formatted with the
        // level.
        String stageName = companion.getStageName(userInfoManager.getStage());
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String levelMark = this.getString(R.string.c2);
        Intrinsics.checkNotNullExpressionValue(levelMark, "getString(R.string.common_level_mark)");
        Object[] levelArgs = new Object[]{userInfoManager.getLevel()};
        String levelText = String.format(levelMark, Arrays.copyOf(levelArgs, levelArgs.length));
        Intrinsics.checkNotNullExpressionValue(levelText, "java.lang.String.format(format, *args)");
        levelView.setText(stageName + " " + levelText);
        Resources resources = getResources();
        int bitmapRes = R.drawable.c2;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, bitmapRes);
        current = detail;
        Intrinsics.checkNotNull(current);
        // Stage 2 and stage 3 each have their own text colour, bar, frame and fill bitmap, and any
        // other stage value, including 1 or 0, falls to the default theme. Every branch assigns
        // bitmap, so the image cropped below always matches the chosen theme.
        switch(current.getStage()) {
            default:
                getViewBinding().tvLevel.setTextColor(Color.parseColor("#3F5F92"));
                getViewBinding().ivProgressBar.setBackgroundResource(R.drawable.d2);
                getViewBinding().ivProgressFrame.setBackgroundResource(R.drawable.U1);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a2);
                break;
            case 2:
                getViewBinding().tvLevel.setTextColor(Color.parseColor("#F8A413"));
                getViewBinding().ivProgressBar.setBackgroundResource(R.drawable.e2);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b2);
                getViewBinding().ivProgressFrame.setBackgroundResource(R.drawable.S1);
                break;
            case 3:
                getViewBinding().tvLevel.setTextColor(Color.parseColor("#6D63A5"));
                getViewBinding().ivProgressBar.setBackgroundResource(R.drawable.f2);
                getViewBinding().ivProgressFrame.setBackgroundResource(R.drawable.T1);
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.c2);
        }

        current = detail;
        Intrinsics.checkNotNull(current);
        float progress = current.getProgress();
        ImageView imageView = getViewBinding().ivProgressBar;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivProgressBar");
        // The bar's layout parameters are read here, and their width is reused below to size the
        // fill view.
        ViewGroup.LayoutParams frameLayoutParams = imageView.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        // Crop the progress bitmap to the filled share of its width
        int width = (int)((float)bitmap.getWidth() * progress);
        // A 300 px bitmap at progress 0.4 gives 120 px. Truncation can give 0 (0.002 × 300 = 0.6),
        // and createBitmap throws for zero width, so the fill is hidden instead.
        // Progress above 1 would make the crop wider than the bitmap, which createBitmap also
        // rejects.
        if (width == 0) {
            imageView = getViewBinding().ivProgress;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivProgress");
            imageView.setVisibility(View.GONE);
        } else {
            imageView = getViewBinding().ivProgress;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivProgress");
            imageView.setVisibility(View.VISIBLE);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight(), null, false);
            getViewBinding().ivProgress.setImageBitmap(bitmap);
            imageView = getViewBinding().ivProgress;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivProgress");
            ViewGroup.LayoutParams progressLayoutParams = imageView.getLayoutParams();
            width = frameLayoutParams.width;
            // The fill view gets the bar's layout width times progress, matching the bitmap crop:
            // a 600 px bar at progress 0.4 gets a 240 px fill.
            progressLayoutParams.width = (int)((float)width * progress);
            imageView = getViewBinding().ivProgress;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivProgress");
            imageView.setLayoutParams(progressLayoutParams);
        }

        current = detail;
        Intrinsics.checkNotNull(current);
        // Only the combination of stage 3 and level 100 takes the early return; stage 3 at any
        // lower level still lists awards.
        if (current.getStage() == 3) {
            current = this.detail;
            Intrinsics.checkNotNull(current);
            if (current.getLevel() == 100) {
                // Highest stage and level reached: show the finish badge instead of awards
                ImageView finishView = getViewBinding().ivFinish;
                Intrinsics.checkNotNullExpressionValue(finishView, "mBinding.ivFinish");
                finishView.setVisibility(View.VISIBLE);
                ViewGroup awardView = getViewBinding().rvAward;
                Intrinsics.checkNotNullExpressionValue(awardView, "mBinding.rvAward");
                awardView.setVisibility(View.GONE);
                TextView tipView = getViewBinding().tvTip;
                Intrinsics.checkNotNullExpressionValue(tipView, "mBinding.tvTip");
                tipView.setVisibility(View.GONE);
                return;
            }
        }

        current = detail;
        Intrinsics.checkNotNull(current);
        // This runs only when the finish case did not return, so the adapter gets no new data at
        // the final level.
        awardAdapter.setNewData(current.getAwardList());
        TextView tipView = getViewBinding().tvTip;
        Intrinsics.checkNotNullExpressionValue(tipView, "mBinding.tvTip");
        String tipFormat = getString(R.string.M6);
        Intrinsics.checkNotNullExpressionValue(tipFormat, "getString(R.string.level_detail_exp_tip)");
        Object[] tipArgs = new Object[1];
        current = detail;
        Intrinsics.checkNotNull(current);
        // The single format argument is expToNext, inserted into R.string.M6 by String.format.
        tipArgs[0] = current.getExpToNext();
        String tip = String.format(tipFormat, Arrays.copyOf(tipArgs, 1));
        Intrinsics.checkNotNullExpressionValue(tip, "java.lang.String.format(format, *args)");
        tipView.setText(tip);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. Every view used below comes from the lazy binding, whose
        // first access inflates it if nothing has done so earlier.
        super.onCreate(savedInstanceState);
        fitStatusBarViews(ArraysKt.asList(new View[]{getViewBinding().btnBack}));
        getViewBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A true result from ClickInvoker.onClick drops the click, so finishPage is not
                // called.
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                finishPage();
            }
        });
        TextView levelView = getViewBinding().tvLevel;
        Intrinsics.checkNotNullExpressionValue(levelView, "mBinding.tvLevel");
        ExpAwardModel.Companion companion = ExpAwardModel.Companion;
        UserInfoManager userInfoManager = UserInfoManager.instance;
        String stageName = companion.getStageName(userInfoManager.getStage());
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String levelMark = this.getString(R.string.c2);
        Intrinsics.checkNotNullExpressionValue(levelMark, "getString(R.string.common_level_mark)");
        Object[] levelArgs = new Object[]{userInfoManager.getLevel()};
        String levelText = String.format(levelMark, Arrays.copyOf(levelArgs, levelArgs.length));
        Intrinsics.checkNotNullExpressionValue(levelText, "java.lang.String.format(format, *args)");
        // The header shows cached user data at once, before the network response arrives, and
        // updateStageUi later writes the same line again.
        levelView.setText(stageName + " " + levelText);

        getViewBinding().avatarView.setUserInfo(userInfoManager.getUserInfo());
        RecyclerView awardList = getViewBinding().rvAward;
        Intrinsics.checkNotNullExpressionValue(awardList, "mBinding.rvAward");
        awardList.setAdapter(this.awardAdapter);
        RecyclerView layout = getViewBinding().rvAward;
        Intrinsics.checkNotNullExpressionValue(layout, "mBinding.rvAward");
        // Awards scroll horizontally from left to right and are spaced by AwardItemDecoration.
        layout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getViewBinding().rvAward.addItemDecoration(new LevelDetailActivity$AwardItemDecoration());
        getViewBinding().levelHeader.setUserInfo(userInfoManager.getUserInfo());
        // The request starts only after the adapter and layout manager are attached, so a response
        // can fill the list directly.
        loadLevelDetail();
    }

    /**
     * These static accessors read and replace detail on a given activity without an instance call.
     */
    public static final LevelDetail getDetail(LevelDetailActivity activity) {
        return activity.detail;
    }

    public static final void setDetail(LevelDetailActivity activity, LevelDetail levelDetail) {
        activity.detail = levelDetail;
    }

    /**
     * The response observer uses this entry point to rebuild the stage UI; it runs updateStageUi
     * on the given activity.
     */
    public static final void refreshStage(LevelDetailActivity activity) {
        activity.updateStageUi();
    }

    public static final class AwardAdapter extends BaseQuickAdapter<AwardModel, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder holder, AwardModel item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) holder.getView(R.id.ut)).setText(item.getAwardName() + "x" + item.getNum());
            // An empty or null image string skips the load and leaves the image view as it was.
            if (!TextUtils.isEmpty(item.getAwardImage())) {
                ImageLoader.with(this.getContext()).load(item.getAwardImage()).into((ImageView) holder.getView(R.id.Ba));
            }

        }

        public AwardAdapter() {
            super(R.layout.S3, null, 2, null);
        }
    }

    /**
     * Holds the parsed level response. The SerializedName keys map the JSON fields, and a key
     * missing from the JSON leaves its field at 0, 0.0 or null.
     */
    public static final class LevelDetail {
        @SerializedName("level")
        private int level;
        @SerializedName("stage")
        private int stage;
        @SerializedName("exp_to_next")
        private int expToNext;
        /**
         * Used as a fraction of the bar width: 0 hides the fill and 1 fills the whole bitmap
         * width.
         */
        @SerializedName("progress")
        private float progress;
        /**
         * Passed straight to the award adapter, and may be null when the key is absent.
         */
        @SerializedName("award_list")
        private ArrayList<AwardModel> awardList;

        public final int getLevel() {
            return this.level;
        }

        public final int getStage() {
            return this.stage;
        }

        public final int getExpToNext() {
            return this.expToNext;
        }

        public final float getProgress() {
            return this.progress;
        }

        public final ArrayList<AwardModel> getAwardList() {
            return this.awardList;
        }

        @Override
        public String toString() {
            return "LevelDetail(level=" + this.level + ", stage=" + this.stage + ", expToNext=" + this.expToNext + ", progress=" + this.progress + ", awardList=" + this.awardList + ")";
        }

        @Override
        public int hashCode() {
            int result = this.level;
            result = result * 31 + this.stage;
            result = 31 * result + this.expToNext;
            // floatToIntBits here and Float.compare in equals treat progress the same way: NaN
            // equals NaN while 0.0 and -0.0 differ, so equal objects always share a hash code.
            result = 31 * result + Float.floatToIntBits(this.progress);
            ArrayList<AwardModel> list = this.awardList;
            return result * 31 + (list != null ? list.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LevelDetail) {
                    LevelDetail that = (LevelDetail)other;
                    // Every field must match. The award lists are compared with their own equals,
                    // and two null lists count as equal.
                    if (this.level == that.level && this.stage == that.stage && this.expToNext == that.expToNext && Float.compare(this.progress, that.progress) == 0 && Intrinsics.areEqual(this.awardList, that.awardList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
