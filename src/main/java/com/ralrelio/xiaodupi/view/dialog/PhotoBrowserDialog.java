/*
 * Shows a list of image URLs in a ViewPager, starting at startIndex. The inner PhotoPagerAdapter
 * reads the outer dialog's photos and placeholderDrawable, and closes the dialog on a page click
 * unless ClickInvoker takes it. onCreate builds the adapter, stores each page's load result in
 * checkedStates, attaches an empty page-change listener, and hides the page control and the extra
 * view.
 */
package com.ralrelio.xiaodupi.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.PageControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogPhotoBrowserBinding;
import kotlin.jvm.functions.Function1;

public class PhotoBrowserDialog extends BaseBindingDialog<DialogPhotoBrowserBinding> {

  public ArrayList<String> photos;
  public int startIndex;
  public PageControl pageControl;
  public Drawable placeholderDrawable;
  public PhotoPagerAdapter adapter;
  /**
   * Keyed by page index and filled by the adapter's OnPageLoadListener. Loading the same page
   * again overwrites its earlier entry.
   */
  public Map<Integer, Boolean> checkedStates = new HashMap<>();
  public Context context;

  public PhotoBrowserDialog(Context context, ArrayList<String> photos, int startIndex) {
    this(context, photos, startIndex, true);
  }

  public PhotoBrowserDialog(Context context, ArrayList<String> photos, int startIndex,
      boolean isDeletable) {
    super(context, R.style.c);
    this.photos = photos;
    this.startIndex = startIndex;
    this.context = context;
  }

  @Override
  public Function1<LayoutInflater, DialogPhotoBrowserBinding> getBindingFactory() {
    return DialogPhotoBrowserBinding::inflate;
  }

  public class PhotoPagerAdapter extends unnamed.PhotoPagerAdapter {

    public PhotoPagerAdapter(Context context) {
      super(context);
    }

    @Override
    public int getLayoutId() {
      return R.layout.d9;
    }

    @Override
    public Drawable getPlaceholder() {
      return placeholderDrawable;
    }

    @Override
    public String getImageUrl(int position) {
      // Positions come from the pager, which stays within getCount, so the index is always inside
      // photos.
      return photos.get(position);
    }

    @Override
    public int getCount() {
      // photos must be non-null by the time onCreate sets the adapter, or the pager's count query
      // fails.
      return photos.size();
    }

    @Override
    public void onClick(View view) {
      if (ClickInvoker.onClick(view)) {
        return;
      }
      dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    adapter = new PhotoPagerAdapter(context);
    adapter.setListener(new unnamed.PhotoPagerAdapter.OnPageLoadListener() {
      @Override
      public void onPageLoaded(int index, boolean isChecked) {
        checkedStates.put(index, isChecked);
      }
    });
    getBinding().viewPager.setAdapter(adapter);
    // ViewPager clamps the index to the adapter range, so a startIndex of 10 with three photos
    // opens on page 2.
    getBinding().viewPager.setCurrentItem(startIndex);
    getBinding().viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // INVISIBLE hides the page control but keeps its space in the layout, unlike the GONE used for
    // extraView.
    pageControl = findViewById(R.id.Li);
    pageControl.setVisibility(View.INVISIBLE);

    getBinding().extraView.setVisibility(View.GONE);
  }
}
