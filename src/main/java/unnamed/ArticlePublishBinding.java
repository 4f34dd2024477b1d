package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/article_publish.xml: its root and one field per view with an id.
 */
public final class ArticlePublishBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ArticlePublishBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ArticlePublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticlePublishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticlePublishBinding bind(View rootView) {
        return new ArticlePublishBinding((LinearLayout) rootView);
    }
}
