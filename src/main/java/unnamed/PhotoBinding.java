/*
 * Binds the views of the photo layout once, so callers reach them through typed final fields
 * instead of repeated lookups. inflate builds the layout and hands its root to bind. bind finds
 * the nine id'd views under that root and checks that each is present, then builds the binding
 * from them. Otherwise it throws, naming the first missing id. The root itself must be a
 * ConstraintLayout, since bind casts it without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/photo.xml: its root and one field per view with an id.
 */
public final class PhotoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final MagicIndicator tabIndicator;

    public final ConstraintLayout clTop;

    public final View viewTopMask;

    public final View topSpacer;

    public final RecyclerView rvPhotoList;

    public final ScaleButton btnMessageCenter;

    public final View messageRedDot;

    public final ScaleButton btnPhotoPublish;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private PhotoBinding(ConstraintLayout rootView, MagicIndicator tabIndicator, ConstraintLayout clTop, View viewTopMask, View topSpacer, RecyclerView rvPhotoList, ScaleButton btnMessageCenter, View messageRedDot, ScaleButton btnPhotoPublish, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicator;
        this.clTop = clTop;
        this.viewTopMask = viewTopMask;
        this.topSpacer = topSpacer;
        this.rvPhotoList = rvPhotoList;
        this.btnMessageCenter = btnMessageCenter;
        this.messageRedDot = messageRedDot;
        this.btnPhotoPublish = btnPhotoPublish;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PhotoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs. Attaching is done by hand afterwards, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoBinding bind(View rootView) {
        // id is set before each lookup so that, after breaking out, it still holds the id of the
        // view that was not found.
        int id;
        // The labeled block acts as a forward jump: any missing view breaks out to the throw
        // below, and only a full set reaches the return.
        missingId: {
            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }
            id = R.id.clTop;
            ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }
            id = R.id.view_top_mask;
            View viewTopMask = rootView.findViewById(id);
            if (viewTopMask == null) {
                break missingId;
            }
            id = R.id.top_spacer;
            View topSpacer = rootView.findViewById(id);
            if (topSpacer == null) {
                break missingId;
            }
            id = R.id.rvPhotoList;
            RecyclerView rvPhotoList = (RecyclerView) rootView.findViewById(id);
            if (rvPhotoList == null) {
                break missingId;
            }
            id = R.id.btnMessageCenter;
            ScaleButton btnMessageCenter = (ScaleButton) rootView.findViewById(id);
            if (btnMessageCenter == null) {
                break missingId;
            }
            id = R.id.message_red_dot;
            View messageRedDot = rootView.findViewById(id);
            if (messageRedDot == null) {
                break missingId;
            }
            id = R.id.btnPhotoPublish;
            ScaleButton btnPhotoPublish = (ScaleButton) rootView.findViewById(id);
            if (btnPhotoPublish == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            return new PhotoBinding((ConstraintLayout) rootView, tabIndicator, clTop, viewTopMask, topSpacer, rvPhotoList, btnMessageCenter, messageRedDot, btnPhotoPublish, refreshLayout);
        }
        // getResourceName turns the numeric id into a readable package:id/name string. Example: if
        // rvPhotoList is absent, the message ends in id/rvPhotoList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
