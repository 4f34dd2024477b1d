/*
 * Test screen that plays a gift Lottie animation, shows a four-column grid of images, and
 * downloads a tapped image into the animation as a replacement. onCreate plays the first animation
 * and fills the adapter with eight image URLs. It also wires a button that plays the alternate
 * animation and wires image taps to GiftAnimationCache. The binding is inflated once through a
 * lazy and reused by every createBinding call. The adapter is set in onCreate and read back
 * through static accessors that the anonymous listeners use.
 */
package com.ralrelio.xiaodupi.controller.main;

import com.ralrelio.xiaodupi.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.GiftAnimationCache;
import unnamed.GiftPanelBinding;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.ClickInvoker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.ViewBindingActivity;

@Route(
   path = "/chs/TestLottieActivity"
)
public final class TestLottieActivity extends ViewBindingActivity {
   public TestLottieActivity.ImageAdapter adapter;
   /**
    * Cycles through 0, 1 and 2 and selects which replaceable image slot the next tap fills.
    */
   public int imageIndex;
   public final String lottieUrl;
   public final String alternateLottieUrl;
   public final Lazy binding;

   public TestLottieActivity() {
      this.lottieUrl = "http://assets.example/file/2019/06/20/1561027443788790.zip";
      this.alternateLottieUrl = "http://assets.example/file/2019/10/21/1571650297570664.zip";
      // NONE mode does no locking, so the binding must only be read from one thread, here the main
      // thread.
      this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInitializer(this));
   }

   public static final int getImageIndex(TestLottieActivity activity) {
      return activity.imageIndex;
   }

   public static final void setImageIndex(TestLottieActivity activity, int imageIndex) {
      activity.imageIndex = imageIndex;
   }

   /**
    * Throws if called before onCreate assigns the adapter, in the same way as reading an
    * uninitialized late-initialized property.
    */
   public static final TestLottieActivity.ImageAdapter getAdapter(TestLottieActivity activity) {
      TestLottieActivity.ImageAdapter imageAdapter = activity.adapter;
      if(imageAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      return imageAdapter;
   }

   public static final String getLottieUrl(TestLottieActivity activity) {
      return activity.lottieUrl;
   }

   public static final String getAlternateLottieUrl(TestLottieActivity activity) {
      return activity.alternateLottieUrl;
   }

   @Override
   public GiftPanelBinding createBinding() {
      return (GiftPanelBinding)this.binding.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Plays the primary Lottie archive as soon as the view exists.
      this.createBinding().animationView.showGiftWithLottie("http://assets.example/s/2019/06/20/1561017749597452.png", this.lottieUrl, 0, Boolean.FALSE);
      this.adapter = new TestLottieActivity.ImageAdapter();
      RecyclerView recyclerView = this.createBinding().rvTest;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvTest");
      // Four columns, so the eight images fill two rows.
      recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
      recyclerView = this.createBinding().rvTest;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvTest");
      TestLottieActivity.ImageAdapter imageAdapter = this.adapter;
      if(imageAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      recyclerView.setAdapter(imageAdapter);
      // Eight image URLs. The index of each URL in this list is the position passed to the
      // child-click listener.
      List list = new ArrayList<>();
      list.add("https://s6.jpg.cm/2021/12/21/LUG3st.png");
      list.add("https://s6.jpg.cm/2021/12/21/LUGChR.png");
      list.add("https://s6.jpg.cm/2021/12/21/LUGhWz.png");
      list.add("https://s6.jpg.cm/2021/12/21/LUGjJu.png");
      list.add("https://s6.jpg.cm/2021/12/21/LUGyzG.png");
     list.add("https://s6.jpg.cm/2021/12/21/LUGTG4.png");
      list.add("https://s6.jpg.cm/2021/12/21/LUGacX.png");
      list.add("https://s3.bmp.ovh/imgs/2021/12/4076bb61f507f118.png");
      imageAdapter = this.adapter;
      if(imageAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      imageAdapter.setList(list);
      this.createBinding().btnSwitch.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The animation is switched only when ClickInvoker.onClick returns false.
            if(!ClickInvoker.onClick(view)) {
               TestLottieActivity.this.createBinding().animationView.showGiftWithLottie("http://assets.example/s/2019/10/21/1571650298442094.png", TestLottieActivity.getAlternateLottieUrl(TestLottieActivity.this), 0, Boolean.FALSE);
            }

         }
      });
      imageAdapter = this.adapter;
      if(imageAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      // Child clicks are reported only for registered view ids, so this registration is what lets
      // image taps reach the listener below.
      imageAdapter.addChildClickViewIds(R.id.iv_image);
      imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
         @Override
         public final void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int i) {
            if(!ClickInvoker.tryBrvahChildClick(baseAdapter, view, i)) {
               Intrinsics.checkNotNullParameter(baseAdapter, "<anonymous parameter 0>");
               Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
            // The clicked image URL replaces slot imageIndex+5 of the primary animation. With
            // imageIndex 0 the file is img_5.png under key image_5, then img_6.png/image_6, then
            // img_7.png/image_7, before wrapping back.
            GiftAnimationCache.getInstance().downloadGift(TestLottieActivity.this, TestLottieActivity.getAdapter(TestLottieActivity.this).getData().get(i), TestLottieActivity.getLottieUrl(TestLottieActivity.this), "img_" + (TestLottieActivity.getImageIndex(TestLottieActivity.this) + 5) + ".png", "image_" + (TestLottieActivity.getImageIndex(TestLottieActivity.this) + 5), TestLottieActivity.this.createBinding().animationView);
               // cycle through the three replaceable images
               TestLottieActivity activity = TestLottieActivity.this;
               // Modulo 3 keeps the slot number within 5 to 7.
               TestLottieActivity.setImageIndex(activity, (TestLottieActivity.getImageIndex(activity) + 1) % 3);
            }

         }
      });
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The binding is cached by the lazy, so this cancels the same view's animation without
      // inflating again.
      this.createBinding().animationView.resumeAnimation();
   }

   /**
    * Binds each URL string to the iv_image view of item_image. The adapter starts empty and is
    * filled by setList in onCreate.
    */
   public static final class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
      public ImageAdapter() {
         super(R.layout.item_image, (List)null);
      }

      @Override
      public void convert(BaseViewHolder holder, String item) {
         Intrinsics.checkNotNullParameter(holder, "holder");
         Intrinsics.checkNotNullParameter(item, "item");
         ImageLoader.with(this.getContext()).load(item).into((ImageView)holder.getView(R.id.iv_image));
      }
   }
}
