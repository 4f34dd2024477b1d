/*
 * Binds PictureViewerActivity's view fields and the click handlers of seven views, looking each
 * view up by id in a source view. Each required lookup throws if its id is missing and each typed
 * cast throws on a wrong type, so a layout lacking any of these ids fails at construction. Every
 * click passes through a debouncing listener and then ClickInvoker, which can consume it before
 * the activity handler runs. unbind clears every field set here, detaches the seven listeners, and
 * may run only once.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser.pictureviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ClickInvoker;

public class PictureViewerActivity_ViewBinding implements Unbinder {
    public PictureViewerActivity target;

    /**
     * These hold the views that got listeners, apart from the activity's fields, so that unbind
     * can detach the listeners. The left button, like row and comment row have no activity field
     * at all.
     */
    public View rightBtnView;
    public View btnReportView;
    public View ivTipView;
    public View rlTipCountView;
    public View leftBtnView;
    public View rlLikeView;
    public View rlCommentView;

    public PictureViewerActivity_ViewBinding(final PictureViewerActivity target, View source) {
        this.target = target;

        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", ScaleButton.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PhotoBrowserViewPager.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);

        // The description names both the field and the handler, so a missing-view error says which
        // binding needed the view.
        View rightBtn = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onRightBtnClick'");
        target.rightBtn = Utils.castView(rightBtn, R.id.right_btn, "field 'rightBtn'", ScaleButton.class);
        rightBtnView = rightBtn;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners. After a click it ignores clicks on any bound view until a re-enable posted to
        // the main thread runs, so a quick double tap calls the handler once.
        rightBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true, the click is consumed and
                // onRightBtnClick is not called; the same guard comes before each handler below.
                if (ClickInvoker.onClick(v)) return;
                target.onRightBtnClick();
            }
        });

        View btnReport = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onReport'");
        target.btnReport = Utils.castView(btnReport, R.id.btn_report, "field 'btnReport'", ScaleButton.class);
        btnReportView = btnReport;
        btnReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.onReport();
            }
        });

        // These views are only displayed and get no listener, so unbind just nulls their fields.
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llControlPanel = Utils.findRequiredViewAsType(source, R.id.ll_control_panel, "field 'llControlPanel'", LinearLayout.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);

        View ivTip = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClick'");
        target.ivTip = Utils.castView(ivTip, R.id.iv_tip, "field 'ivTip'", ImageView.class);
        ivTipView = ivTip;
        ivTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.onIvTipClick();
            }
        });

        View rlTipCount = Utils.findRequiredView(source, R.id.rl_tip_count, "field 'rlTipCount' and method 'onRlTipCountClick'");
        target.rlTipCount = Utils.castView(rlTipCount, R.id.rl_tip_count, "field 'rlTipCount'", RelativeLayout.class);
        rlTipCountView = rlTipCount;
        rlTipCount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.onRlTipCountClick();
            }
        });

        target.tvTipCount = Utils.findRequiredViewAsType(source, R.id.tv_tip_count, "field 'tvTipCount'", TextView.class);
        target.miIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'miIndicator'", MagicIndicator.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);

        // This view is bound only for its click handler. The activity keeps no field for it, so
        // leftBtnView is the only reference to it here.
        View leftBtn = Utils.findRequiredView(source, R.id.left_btn, "method 'onLeftBtnClick'");
        leftBtnView = leftBtn;
        leftBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.onLeftBtnClick();
            }
        });

        View rlLike = Utils.findRequiredView(source, R.id.rl_like, "method 'onRlLikeClick'");
        rlLikeView = rlLike;
        rlLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.onRlLikeClick();
            }
        });

        View rlComment = Utils.findRequiredView(source, R.id.rl_comment, "method 'onRlCommentClick'");
        rlCommentView = rlComment;
        rlComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.onRlCommentClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled, so the activity's fields can
        // still be cleared while a repeated unbind throws.
        PictureViewerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.root = null;
        target.viewPager = null;
        target.rlTop = null;
        target.rightBtn = null;
        target.btnReport = null;
        target.tvPosition = null;
        target.tvDate = null;
        target.rlBottom = null;
        target.tvContent = null;
        target.llControlPanel = null;
        target.ivLike = null;
        target.tvLikeCount = null;
        target.tvCommentCount = null;
        target.ivTip = null;
        target.rlTipCount = null;
        target.tvTipCount = null;
        target.miIndicator = null;
        target.tvFrom = null;

        // Listeners are removed through the stored views, not the activity fields that were nulled
        // just above. For the left button, like row and comment row these stored views are the
        // only references.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        btnReportView.setOnClickListener(null);
        btnReportView = null;
        ivTipView.setOnClickListener(null);
        ivTipView = null;
        rlTipCountView.setOnClickListener(null);
        rlTipCountView = null;
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rlLikeView.setOnClickListener(null);
        rlLikeView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
    }
}
