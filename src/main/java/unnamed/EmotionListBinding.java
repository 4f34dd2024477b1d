/*
 * Wraps the emotion list layout. inflate builds it from R.layout.emotion_list, and bind finds the
 * empty view and the recycler view by id and keeps both alongside the LinearLayout root. If either
 * id is missing, bind throws a NullPointerException naming that resource, so a binding always
 * holds both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;

/**
 * View binding for layout/emotion_list.xml: its root and one field per view with an id.
 */
public final class EmotionListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonEmptyView emptyView;

    public final RecyclerView recyclerView;

    private EmotionListBinding(LinearLayout rootView, CommonEmptyView emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmotionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmotionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind receives the layout's own
        // root rather than parent. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.emotion_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmotionListBinding bind(View rootView) {
        int id;
        // Breaking out of the labelled block leaves id at the failed lookup. If recycler_view is
        // missing, the exception names the recycler_view resource.
        missingId: {
            id = R.id.empty_view;
            CommonEmptyView emptyView = (CommonEmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new EmotionListBinding((LinearLayout) rootView, emptyView, recyclerView);
        }
        // getResourceName turns the missing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
