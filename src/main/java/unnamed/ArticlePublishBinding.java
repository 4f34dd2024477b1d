/*
 * Wraps the root view of the article_publish layout; it binds no child views, so bind only stores
 * the given root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/article_publish.xml: its root and one field per view with an id.
 */
public final class ArticlePublishBinding implements ViewBinding {
    private final View rootView;

    private ArticlePublishBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ArticlePublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticlePublishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root itself when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.article_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticlePublishBinding bind(View rootView) {
        return new ArticlePublishBinding(rootView);
    }
}
