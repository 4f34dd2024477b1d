package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelio.component.base.widget.button.ScaleButton;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for layout/emotion_tab.xml: its root and one field per view with an id.
 */
public final class EmotionTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ViewPager2 vpEmotion;

    public final MagicIndicator tabIndicator;

    public final ScaleButton btnEmojiManager;

    public final ScaleButton btnDelete;

    public final View gManager;

    private EmotionTabBinding(LinearLayout rootView, ViewPager2 vpEmotion, MagicIndicator tabIndicator, ScaleButton btnEmojiManager, ScaleButton btnDelete, View gManager) {
        this.rootView = rootView;
        this.vpEmotion = vpEmotion;
        this.tabIndicator = tabIndicator;
        this.btnEmojiManager = btnEmojiManager;
        this.btnDelete = btnDelete;
        this.gManager = gManager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmotionTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmotionTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.emotion_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmotionTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.vp_emotion;
            ViewPager2 vpEmotion = (ViewPager2) rootView.findViewById(id);
            if (vpEmotion == null) {
                break missingId;
            }
            id = R.id.tab_indicator;
            MagicIndicator tabIndicator = (MagicIndicator) rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }
            id = R.id.btn_emoji_manager;
            ScaleButton btnEmojiManager = (ScaleButton) rootView.findViewById(id);
            if (btnEmojiManager == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            ScaleButton btnDelete = (ScaleButton) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.g_manager;
            View gManager = rootView.findViewById(id);
            if (gManager == null) {
                break missingId;
            }
            return new EmotionTabBinding((LinearLayout) rootView, vpEmotion, tabIndicator, btnEmojiManager, btnDelete, gManager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
