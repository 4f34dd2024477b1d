/*
 * Lets the user choose between two genders and saves the choice. The choice is kept in the gender
 * field, where 1 marks the boy option and 0 the girl option, and it is seeded from the user info
 * live data. If the choice equals the stored gender, no request is made. Otherwise setChsGender is
 * called, and its reply carries the wardrobe data for the new gender. That data is copied into
 * UserInfoManager, ClothUtil and ClothManager before the main screen opens. Both paths post
 * RegisterAwardEvent, set RESULT_OK and start TabActivity.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.userPage.ClothModel;
import com.ralrelio.component.base.model.userPage.SkeletonInfo;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.controller.main.TabActivity;
import com.ralrelio.xiaodupi.model.event.ChangeGenderEvent;
import com.ralrelio.xiaodupi.model.event.RegisterAwardEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import unnamed.ClothManager;
import unnamed.ClothUtil;
import unnamed.ClothServerUtils;
import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.PreferenceHelper;
import unnamed.ApiServiceProvider;
import unnamed.ChsApi;
import unnamed.RxRequestKt;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import unnamed.SwitchGenderBinding;
import unnamed.UserInfoManager;

public final class SwitchGenderActivity
        extends BaseBindingActivity {
    /**
     * The view binding is created by SwitchGenderBindingFactory on the first createBinding call.
     * LazyThreadSafetyMode.NONE means no locking, so it is only meant to be touched from one
     * thread.
     */
    public final Lazy binding;
    /**
     * The current selection, 1 for the boy option and 0 for the girl option. updateSelectionState
     * turns it into the two buttons' selected states.
     */
    public int gender;

    @Override
    public boolean useLightStatusBar() {
        return true;
    }

    @Override
    public SwitchGenderBinding getMBinding() {
        return createBinding();
    }

    public SwitchGenderBinding createBinding() {
        return (SwitchGenderBinding) binding.getValue();
    }

    public final void initViews() {
        createBinding().backButton.setOnClickListener((new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                } else {
                    finish();
                }
            }
        }));
        ArrayList<View> views = new ArrayList<>();
        views.add(createBinding().backButton);
        views.add(createBinding().titleLayout);
        fitStatusBarViews(views);
        // checkNotNull throws if the live data holds no user yet, so this screen assumes the
        // profile is already loaded.
        Object object = UserInfoManager.instance.getUserInfoLiveData().getValue();
        Intrinsics.checkNotNull(object);
        this.gender = ((UserInfo) object).gender;
        this.updateSelectionState();
        this.createBinding().saveButton.setOnClickListener((new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                } else {
                    saveGender();
                }
            }
        }));
        // The same listener serves both the boy label and the boy button, and the second listener
        // below does the same for the girl side. A tap only changes the local selection; nothing
        // is saved until the save button is pressed.
        OnClickListener viewClick = (new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                } else {
                    gender = 1;
                    updateSelectionState();
                }
            }
        });
        this.createBinding().boyLabel.setOnClickListener(viewClick);
        this.createBinding().btnBoy.setOnClickListener(viewClick);
        viewClick = (new OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                } else {
                    gender = 0;
                    updateSelectionState();
                }
            }
        });
        this.createBinding().girlLabel.setOnClickListener(viewClick);
        this.createBinding().btnGirl.setOnClickListener(viewClick);
    }

    public final void saveGender() {
        UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        // A null userInfo never takes this shortcut, so a request is always sent in that case.
        if (userInfo != null && userInfo.gender == this.gender) {
            // A new account's register award (if any) follows its gender choice on the main screen.
            EventBus.getDefault().post(new RegisterAwardEvent());
            this.setResult(RESULT_OK);
            this.finish();
            this.startActivity((new Intent(this, TabActivity.class)));
        } else {
            // The observer is tied to the activity lifecycle. The request's result is handled only
            // in onSuccess, and no failure path is shown here.
            RxRequestKt.request(
                    ApiServiceProvider.INSTANCE.getService(ChsApi.class).setChsGender(this.gender),
                    new BaseResponseObserver<JSONObject>(this.getLifecycle()) {
                        @Override
                        public void onSuccess(JSONObject response) {
                            Gson jsonUtil = JsonUtils.getInstance();
                            String json = response.toString();
                            // The JSONObject is turned back into text so that Gson can map its
                            // snake_case keys onto SwitchGenderResponse.
                            SwitchGenderResponse resp = jsonUtil.fromJson(json, SwitchGenderResponse.class);

                            // This marks that the current user has chosen a gender, with one key
                            // per user id; for example, user 42 gets "isSelectedGender42".
                            PreferenceHelper.writeValue(SwitchGenderActivity.this, "isSelectedGender" + UserInfoManager.instance.getUserId(), true);
                            UserInfoManager.instance.setGender(SwitchGenderActivity.this.gender);
                            // The reply carries the wardrobe for the new gender. Both UserManager
                            // and ClothUtil are updated, so the two stay in step.
                            UserInfoManager.instance.setWardrobeKinds(resp.getWardrobeKinds());
                            UserInfoManager.instance.setSuitNumber(resp.getSuitNumber());
                            UserInfoManager.instance.setClothCount(resp.getClothCount());
                            UserInfoManager.instance.setSkeletonInfo(resp.getSkeletonInfo());
                            ClothUtil.INSTANCE.updateKinds(resp.getWardrobeKinds());
                            // The event carries true when the boy option was saved and false
                            // otherwise.
                            EventBus.getDefault().post(
                                    new ChangeGenderEvent(SwitchGenderActivity.this.gender == 1));

                            ClothManager.INSTANCE.updateClothes(resp.getClothList());
                            EventBus.getDefault().post(new RegisterAwardEvent());
                            SwitchGenderActivity.this.setResult(RESULT_OK);
                            SwitchGenderActivity.this.finish();
                            SwitchGenderActivity.this.startActivity((new Intent(SwitchGenderActivity.this, TabActivity.class)));
                            // ClothServerUtils is reset after the new clothes are stored and the
                            // main screen has been started.
                            ClothServerUtils.INSTANCE.reset();
                        }
                    }
            );
        }

    }

    /**
     * Only gender 1 selects the boy button and only 0 selects the girl button. Any other value
     * leaves both unselected.
     */
    public final void updateSelectionState() {
        RelativeLayout button = this.createBinding().btnBoy;
        boolean girlSelected = false;
        button.setSelected(this.gender == 1);
        button = this.createBinding().btnGirl;
        if (this.gender == 0) {
            girlSelected = true;
        }

        button.setSelected(girlSelected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
    }

    /**
     * Inflation is deferred until the first createBinding call rather than happening at
     * construction.
     */
    public SwitchGenderActivity() {
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SwitchGenderBindingFactory(this));

    }


    /**
     * This is the Gson model for the gender reply. Missing int fields stay 0, and missing object
     * fields stay null, which are then passed on to the managers as they are.
     */
    public static final class SwitchGenderResponse {
        @SerializedName(

                value = "wardrobe_kinds"
        )
        private Map<String, String> wardrobeKinds;
        @SerializedName(
                value = "skeleton_info"
        )
        private SkeletonInfo skeletonInfo;
        @SerializedName(
                value = "cloth_list"
        )
        private List<ClothModel> clothList;
        @SerializedName(
                value = "suit_number"
        )
        private int suitNumber;
        @SerializedName(
                value = "cloth_count"
        )
        private int clothCount;

        public final int getClothCount() {
            return this.clothCount;
        }

        public final List<ClothModel> getClothList() {
            return this.clothList;
        }

        public final SkeletonInfo getSkeletonInfo() {
            return this.skeletonInfo;
        }

        public final int getSuitNumber() {
            return this.suitNumber;
        }

        public final Map<String, String> getWardrobeKinds() {
            return this.wardrobeKinds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof SwitchGenderResponse) {
                    if (Intrinsics.areEqual(this.wardrobeKinds, ((SwitchGenderResponse) other).wardrobeKinds) && Intrinsics.areEqual(this.skeletonInfo, ((SwitchGenderResponse) other).skeletonInfo) && Intrinsics.areEqual(this.clothList, ((SwitchGenderResponse) other).clothList) && this.suitNumber == ((SwitchGenderResponse) other).suitNumber && this.clothCount == ((SwitchGenderResponse) other).clothCount) {
                        return true;
                    }
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // The usual multiply-by-31 combination over all five fields, with null fields counting
            // as 0. It matches equals, so equal replies hash alike.
            Map kinds = this.wardrobeKinds;
            int clothListHash = 0;
            int kindsPart = (kinds != null ? kinds.hashCode() : 0) * 31;
            SkeletonInfo skeleton = this.skeletonInfo;
            int skeletonPart = (kindsPart + (skeleton != null ? skeleton.hashCode() : 0)) * 31;
            List clothes = this.clothList;
            if (clothes != null) {
                clothListHash = clothes.hashCode();
            }

            return ((skeletonPart + clothListHash) * 31 + this.suitNumber) * 31 + this.clothCount;
        }

        @Override
        public String toString() {
            return "SwitchGender(wardrobeKinds=" + wardrobeKinds + ", skeletonInfo=" + skeletonInfo + ", clothList=" + clothList + ", suitNUmber=" + suitNumber + ", clothCount=" + clothCount + ")";
        }


    }
}
