// Stand-in for androidx.constraintlayout.widget.ConstraintHelper (constraintlayout): a zero-size child of a
// ConstraintLayout that refers to other children by id (app:constraint_referenced_ids).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[32];
    protected int mCount;
    protected String mReferenceIds;

    public ConstraintHelper(Context context) {
        super(context);
        init(null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Only constraint_referenced_ids is read, by name from the raw AttributeSet; the
            // library also reads constraint_referenced_tags.
            if ("constraint_referenced_ids".equals(attrs.getAttributeName(i))) {
                mReferenceIds = AttrValues.string(getContext(), attrs, i);
                setIds(mReferenceIds);
            }
        }
    }

    private void setIds(String idList) {
        int[] ids = AttrValues.ids(getContext(), idList);
        setReferencedIds(ids);
    }

    public int[] getReferencedIds() {
        return Arrays.copyOf(mIds, mCount);
    }

    public void setReferencedIds(int[] ids) {
        mReferenceIds = null;
        mCount = 0;
        for (int id : ids) {
            addID(id);
        }
        requestLayout();
    }

    private void addID(int id) {
        if (id == getId()) {
            return;
        }
        if (mCount + 1 > mIds.length) {
            mIds = Arrays.copyOf(mIds, mIds.length * 2);
        }
        mIds[mCount++] = id;
    }

    public void addView(View view) {
        if (view == this || view.getId() == View.NO_ID || view.getParent() == null) {
            return;
        }
        mReferenceIds = null;
        addID(view.getId());
        requestLayout();
    }

    public int removeView(View view) {
        int id = view.getId();
        for (int i = 0; i < mCount; i++) {
            if (mIds[i] == id) {
                System.arraycopy(mIds, i + 1, mIds, i, mCount - i - 1);
                mCount--;
                requestLayout();
                return i;
            }
        }
        return -1;
    }

    public boolean containsId(int id) {
        for (int i = 0; i < mCount; i++) {
            if (mIds[i] == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Empty in this stub; in the library this pre-layout hook updates the referenced views, for
     * example Group applying its visibility and elevation to them.
     */
    public void updatePreLayout(ConstraintLayout container) {
    }

    public void updatePostLayout(ConstraintLayout container) {
    }

    protected View[] getViews(ConstraintLayout layout) {
        View[] views = new View[mCount];
        for (int i = 0; i < mCount; i++) {
            views[i] = layout.getViewById(mIds[i]);
        }
        return views;
    }
}
