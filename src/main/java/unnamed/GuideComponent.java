package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view placed on the guide mask against one of its holes: anchorId is the hole's index,
 * anchorSide where it sits (1 left, 2 top, 3 right, 4 bottom, 5 centred on the hole), gravity its
 * alignment along that side (16 start, 32 centre, 48 end), offsets shift it (MaskView.LayoutParams).
 */
public interface GuideComponent {
    View getView(Context context);

    int getAnchorId();

    int getAnchorSide();

    int getGravity();

    int getOffsetX();

    int getOffsetY();
}
