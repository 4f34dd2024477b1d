/*
 * Displays one gallery image in a pop-up overlay with its uploader's user info, nickname and share
 * date, and lets the user select it, pick it singly or report it. The pop starts invisible.
 * showImage fills the views, sizes the image from the width and height query parameters of its
 * mid-size URL, and makes the pop visible; a tap on the container hides it again. Selection state
 * lives in the PhotoPickAdapter set through setPhotoPickProvider, which must be set before
 * showImage or any selection tap. setSelectMode decides which of the single-pick button and the
 * select area is shown.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage;

import java.util.Set;

import unnamed.ClickInvoker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PickModel;
import unnamed.PhotoPickAdapter;
import unnamed.ViewGalleryPreviewPopBinding;
import unnamed.ReportHelper;
import unnamed.Transformer;
import kotlin.Unit;
import unnamed.UserInfoManager;

public final class GalleryPreviewPop extends ConstraintLayout {

	public static final Companion Companion = new Companion(null);

	public int selectMode;

	public final void setPhotoPickProvider(PhotoPickAdapter photoPickProvider) {
		Intrinsics.checkNotNullParameter(photoPickProvider, "photoPickProvider");
		this.photoPickProvider = photoPickProvider;
	}

	public PhotoPickAdapter photoPickProvider;

	public GalleryImage galleryImage;

	/**
	 * Receives the shown image when the single-pick button is tapped; while it is null, because
	 * setSingleSelectListener has not been called, that tap does nothing.
	 */
	public Transformer<? super GalleryImage, Unit> singleSelectListener;


	public final ViewGalleryPreviewPopBinding binding;

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public GalleryPreviewPop(Context context, AttributeSet attr) {
		// Passes mask 4 to the defaults constructor: 4 & 2 is 0, so attr is kept, and 4 & 4 is
		// nonzero, so defStyleAttr becomes 0.
		this(context, attr, 0, 4, null);
	}

	public GalleryPreviewPop(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
		Intrinsics.checkNotNullParameter(context, "context");
		ViewGalleryPreviewPopBinding binding = ViewGalleryPreviewPopBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "ViewGalleryPreviewPopBin\u2026rom(context), this, true)");
		this.binding = binding;
		setVisibility(View.INVISIBLE);
		binding.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				if (ClickInvoker.onClick(it)) {
					return;
				}
				GalleryPreviewPop.this.setVisibility(View.INVISIBLE);
			}
		});
		binding.infoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				if (ClickInvoker.onClick(it)) {
					return;
				}
				// Toggles the shown image in the shared provider, then re-reads the provider so
				// the marker and order number match; with no image shown the tap does nothing.
				GalleryImage imageBean = GalleryPreviewPop.getGalleryImage(GalleryPreviewPop.this);
				if (imageBean != null) {
					getPhotoPickProvider(GalleryPreviewPop.this).toggleSelect(imageBean);
					refreshSelection(GalleryPreviewPop.this);
				}
			}
		});
		binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				Transformer transformer;
				if (ClickInvoker.onClick(it)) {
					return;
				}
				transformer = getSingleSelectListener(GalleryPreviewPop.this);
				if (transformer != null) {
					GalleryImage imageBean = getGalleryImage(GalleryPreviewPop.this);
					// An image must have been shown before this button is tapped, otherwise
					// checkNotNull throws; the listener's result is ignored.
					Intrinsics.checkNotNull(imageBean);
					Unit result = (Unit) transformer.transform(imageBean);
				}
			}
		});
		binding.primaryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				if (ClickInvoker.onClick(it)) {
					return;
				}
				ReportHelper reportHelper = ReportHelper.INSTANCE;
				GalleryImage galleryImageLocal = getGalleryImage(GalleryPreviewPop.this);
				Intrinsics.checkNotNull(galleryImageLocal);
				// Opens the report dialog for the shown image, with mask 4 leaving the third
				// parameter at its default; showImage hides this button for the current user's own
				// images.
				ReportHelper.showReportDialog$default(reportHelper, context, galleryImageLocal, null, 4, null);
			}
		});
	}

	public GalleryPreviewPop(Context context, AttributeSet attr, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// Bit 2 of mask replaces attr with null and bit 4 replaces defStyleAttr with 0 before
		// delegating to the three-argument constructor.
		this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public static final GalleryImage getGalleryImage(GalleryPreviewPop pop) {
		return pop.galleryImage;
	}

	public static final PhotoPickAdapter getPhotoPickProvider(GalleryPreviewPop pop) {
		PhotoPickAdapter provider = pop.photoPickProvider;
		if (provider == null) {
			Intrinsics.throwUninitializedPropertyAccessException("photoPickProvider");
		}
		return provider;
	}

	public static final Transformer getSingleSelectListener(GalleryPreviewPop pop) {
		return pop.singleSelectListener;
	}

	public static final void refreshSelection(GalleryPreviewPop pop) {
		pop.updateSelectState();
	}

	/**
	 * Requires both photoPickProvider and galleryImage: a missing provider throws
	 * UninitializedPropertyAccessException and a missing image throws from checkNotNull. A
	 * selected image gets a selected marker and its number from indexOfSelected as text. An
	 * unselected one clears the marker and hides the number as INVISIBLE, so its space is kept.
	 */
	public final void updateSelectState() {
		PhotoPickAdapter localProvider = photoPickProvider;
		if (localProvider == null) {
			Intrinsics.throwUninitializedPropertyAccessException("photoPickProvider");
		}
		Set<PickModel> selectedItems = localProvider.getSelectedItems();
		GalleryImage galleryImageLocal = galleryImage;
		Intrinsics.checkNotNull(galleryImageLocal);
		if (selectedItems.contains(galleryImageLocal)) {
			View view = binding.dividerView;
			Intrinsics.checkNotNullExpressionValue(view, "mBinding.viewSelect");
			view.setSelected(true);
			TextView titleText = binding.titleText;
			titleText.setVisibility(View.VISIBLE);
			PhotoPickAdapter photoPickProviderLocal = photoPickProvider;
			if (photoPickProviderLocal == null) {
				Intrinsics.throwUninitializedPropertyAccessException("photoPickProvider");
			}
			GalleryImage galleryImageLocal2 = galleryImage;
			Intrinsics.checkNotNull(galleryImageLocal2);
			titleText.setText(String.valueOf(photoPickProviderLocal.indexOfSelected(galleryImageLocal2)));
			Intrinsics.checkNotNullExpressionValue(titleText, "mBinding.tvSelectNum.app\u2026.toString()\n            }");
		} else {
			View view = binding.dividerView;
			Intrinsics.checkNotNullExpressionValue(view, "mBinding.viewSelect");
			view.setSelected(false);
			TextView titleText = binding.titleText;
			Intrinsics.checkNotNullExpressionValue(titleText, "mBinding.tvSelectNum");
			titleText.setVisibility(View.INVISIBLE);
		}
	}

	public final void setSingleSelectListener(Transformer<? super GalleryImage, Unit> singleClickListener) {
		Intrinsics.checkNotNullParameter(singleClickListener, "singleClickListener");
		this.singleSelectListener = singleClickListener;
	}

	public final void showImage(GalleryImage galleryImage) {
		Intrinsics.checkNotNullParameter(galleryImage, "galleryImage");
		this.galleryImage = galleryImage;
		updateSelectState();
		// Reads width and height from the URL query. A non-numeric value makes Integer.parseInt
		// throw, and if either value is missing the layout size is left unchanged.
		Uri uri = Uri.parse(galleryImage.getMidUrl());
		String queryWidth = uri.getQueryParameter("width");
		Integer intWidth = null;
		Integer intOrNull = queryWidth != null ? Integer.parseInt(queryWidth) : null;
		String queryHeight = uri.getQueryParameter("height");
		if (queryHeight != null) {
			intWidth = Integer.parseInt(queryHeight);
		}

		if (intOrNull != null && intWidth != null) {
			// ratio is width over height; a height of 0 gives infinity, which takes the square
			// branch.
			float ratio = intOrNull.intValue() / (float) intWidth.intValue();
			ImageView imageView = binding.leftImage;
			Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivImage");
			ViewGroup.LayoutParams lp = imageView.getLayoutParams();
			int realW = DensityUtils.dpToPx(332.0f);
			lp.width = realW;
			// Width is fixed at 332dp. Images with ratio of at least 1 get a 332dp square box.
			// Ratios from 0.73777777 up to 1 keep the aspect, e.g. 800×1000 gives ratio 0.8 and
			// height realW / 0.8, about 415dp. Narrower images are capped at 450dp, which is also
			// where the middle branch ends, since 332 / 0.73777777 ≈ 450.
			lp.height = (ratio >= 1.0f ? DensityUtils.dpToPx(332.0f) : (ratio >= 0.73777777f ? (int) (realW / ratio) : DensityUtils.dpToPx(450.0f)));
		}
		ImageLoader.with(getContext()).load(galleryImage.getMidUrl()).into(binding.leftImage);
		binding.avatarView.setUserInfo(galleryImage.getUserInfo());
		TextView textView = binding.levelText;
		Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvName");
		textView.setText(galleryImage.getUserInfo().nickName);
		TextView dateText = binding.nameText;
		Intrinsics.checkNotNullExpressionValue(dateText, "mBinding.tvDatetime");
		dateText.setText(galleryImage.getShareDate());
		setVisibility(View.VISIBLE);
		View primaryButton = binding.primaryButton;
		Intrinsics.checkNotNullExpressionValue(primaryButton, "mBinding.btnReport");
		UserInfoManager userManager = UserInfoManager.instance;
		String uid = galleryImage.getUserInfo().getUid();
		Intrinsics.checkNotNullExpressionValue(uid, "galleryImage.userInfo.getUid()");
		// The report button is shown only for images whose uploader is not the current user.
		if (!userManager.isCurrentUser(uid)) {
			primaryButton.setVisibility(View.VISIBLE);
		} else {
			primaryButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Mode 1 shows the single-pick button and hides the select area, mode 2 does the reverse, and
	 * mode 0 hides both; any other value is only stored and leaves the views as they were.
	 */
	public final void setSelectMode(int selectMode) {
		this.selectMode = selectMode;
		if (selectMode != 0) {
			if (selectMode != 1) {
				if (selectMode != 2) {
					return;
				}
				RelativeLayout secondaryButton = binding.secondaryButton;
				Intrinsics.checkNotNullExpressionValue(secondaryButton, "mBinding.btnSingleSelect");
				secondaryButton.setVisibility(View.INVISIBLE);
				ViewGroup infoLayout = binding.infoLayout;
				Intrinsics.checkNotNullExpressionValue(infoLayout, "mBinding.clSelect");
				infoLayout.setVisibility(View.VISIBLE);
				return;
			}
			RelativeLayout singleSelectButton = binding.secondaryButton;
			Intrinsics.checkNotNullExpressionValue(singleSelectButton, "mBinding.btnSingleSelect");
			singleSelectButton.setVisibility(View.VISIBLE);
		} else {
			RelativeLayout singleSelectButton = binding.secondaryButton;
			Intrinsics.checkNotNullExpressionValue(singleSelectButton, "mBinding.btnSingleSelect");
			singleSelectButton.setVisibility(View.INVISIBLE);
		}
		ViewGroup view = binding.infoLayout;
		Intrinsics.checkNotNullExpressionValue(view, "mBinding.clSelect");
		view.setVisibility(View.INVISIBLE);
	}
}
