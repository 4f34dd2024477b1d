/*
 * Dialog fragment that lists share targets in a non-scrolling grid and reports the user's choice
 * to a ShareApi. The caller fills callback, shareItems and musicEnabled before the view is
 * created, because onCreateView and the adapter read them. Tapping a grid button passes that
 * button's ShareAction to callback.onItemClicked. The close button, the second close view and a
 * system cancel all lead to callback.onCancel. After layout, the background image is stretched to
 * the content height.
 */
package com.ralrelio.share.shareKit.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.R;

import java.util.List;

import unnamed.AppBaseDialogFragment;
import unnamed.ClickInvoker;
import unnamed.ShareApi;
import unnamed.ShareManager;
import unnamed.ShareAction;

public class ShareDialog extends AppBaseDialogFragment implements View.OnClickListener {
    @BindView(2859)
    public GridView gridView;
    @BindView(2604)
    public ImageView bgImg;
    @BindView(2663)
    public LinearLayout contentView;
    @BindView(2828)
    public RelativeLayout rlBg;
    @BindView(2646)
    public ScaleButton closeBtn;

    /**
     * May be null; every use is guarded, and the choice is then dropped.
     */
    public ShareApi callback;
    /**
     * Null gives an empty grid. Every ShareAction in it needs an entry in
     * ShareManager.iconResByType.
     */
    public List<ShareAction> shareItems;
    /**
     * Applied to closeBtn and to every grid button when they are set up.
     */
    public boolean musicEnabled = true;
    /** Set by ShareManager with the share request; the panel looks the same either way. */
    public boolean isTeacherPracticeOpus;

    @Override
    public int getLayoutId() {
        return R.layout.share_dialog;
    }

    /**
     * Bound to the close button and a second view. dismiss does not trigger onCancel, so
     * callback.onCancel runs once per close.
     */
    @OnClick({2646, 2605})
    public void closeClicked() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    /**
     * Covers system cancels, such as back or an outside touch, which skip closeClicked.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickInvoker.onClick returns true, the click goes no further.
        if (ClickInvoker.onClick(v)) return;

        // Only grid buttons carry a ShareAction tag; other views and a missing callback are
        // ignored.
        if (v.getTag() instanceof ShareAction) {
            if (callback != null) {
                ShareAction sharePlatform = (ShareAction)v.getTag();
                callback.onItemClicked(sharePlatform);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        // dismissed is inherited state; when it is set, the background becomes a colour resource.
        if (dismissed) {
            rlBg.setBackgroundColor(getResources().getColor(R.color.a));
        }

        gridView.setAdapter(new DialogAdapter());
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume move events so the grid does not scroll
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
        // Posted so that contentView has its laid-out height when bgImg is resized to it.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)bgImg.getLayoutParams();
                layoutParams.height = contentView.getHeight();
                bgImg.setLayoutParams(layoutParams);
            }
        });
        closeBtn.setMusicEnable(musicEnabled);
        return v;
    }

    public class DialogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no buttons.
            return shareItems != null ? shareItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Reached only when getCount is positive, so shareItems is non-null here.
            return shareItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogButtonHolder holder;
            if (convertView == null) {
                // A new row is inflated only when no recycled view is offered; its holder is kept
                // in the view's tag for reuse.
                convertView = getActivity().getLayoutInflater().inflate(R.layout.j, null);
                holder = new DialogButtonHolder();
                holder.button = (ScaleButton)convertView.findViewById(R.id.i);
                holder.button.setOnClickListener(ShareDialog.this);
                convertView.setTag(holder);
            } else {
                holder = (DialogButtonHolder)convertView.getTag();
            }
            // The tag on the button is how onClick knows which action was tapped.
            holder.button.setTag(getItem(position));
            // A ShareAction missing from iconResByType would unbox null and throw
            // NullPointerException.
            holder.button.setBackgroundResource(ShareManager.iconResByType.get(getItem(position)));
            holder.button.setMusicEnable(musicEnabled);
            return convertView;
        }
    }

    public class DialogButtonHolder {
        public ScaleButton button;
    }
}
