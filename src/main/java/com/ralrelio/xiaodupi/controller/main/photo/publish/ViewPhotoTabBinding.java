package com.ralrelio.xiaodupi.controller.main.photo.publish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.R;

/**
 * View binding for layout/view_photo_tab.xml: its root and one field per view with an id.
 */
public final class ViewPhotoTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View dividerView;

    public final TextView titleView;

    public final ImageView imageView;

    public final View viewLine;

    public final TextView tvText;

    public final View redDot;

    private ViewPhotoTabBinding(LinearLayout rootView, View dividerView, TextView titleView, ImageView imageView, View viewLine, TextView tvText, View redDot) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.viewLine = viewLine;
        this.tvText = tvText;
        this.redDot = redDot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewPhotoTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPhotoTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_photo_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPhotoTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.red_dot;
            View redDot = rootView.findViewById(id);
            if (redDot == null) {
                break missingId;
            }
            return new ViewPhotoTabBinding((LinearLayout) rootView, dividerView, titleView, imageView, viewLine, tvText, redDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
