/*
 * Gives an activity_im_chat view tree seventeen typed child references plus its RelativeLayout
 * root. Inflation and binding are split: inflate creates the tree and then calls bind, while bind
 * alone can wrap a tree inflated elsewhere. bind resolves the ids in a fixed order and either
 * builds the binding with every view found or throws on the first absent one, so a binding object
 * never holds a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatMessageCountNoticeView;
import com.ralrelio.xiaodupi.controller.main.mine.view.ShowHpView;
import com.ralrelio.xiaodupi.view.jyKeyboard.ChatKeyboardTab;
import com.ralrelio.xiaodupi.view.jyKeyboard.ZsKeyBoardView;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

/**
 * View binding for layout/activity_im_chat.xml: its root and one field per view with an id.
 */
public final class ActivityImChatBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * unreadTip and newMessageTip share the ChatMessageCountNoticeView type but come from separate
     * ids, unread_tip and new_message_tip, so each field refers to its own view.
     */
    public final ChatMessageCountNoticeView unreadTip;

    public final ZsKeyBoardView keyboardView;

    public final FrameLayout menuLayout;

    public final VipNameView titleView;

    /**
     * Bound as a plain View, so callers needing a subclass API must cast. The same holds for
     * menuReport, titleBar, topView and networkTip.
     */
    public final View menuOption;

    public final View menuReport;

    public final ScaleButton backButton;

    public final ChatKeyboardTab inputView;

    public final ShowHpView giftAnimView;

    public final ChatMessageCountNoticeView newMessageTip;

    public final FrameLayout contentLayout;

    public final ScaleButton settingButton;

    public final ScaleButton reportButton;

    public final View titleBar;

    public final View topView;

    public final View networkTip;

    /**
     * Only bind calls this, after confirming that none of the eighteen arguments is null.
     */
    private ActivityImChatBinding(RelativeLayout rootView, RecyclerView recyclerView, ChatMessageCountNoticeView unreadTip, ZsKeyBoardView keyboardView, FrameLayout menuLayout, VipNameView titleView, View menuOption, View menuReport, ScaleButton backButton, ChatKeyboardTab inputView, ShowHpView giftAnimView, ChatMessageCountNoticeView newMessageTip, FrameLayout contentLayout, ScaleButton settingButton, ScaleButton reportButton, View titleBar, View topView, View networkTip) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.unreadTip = unreadTip;
        this.keyboardView = keyboardView;
        this.menuLayout = menuLayout;
        this.titleView = titleView;
        this.menuOption = menuOption;
        this.menuReport = menuReport;
        this.backButton = backButton;
        this.inputView = inputView;
        this.giftAnimView = giftAnimView;
        this.newMessageTip = newMessageTip;
        this.contentLayout = contentLayout;
        this.settingButton = settingButton;
        this.reportButton = reportButton;
        this.titleBar = titleBar;
        this.topView = topView;
        this.networkTip = networkTip;
    }

    /**
     * Covariant return type: callers get the RelativeLayout without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The tree is not attached anywhere and gets no layout
     * params from a parent.
     */
    public static ActivityImChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the tree itself; addView runs afterwards so that bind always
     * receives the new root view. Passing a parent with attachToParent false still lets the
     * inflater build layout params for the root. attachToParent true needs a non-null parent, or
     * addView throws NullPointerException.
     */
    public static ActivityImChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_im_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view, including one inflated by other code, as long as every id below exists on
     * the view or somewhere in its subtree. Each found view is cast to its declared class, so a
     * view of another class throws ClassCastException. The cast of the root to RelativeLayout runs
     * last.
     */
    public static ActivityImChatBinding bind(View rootView) {
        // Outlives the labeled block, carrying the id being looked up when a break leaves it.
        int id;
        // Breaking out skips the constructor and lands on the error path. For example, if
        // recycler_view, unread_tip and keyboard_view are found but menu_layout is missing, id
        // equals R.id.menu_layout at the break. The remaining thirteen ids are never searched.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.unread_tip;
            ChatMessageCountNoticeView unreadTip = (ChatMessageCountNoticeView) rootView.findViewById(id);
            if (unreadTip == null) {
                break missingId;
            }
            id = R.id.keyboard_view;
            ZsKeyBoardView keyboardView = (ZsKeyBoardView) rootView.findViewById(id);
            if (keyboardView == null) {
                break missingId;
            }
            id = R.id.menu_layout;
            FrameLayout menuLayout = (FrameLayout) rootView.findViewById(id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.title_view;
            VipNameView titleView = (VipNameView) rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.menu_option;
            View menuOption = rootView.findViewById(id);
            if (menuOption == null) {
                break missingId;
            }
            id = R.id.menu_report;
            View menuReport = rootView.findViewById(id);
            if (menuReport == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.input_view;
            ChatKeyboardTab inputView = (ChatKeyboardTab) rootView.findViewById(id);
            if (inputView == null) {
                break missingId;
            }
            id = R.id.gift_anim_view;
            ShowHpView giftAnimView = (ShowHpView) rootView.findViewById(id);
            if (giftAnimView == null) {
                break missingId;
            }
            id = R.id.new_message_tip;
            ChatMessageCountNoticeView newMessageTip = (ChatMessageCountNoticeView) rootView.findViewById(id);
            if (newMessageTip == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.setting_button;
            ScaleButton settingButton = (ScaleButton) rootView.findViewById(id);
            if (settingButton == null) {
                break missingId;
            }
            id = R.id.report_button;
            ScaleButton reportButton = (ScaleButton) rootView.findViewById(id);
            if (reportButton == null) {
                break missingId;
            }
            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.top_view;
            View topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }
            id = R.id.network_tip;
            View networkTip = rootView.findViewById(id);
            if (networkTip == null) {
                break missingId;
            }
            // Reached only if all seventeen lookups found a view.
            return new ActivityImChatBinding((RelativeLayout) rootView, recyclerView, unreadTip, keyboardView, menuLayout, titleView, menuOption, menuReport, backButton, inputView, giftAnimView, newMessageTip, contentLayout, settingButton, reportButton, titleBar, topView, networkTip);
        }
        // Converts the failing int into its resource name so the NullPointerException message
        // names the view, for example one ending in ":id/menu_layout". This string shares the
        // block label's name, which Java keeps in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
