/*
 * Shows one contest entry so the viewer can rate it. onCreate fills channelId and contestId from
 * the intent, wires the click listeners, attaches the skeleton renderer and requests the contest
 * detail. A successful response fills contestInfo, rateAward, contestUser and contestDetail, and
 * then updateViews sets the texts, visibility and outfit skeleton. Tapping one of four score
 * buttons calls submitScore, which posts the score and patches the award and visibility from the
 * reply. The click handlers and updateViews assert these model fields non-null, so they rely on
 * the detail response having arrived first.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest;

import com.ralrelio.xiaodupi.R;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.userPage.ClothModel;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.school.contest.view.ContestAgreeTipView;
import com.ralrelio.xiaodupi.controller.main.school.contest.view.ContestRateAwardView;
import com.ralrelio.xiaodupi.model.cosPlay.ContestDetailModel;
import com.ralrelio.xiaodupi.model.cosPlay.ContestInfo;
import com.ralrelio.xiaodupi.model.cosPlay.ContestUser;
import com.ralrelio.xiaodupi.model.cosPlay.NewRateAward;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import com.ralrelio.component.base.activity.BaseActivity;
import unnamed.ChsApi;
import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import unnamed.ClothUtil;
import unnamed.ContestRateBinding;
import unnamed.JsonUtils;
import unnamed.ApiServiceProvider;
import unnamed.RxRequestKt;
import unnamed.ShareHelper;
import unnamed.ClothAttachment;
import unnamed.SkeletonHelper;
import unnamed.SkeletonModel;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import unnamed.ProfileNavigator;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function4;
import unnamed.FileHandle;
import kotlin.Unit;
import com.badlogic.gdx.Files;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;

@Route(
   path = "/chs/DressContestRateActivity"
)
public final class DressContestRateActivity extends BaseActivity {
   /**
    * Created with LazyThreadSafetyMode.NONE, so there is no locking. The first getBinding inflates
    * the layout through the binding factory, and every later call returns that same instance.
    */
   public final Lazy binding$delegate;
   @Autowired(
      name = "channel_id"
   )
   public String channelId;
   /**
    * Both ids start as empty strings, but ARouter injection replaces them with the intent extras,
    * or with null when an extra is missing.
    */
   @Autowired(
      name = "contest_id"
   )
   public String contestId;
   /**
    * These four models stay null until loadContestDetail succeeds. updateViews skips sections
    * whose model is null, but it asserts contestDetail whenever contestInfo or contestUser is
    * present.
    */
   public ContestDetailModel contestDetail;
   public ContestInfo contestInfo;
   public ContestUser contestUser;
   public NewRateAward rateAward;
   public SkeletonHelper skeletonHelper;
   /**
    * Replaced in bindClickListeners by score1 to score4 in that order, and a button's position in
    * this list selects its score.
    */
   public ArrayList<ScaleButton> scoreButtons;

   public DressContestRateActivity() {
      // Only the factory is built here; the layout is inflated on the first getBinding call, which
      // onCreate makes.
      this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DressContestRateActivity$BindingFactory(this));
      this.channelId = "";
      this.contestId = "";
      this.skeletonHelper = new SkeletonHelper();
      this.scoreButtons = new ArrayList<>();
   }

   /**
    * Static forwarders that let the anonymous listener and observer classes call the activity's
    * own methods and binding.
    */
   public static final ContestRateBinding accessBinding(DressContestRateActivity activity) {
      return activity.getBinding();
   }

   public static final void accessOpenUserProfile(DressContestRateActivity activity) {
      activity.openUserProfile();
   }

   public static final void accessSubmitScore(DressContestRateActivity activity, int score) {
      activity.submitScore(score);
   }

   public static final void accessShowShareDialog(DressContestRateActivity activity) {
      activity.showShareDialog();
   }

   public static final void accessUpdateViews(DressContestRateActivity activity) {
      activity.updateViews();
   }

   /**
    * Each section of this method runs only when its model is set, so it can safely be called with
    * a partial response.
    */
   public final void updateViews() {
      ContestInfo info = this.contestInfo;
      if(info != null) {
         TextView textView = this.getBinding().tvContestTitle;
         Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvContestTitle");
         textView.setText((CharSequence)info.getSummary());
         textView = this.getBinding().tvTime;
         Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTime");
         textView.setText((CharSequence)info.getContestTime());
         this.getBinding().vAgreeTip.setContestId(info.getId());
         ContestAgreeTipView agreeTip = this.getBinding().vAgreeTip;
         ContestDetailModel detail = this.contestDetail;
         // This holds when called from the detail response, because contestDetail is set there
         // before updateViews runs.
         Intrinsics.checkNotNull(detail);
         agreeTip.setContestFinish(detail.isEnd());
      }

      NewRateAward award = this.rateAward;
      if(award != null) {
         this.getBinding().vRateAward.setData(award);
      }

      ContestUser user = this.contestUser;
      if(user != null) {
         this.getBinding().userNameView.setUserName(user.getUserInfo());
         this.getBinding().userInfoView.setUserInfo(user.getUserInfo());
         this.showUserSkeleton(user.getGender(), user.getClothList());
         View view = this.getBinding().clScoreIcon;
         Intrinsics.checkNotNullExpressionValue(view, "mBinding.clScoreIcon");
         boolean visible;
         // The rating prompt shows only when the viewer has not yet scored this entry and the
         // entry is not the viewer's own. For example, mineScore 0 on another user's entry shows
         // it, while the same score on the viewer's own entry hides it.
         if(user.getMineScore() == 0 && !UserInfoManager.instance.isCurrentUser(user.getUid())) {
            visible = true;
         } else {
            visible = false;
         }

         if(visible) {
            view.setVisibility(View.VISIBLE);
         } else {
            view.setVisibility(View.GONE);
         }

         view = this.getBinding().btnShare;
         Intrinsics.checkNotNullExpressionValue(view, "mBinding.btnShare");
         // Share is hidden only when mineScore is at most 0 and the entry belongs to another user,
         // so it appears after rating or on the viewer's own entry. A negative mineScore on
         // another user's entry therefore hides both share and the prompt.
         if(user.getMineScore() <= 0 && !UserInfoManager.instance.isCurrentUser(user.getUid())) {
            visible = false;
         } else {
            visible = true;
         }

         if(visible) {
            view.setVisibility(View.VISIBLE);
         } else {
            view.setVisibility(View.GONE);
         }

         this.getBinding().vAgreeTip.setData(user);
         view = this.getBinding().vAgreeTip;
         Intrinsics.checkNotNullExpressionValue(view, "mBinding.vAgreeTip");
         view.setVisibility(View.VISIBLE);
         view = this.getBinding().tvRank;
         Intrinsics.checkNotNullExpressionValue(view, "mBinding.tvRank");
         // The rank line shows only after the viewer has given a positive score.
         if(user.getMineScore() > 0) {
            visible = true;
         } else {
            visible = false;
         }

         if(visible) {
            view.setVisibility(View.VISIBLE);
         } else {
            view.setVisibility(View.GONE);
         }

         TextView rankText = this.getBinding().tvRank;
         Intrinsics.checkNotNullExpressionValue(rankText, "mBinding.tvRank");
         rankText.setText((CharSequence)user.getRank());
         // An order number of "0" leaves tvUserScore with whatever visibility and text it already
         // had. Any other value, including null, shows it.
         if(!Intrinsics.areEqual(user.getOrderNum(), "0")) {
            TextView scoreText = this.getBinding().tvUserScore;
            Intrinsics.checkNotNullExpressionValue(scoreText, "mBinding.tvUserScore");
            scoreText.setVisibility(View.VISIBLE);
            scoreText = this.getBinding().tvUserScore;
            Intrinsics.checkNotNullExpressionValue(scoreText, "mBinding.tvUserScore");
            scoreText.setText((CharSequence)user.getOrderNum());
         }

         ContestDetailModel detail = this.contestDetail;
         Intrinsics.checkNotNull(detail);
         // An ended contest overrides the visibility chosen above: the rating prompt and share are
         // hidden whatever mineScore is.
         if(detail.isEnd()) {
            view = this.getBinding().clScoreIcon;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.clScoreIcon");
            view.setVisibility(View.GONE);
            view = this.getBinding().btnShare;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.btnShare");
            view.setVisibility(View.GONE);
         }
      }

   }

   public final SkeletonHelper getSkeletonHelper() {
      return this.skeletonHelper;
   }

   public final ContestRateBinding getBinding() {
      return (ContestRateBinding)this.binding$delegate.getValue();
   }

   public final NewRateAward getRateAward() {
      return this.rateAward;
   }

   public final ArrayList<ScaleButton> getScoreButtons() {
      return this.scoreButtons;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      ContestRateBinding binding = this.getBinding();
      Intrinsics.checkNotNullExpressionValue(binding, "mBinding");
      this.setContentView(binding.getRoot());
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      super.onCreate(savedInstanceState);
      // Injection must come before loadContestDetail, which reads channelId and contestId.
      // Otherwise the request would send the empty-string defaults.
      ARouter.getInstance().inject(this);
      this.bindClickListeners();
      // Attaches the skeleton helper before any response can arrive, so showUserSkeleton always
      // loads into an attached container.
      this.initSkeleton();
      this.loadContestDetail();
   }

   public boolean isPageTrackEnabled() {
      return true;
   }

   public final void loadContestDetail() {
      // LinkedHashMap keeps the request parameters in insertion order: channel_id, then
      // contest_id.
      Map<String, Object> params = new LinkedHashMap<>();
      params.put("channel_id", this.channelId);
      params.put("contest_id", this.contestId);
      RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getContestDetailInfo(params), this, new BaseResponseObserver<JSONObject>(null, false, 3, null) {
         @Override
         public void onSuccess(JSONObject data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The response must carry contest_info, rate_award and contest_user as objects.
            // optJSONObject returns null for a missing key, and calling toString on that null
            // throws.
            String json = data.optJSONObject("contest_info").toString();
            DressContestRateActivity.this.setContestInfo(JsonUtils.getInstance().fromJson(json, ContestInfo.class));
            json = data.optJSONObject("rate_award").toString();
            DressContestRateActivity.this.setRateAward(JsonUtils.getInstance().fromJson(json, NewRateAward.class));
            json = data.optJSONObject("contest_user").toString();
            DressContestRateActivity.this.setContestUser(JsonUtils.getInstance().fromJson(json, ContestUser.class));
            // contestDetail is parsed from the whole payload and is set last, just before
            // updateViews, which asserts that it is non-null.
            DressContestRateActivity.this.setContestDetail(JsonUtils.getInstance().fromJson(data.toString(), ContestDetailModel.class));
            DressContestRateActivity.accessUpdateViews(DressContestRateActivity.this);
         }
      });
   }

   public final void initSkeleton() {
      SkeletonHelper helper = this.skeletonHelper;
      FrameLayout container = this.getBinding().skeletonContainer;
      Intrinsics.checkNotNullExpressionValue(container, "mBinding.skeletonContainer");
      helper.attach(this, container);
   }

   public final void bindClickListeners() {
      this.applyStatusBarMargin(CollectionsKt.arrayListOf(new View[]{this.getBinding().btnBack}));
      this.getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Every listener here first gives ClickInvoker.onClick the chance to drop the click.
            // Share, the profile button and the score buttons also drop rapid repeats through
            // ClickFilter.isFastClick, but back does not.
            if(ClickInvoker.onClick(view)) {
               return;
            }

            DressContestRateActivity.this.onBackClick();
         }
      });
      this.getBinding().btnShare.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if(ClickInvoker.onClick(view)) {
               return;
            }

            if(ClickFilter.isFastClick()) {
               return;
            }

            DressContestRateActivity.accessShowShareDialog(DressContestRateActivity.this);
         }
      });
      this.getBinding().btnUserPage.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if(ClickInvoker.onClick(view)) {
               return;
            }

            if(ClickFilter.isFastClick()) {
               return;
            }

            DressContestRateActivity.accessOpenUserProfile(DressContestRateActivity.this);
         }
      });
      ScaleButton[] buttons = new ScaleButton[]{this.getBinding().score1, this.getBinding().score2, this.getBinding().score3, this.getBinding().score4};
      this.scoreButtons = CollectionsKt.arrayListOf(buttons);
      // Scores line up with scoreButtons by index: score1 gives 39, score2 gives 59, score3 gives
      // 79 and score4 gives 99.
      final ArrayList scores = CollectionsKt.arrayListOf(new Integer[]{39, 59, 79, 99});
      Iterator<ScaleButton> iterator = this.scoreButtons.iterator();

      while(iterator.hasNext()) {
         iterator.next().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               if(ClickInvoker.onClick(view)) {
                  return;
               }

               if(ClickFilter.isFastClick()) {
                  return;
               }

               // The clicked view is found in the current scoreButtons list. Tapping score3, for
               // example, gives index 2, which selects 79. The list must still hold exactly these
               // four buttons in this order, or the index no longer matches the scores.
               int index = CollectionsKt.indexOf(DressContestRateActivity.this.getScoreButtons(), view);
               DressContestRateActivity activity = DressContestRateActivity.this;
               Object score = scores.get(index);
               Intrinsics.checkNotNullExpressionValue(score, "scores[index]");
               DressContestRateActivity.accessSubmitScore(activity, ((Number)score).intValue());
            }
         });
      }

   }

   public final void openUserProfile() {
      ContestUser user = this.contestUser;
      // The profile button only works after the detail response has set contestUser; before that,
      // this check fails.
      Intrinsics.checkNotNull(user);
      ProfileNavigator.openProfile(this, user.getUid());
   }

   public final void submitScore(int score) {
      ContestDetailModel detail = this.contestDetail;
      Intrinsics.checkNotNull(detail);
      // Once the contest has ended, a tap only shows a toast and sends no request.
      if(detail.isEnd()) {
         ToastHelper.INSTANCE.showToast(this.getString(R.string.contestEnded));
      } else {
         Map<String, Object> params = new LinkedHashMap<>();
         params.put("score", score);
         ContestInfo info = this.contestInfo;
         Intrinsics.checkNotNull(info);
         params.put("contest_id", info.getId());
         ContestUser user = this.contestUser;
         Intrinsics.checkNotNull(user);
         params.put("channel_id", user.getId());
         // The score reply only adjusts the views already set up by updateViews and does not
         // reload the full detail.
         RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).rateContestDetail(params), this, new BaseResponseObserver<JSONObject>(null, false, 3, null) {
            @Override
            public void onSuccess(JSONObject data) {
               Intrinsics.checkNotNullParameter(data, "data");
               View scoreIcon = DressContestRateActivity.accessBinding(DressContestRateActivity.this).clScoreIcon;
               Intrinsics.checkNotNullExpressionValue(scoreIcon, "mBinding.clScoreIcon");
               // Hiding the prompt right away stops the viewer from scoring the same entry twice
               // within this screen.
               scoreIcon.setVisibility(View.GONE);
               int addRate = data.optInt("add_rate");
               int fullHpTime = data.optInt("full_hp_time");
               NewRateAward award = DressContestRateActivity.this.getRateAward();
               Intrinsics.checkNotNull(award);
               // add_rate is added to the current rate, and optInt returns 0 when the key is
               // missing. For example, a rate of 10 with add_rate 5 becomes 15, and a reply
               // without add_rate leaves it at 10.
               award.setRate(award.getRate() + addRate);
               award = DressContestRateActivity.this.getRateAward();
               Intrinsics.checkNotNull(award);
               // Unlike the rate, full_hp_time replaces the old value, and it becomes 0 when the
               // reply omits it.
               award.setFullHpTime(fullHpTime);
               ContestRateAwardView awardView = DressContestRateActivity.accessBinding(DressContestRateActivity.this).vRateAward;
               award = DressContestRateActivity.this.getRateAward();
               Intrinsics.checkNotNull(award);
               awardView.setData(award);
               View shareButton = DressContestRateActivity.accessBinding(DressContestRateActivity.this).btnShare;
               Intrinsics.checkNotNullExpressionValue(shareButton, "mBinding.btnShare");
               shareButton.setVisibility(View.VISIBLE);
               TextView textView = DressContestRateActivity.accessBinding(DressContestRateActivity.this).tvRank;
               Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvRank");
               // tvRank is made visible here, but its text stays as updateViews set it.
               textView.setVisibility(View.VISIBLE);
               textView = DressContestRateActivity.accessBinding(DressContestRateActivity.this).tvUserScore;
               Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvUserScore");
               textView.setVisibility(View.VISIBLE);
               // Without order_num in the reply, tvUserScore is made visible but keeps its earlier
               // text.
               if(data.has("order_num")) {
                  textView = DressContestRateActivity.accessBinding(DressContestRateActivity.this).tvUserScore;
                  Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvUserScore");
                  textView.setText((CharSequence)data.optString("order_num"));
               }

            }
         });
      }

   }

   public final void setContestDetail(ContestDetailModel detail) {
      this.contestDetail = detail;
   }

   public final void setContestInfo(ContestInfo info) {
      this.contestInfo = info;
   }

   public final void setContestUser(ContestUser user) {
      this.contestUser = user;
   }

   public final void setRateAward(NewRateAward award) {
      this.rateAward = award;
   }

   public final void showShareDialog() {
      ShareHelper helper = ShareHelper.INSTANCE;
      ContestInfo info = this.contestInfo;
      // Sharing needs contestInfo and contestUser to be loaded. contestDetail is also asserted
      // here, even though it is not passed to shareContest.
      Intrinsics.checkNotNull(info);
      ContestUser user = this.contestUser;
      Intrinsics.checkNotNull(user);
      ContestDetailModel detail = this.contestDetail;
      Intrinsics.checkNotNull(detail);
      helper.shareContest(this, user, info.getId());
   }

   public final void showUserSkeleton(int gender, List<ClothModel> clothList) {
      String path;
      // Gender 1 selects boy/nan, and any other value, including 0, selects girl/nv.
      if(gender == 1) {
         path = "boy/nan";
      } else {
         path = "girl/nv";
      }

      SkeletonHelper helper = this.skeletonHelper;
      // All three assets share one base path; for gender 1 it is skeleton/chs/boy/nan with the
      // .atlas, .png and .skel extensions.
      FileHandle atlasFile = new FileHandle("skeleton/chs/" + path + ".atlas", Files.FileType.Internal);
      Intrinsics.checkNotNullExpressionValue(atlasFile, "Gdx.files.internal(\"skeleton/chs/${path}.atlas\")");
      FileHandle pngFile = new FileHandle("skeleton/chs/" + path + ".png", Files.FileType.Internal);
      Intrinsics.checkNotNullExpressionValue(pngFile, "Gdx.files.internal(\"skeleton/chs/${path}.png\")");
      FileHandle skelFile = new FileHandle("skeleton/chs/" + path + ".skel", Files.FileType.Internal);
      Intrinsics.checkNotNullExpressionValue(skelFile, "Gdx.files.internal(\"skeleton/chs/${path}.skel\")");
      SkeletonModel.Mode mode = SkeletonModel.Mode.BINARY;
      // The body is loaded first, so the outfit callback always works on this newly loaded model.
      helper.load(new SkeletonModel("小妹妹", atlasFile, pngFile, skelFile, mode));

      // Receives the loaded cloth data and applies it to the skeleton.
      final class ClothLoadedCallback extends Lambda implements Function4 {
         public ClothLoadedCallback() {
            super(4);
         }

         public final void onLoaded(List<ClothAttachment> sc, Set<String> ra, Set<String> ea, boolean forceUpdate) {
            Intrinsics.checkNotNullParameter(sc, "sc");
            Intrinsics.checkNotNullParameter(ra, "ra");
            Intrinsics.checkNotNullParameter(ea, "ea");
            // A callback with nothing to remove or wear, and no force flag, leaves the skeleton
            // untouched.
            if(sc.isEmpty() && ra.isEmpty() && ea.isEmpty() && !forceUpdate) {
               return;
            }

            // Slots in ra are removed before sc is worn, and the ea set is converted to a list for
            // wearClothes.
            DressContestRateActivity.this.getSkeletonHelper().removeClothes(CollectionsKt.toList(ra));
            DressContestRateActivity.this.getSkeletonHelper().wearClothes(sc, CollectionsKt.toList(ea));
         }

         @Override
         public Object invoke(Object first, Object second, Object third, Object fourth) {
            // Receives the untyped Function4 arguments, casts them for onLoaded, and returns Unit
            // as the function type requires.
            this.onLoaded((List)first, (Set)second, (Set)third, (Boolean)fourth);
            return Unit.INSTANCE;
         }
      }

      // Clothes load inside the activity's lifecycle scope, so the callback may run after this
      // method has returned.
      ClothUtil.INSTANCE.loadSkeletonClothes(LifecycleOwnerKt.getLifecycleScope(this), clothList, new ClothLoadedCallback());
   }
}
