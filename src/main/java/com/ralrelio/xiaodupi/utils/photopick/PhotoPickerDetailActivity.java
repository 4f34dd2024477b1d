/*
 * A full-screen pager for browsing photos one at a time, toggling them into a selection and
 * returning that selection to the caller. onCreate reads the starting selection, the limit and the
 * modes from intent extras, then calls loadAlbums. 50 ms later loadAlbums loads the albums, builds
 * a combined album, picks the one at albumIndex and sets up the pager. selectedPhotos is shared by
 * the check button, the confirm button and the page indicator. Both confirm and back return it in
 * the result intent together with the original-picture flag.
 */
package com.ralrelio.xiaodupi.utils.photopick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.picker.Album;
import com.ralrelio.xiaodupi.model.picker.Photo;
import com.ralrelio.xiaodupi.view.widget.DPViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppBaseActivity;
import unnamed.FileProviderHelper;
import unnamed.FileSizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.ClickInvoker;
import unnamed.ToastHelper;
import unnamed.BitmapUtils2;

public class PhotoPickerDetailActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * The current album's photos shown by the pager. The list stays empty until the delayed task
     * in loadAlbums replaces it.
     */
    public List<Photo> photos;
    /**
     * An index into the album list, where 0 is the combined album that loadAlbums puts at the
     * front.
     */
    public int albumIndex = 0;

    public DPViewPager viewPager;
    public PhotoPagerAdapter adapter;
    public TextView pageIndicator;
    public Button confirmButton;
    public View checkIndicator;

    /**
     * A LinkedHashSet, so duplicates are dropped and selection order is kept in the result.
     */
    public Set<Photo> selectedPhotos;

    @BindView(R.id.Fi)
    public LinearLayout originCheckBtn;

    @BindView(R.id.Gi)
    public ImageView originCheckIV;

    /**
     * The upper bound on the selection size, from the maxNum extra. Its default of 0 refuses every
     * new selection.
     */
    public int maxNum;
    /**
     * inJointMode or addEmoticons turns on the aspect-ratio check when a photo is selected.
     * addEmoticons also turns on the GIF size check.
     */
    public boolean inJointMode;

    public boolean addEmoticons;
    /**
     * Passed to FileProviderHelper.loadAlbums when the albums are loaded.
     */
    public boolean returnGif = false;

    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selPhotos", new ArrayList<Photo>(selectedPhotos));
        intent.putExtra("isSelectOriginPic", originCheckIV.isSelected());
        // Back returns the selection too, but with RESULT_CANCELED, so the caller can tell it
        // apart from confirm.
        setResult(RESULT_CANCELED, intent);
        super.onBackClick();
    }

    /**
     * Only GIFs added as emoticons are checked; one is rejected with a toast when
     * FileSizeUtils.getPathSize(gifPath, 3) reports more than 1.0.
     */
    public final boolean checkGifSize(Photo photo) {
        if (addEmoticons && photo.path.endsWith(".gif")) {
            // The photo path is parsed as a Uri, and only its path part is measured.
            String gifPath = Uri.parse(photo.path).getPath();
            double size = FileSizeUtils.getPathSize(gifPath, 3);
            if (size > 1.0) {
                ToastHelper.INSTANCE.showToast(PhotoPickerDetailActivity.this, getString(R.string.H4));
                return false;
            }
        }
        return true;
    }

    public final void setupViewPager() {
        // The starting page comes from the index extra and indexes into photos, so it must fall
        // within the chosen album.
        int index = getIntent().getIntExtra("index", 0);

        viewPager = (DPViewPager) findViewById(R.id.TB);
        viewPager.setPageMargin(10);
        adapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // The activity is the page listener, and it refreshes the indicator in
        // onPageScrollStateChanged.
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(index);

        // INVISIBLE rather than GONE keeps the button's space in the layout when original-picture
        // selection is not offered.
        originCheckBtn.setVisibility(getIntent().getBooleanExtra("canSelectOriginPic", false) ? View.VISIBLE : View.INVISIBLE);
        originCheckIV.setSelected(getIntent().getBooleanExtra("isSelectOriginPic", false));
    }

    public final void loadAlbums() {
        // The Handler belongs to the thread that calls this, which is the main thread from
        // onCreate. The work therefore runs on the UI thread about 50 ms after onCreate returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取所有相册
                List<Album> searchedAlbums = FileProviderHelper.loadAlbums(getContentResolver(), returnGif);

                //创建相册表示全部相册动态名称
                Album album = new Album();
                album.name = getString(R.string.u);
                for (Album a : searchedAlbums)
                    album.photos.addAll(a.photos);

                //数据集排序
                Photo[] sortedPhotos = album.photos.toArray(new Photo[album.photos.size()]);
                // The sort uses Photo's natural ordering, and the reverse below then puts the
                // greatest first.
                Arrays.sort(sortedPhotos);
                album.photos = new ArrayList<>(Arrays.asList(sortedPhotos));
                //倒序排列
                Collections.reverse(album.photos);

                //全部相册放到相册列表的第一项
                searchedAlbums.add(0, album);

                //设置当前显示相册
                photos = new ArrayList<Photo>(searchedAlbums.get(albumIndex).photos);

                // The pager is built only now, after photos is filled. updatePageIndicator reads
                // photos at the current item and needs a non-empty list.
                setupViewPager();
                updatePageIndicator();
                updateConfirmButton();
            }
        }, 50);
    }

    public final void updateConfirmButton() {
        // With 2 of 9 chosen the label is the base text followed by (2/9). With none chosen it is
        // the base text alone.
        if (selectedPhotos.size() > 0) {
            confirmButton.setText(getString(R.string.P1) + "(" + selectedPhotos.size() + "/" + maxNum + ")");
        } else {
            confirmButton.setText(getString(R.string.P1));
        }
    }

    public final void updatePageIndicator() {
        int currPageIndex = viewPager.getCurrentItem();
        // The position shown is one-based, so the first of 12 photos reads 1/12. The check mark
        // then follows whether the current photo is in selectedPhotos.
        pageIndicator.setText(currPageIndex + 1 + "/" + photos.size());

        Photo photo = photos.get(currPageIndex);
        checkIndicator.setSelected(selectedPhotos.contains(photo));
    }

    @OnClick(R.id.Fi)
    public void clickCheck() {
        // This toggles the original-picture flag. Turning it on also runs onClick on the check
        // indicator when the current photo is not yet checked, so that photo is selected if the
        // checks allow.
        originCheckIV.setSelected(!originCheckIV.isSelected());
        if (originCheckIV.isSelected() && !checkIndicator.isSelected()) {
            onClick(checkIndicator);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickInvoker.onClick(v))//防误点击
            return;
        super.onClick(v);

        // R.id.S3 is the check indicator. Selecting runs the checks below in order, while
        // deselecting skips them all.
        if (v.getId() == R.id.S3) {
            int currPageIndex = viewPager.getCurrentItem();
            Photo photo = photos.get(currPageIndex);

            if (!v.isSelected()) {
                // A full selection is refused. With maxNum 9 and 9 chosen, 9 < 10 holds and the
                // limit toast is shown.
                if (maxNum < selectedPhotos.size() + 1) {
                    ToastHelper.INSTANCE.showToast(PhotoPickerDetailActivity.this, getString(R.string.P8));
                    return;
                }
                if (!checkGifSize(photo)) return;
                // The photo's size is read from the adapter's current drawable. Without a loaded
                // image the photo cannot be measured, so it is refused.
                if (adapter.getCurrentDrawable() == null) {
                    ToastHelper.INSTANCE.showToast(PhotoPickerDetailActivity.this, getString(R.string.N8));
                    return;
                }
                float width = adapter.getCurrentDrawable().getBounds().width();
                float height = adapter.getCurrentDrawable().getBounds().height();
                // The measured size is stored on the Photo before the ratio check, so it stays set
                // even if that check refuses the photo.
                photo.setWidth(width);
                photo.setHeight(height);
                if (inJointMode || addEmoticons) {
                    float whRatio = width / height;
                    float hwRatio = height / width;
                    float maxAspectRatio = BitmapUtils2.scale;
                    // Either ratio above BitmapUtils2.scale refuses the photo. If scale were 3, a
                    // 4000 by 1000 image would give 4.0 and be rejected.
                    if (whRatio > maxAspectRatio || hwRatio > maxAspectRatio) {
                        ToastHelper.INSTANCE.showToast(PhotoPickerDetailActivity.this, SampleApplicationLike.getAppContext().getString(R.string.E4));
                        return;
                    }
                }
            }

            // This toggles checkIndicator, which is the same view as v in this branch because both
            // come from R.id.S3.
            checkIndicator.setSelected(!checkIndicator.isSelected());
            if (checkIndicator.isSelected()) {
                selectedPhotos.add(photo);
            } else {
                selectedPhotos.remove(photo);
            }
            updateConfirmButton();
        } else if (v.getId() == R.id.Z6) {
            // R.id.Z6 is the confirm button. With nothing chosen it adds the photo on screen, so
            // confirm returns at least that photo.
            if (selectedPhotos.size() == 0) {
                int currPageIndex = viewPager.getCurrentItem();
                selectedPhotos.add(photos.get(currPageIndex));
            }

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selPhotos", new ArrayList<Photo>(selectedPhotos));
            intent.putExtra("isSelectOriginPic", originCheckIV.isSelected());
            // Sets RESULT_OK with the same extras that onBackClick sends.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z0);
        // ButterKnife.bind fills originCheckBtn and originCheckIV and hooks up clickCheck, so it
        // must run after setContentView.
        ButterKnife.bind(this);

        View statusBar = findViewById(R.id.QA);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // The QA placeholder gets the status bar's height so the content below it starts under the
        // bar.
        lp.height = statusBarHeight;
        statusBar.setLayoutParams(lp);

        findViewById(R.id.rr).setBackgroundColor(getResources().getColor(R.color.t));
        pageIndicator = (TextView) findViewById(R.id.tr);
        confirmButton = (Button) findViewById(R.id.Z6);
        checkIndicator = findViewById(R.id.S3);
        checkIndicator.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(this);
        checkIndicator.setOnClickListener(this);

        photos = new ArrayList<>();

        ArrayList<Photo> selPhotos = getIntent().getParcelableArrayListExtra("selPhotos");
        // The selPhotos extra must be present, because building a LinkedHashSet from null throws
        // NullPointerException.
        selectedPhotos = new LinkedHashSet<>(selPhotos);
        // maxNum, the mode flags and albumIndex all fall back to their defaults when the extras
        // are absent.
        maxNum = getIntent().getIntExtra("maxNum", 0);
        inJointMode = getIntent().getBooleanExtra("inJointMode", false);
        addEmoticons = getIntent().getBooleanExtra("isAddEmticons", false);
        returnGif = getIntent().getBooleanExtra("ReturnGif", false);
        albumIndex = getIntent().getIntExtra("albumIndex", 0);

        // This call must stay last, since the delayed task reads albumIndex, returnGif and the
        // views set above.
        loadAlbums();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The indicator refreshes on every scroll-state change instead of in onPageSelected, which
        // is empty.
        updatePageIndicator();
    }

    /**
     * The adapter reads the outer activity's photos field directly, so its count and image urls
     * follow whatever list the activity holds. Each page uses layout c9, and the image url is the
     * photo's path.
     */
    public class PhotoPagerAdapter extends unnamed.PhotoPagerAdapter {
        public PhotoPagerAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public int getLayoutId() {
            return R.layout.c9;
        }

        @Override
        public String getImageUrl(int position) {
            Photo photo = photos.get(position);
            return photo.path;
        }

        @Override
        public int getCount() {
            return photos.size();
        }
    }
}
