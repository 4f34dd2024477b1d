package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralrelio.xiaodupi.R;

/**
 * Pager adapter that remembers the page on screen, so its image can be read.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    /** Root view of the page the pager shows now; null before the first page is set. */
    public View currentView;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    /** The drawable of the image on the current page, or null while it is not loaded. */
    public Drawable getCurrentDrawable() {
        if (currentView == null) {
            return null;
        }
        ImageView imageView = currentView.findViewById(R.id.pager_image);
        return imageView == null ? null : imageView.getDrawable();
    }
}
