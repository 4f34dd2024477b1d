/*
 * Holds typed references to the upload_picture layout's LinearLayout root, a DPButton for upload,
 * a ScaleButton for back, a BannerLayout and a MagicIndicator. inflate builds the layout and hands
 * the root to bind. bind resolves the four views by id in order, returning a binding only when all
 * are found, and otherwise throws naming the first missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.recyclerbanner.BannerLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/upload_picture.xml: its root and one field per view with an id.
 */
public final class UploadPictureBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final DPButton uploadBtn;

    public final ScaleButton btnBack;

    public final BannerLayout bannerLayout;

    public final MagicIndicator miIndicator;

    private UploadPictureBinding(LinearLayout rootView, DPButton uploadBtn, ScaleButton btnBack, BannerLayout bannerLayout, MagicIndicator miIndicator) {
        this.rootView = rootView;
        this.uploadBtn = uploadBtn;
        this.btnBack = btnBack;
        this.bannerLayout = bannerLayout;
        this.miIndicator = miIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UploadPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UploadPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root while still letting it build layout
        // params from the parent. The addView below attaches it on request, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.upload_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UploadPictureBinding bind(View rootView) {
        int id;
        // Each id is stored before its search, so when a view is missing the break leaves id
        // pointing at it. For example, if banner_layout is absent, upload_btn and btn_back are
        // found first and the error names banner_layout.
        missingId: {
            id = R.id.upload_btn;
            DPButton uploadBtn = (DPButton) rootView.findViewById(id);
            if (uploadBtn == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ScaleButton btnBack = (ScaleButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.banner_layout;
            BannerLayout bannerLayout = (BannerLayout) rootView.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.mi_indicator;
            MagicIndicator miIndicator = (MagicIndicator) rootView.findViewById(id);
            if (miIndicator == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new UploadPictureBinding((LinearLayout) rootView, uploadBtn, btnBack, bannerLayout, miIndicator);
        }
        // getResourceName returns the package:type/entry form of the missing id, which the message
        // appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
