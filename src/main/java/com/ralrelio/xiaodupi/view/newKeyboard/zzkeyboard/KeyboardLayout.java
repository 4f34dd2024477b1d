/*
 * Hosts a chat input area as a RelativeLayout that accepts only children whose ids are in
 * allowedChildIds, and moves, shows or hides the keyboard view as the base class reports the soft
 * keyboard appearing or going. The constructor inflates the layout, binds the keyboard view and
 * bottom panel, reads a stored keyboard height and installs listeners on the keyboard view. Those
 * listeners forward emotion picks, function-layout popups and selection changes to outer listeners
 * that can be set later through the setters. applyOptions, usually reached through
 * createOptions().apply(), adds the function-layout child and stores panelOptions, which
 * onKeyboardHidden and the selection listener read without a null check, so it must run before
 * keyboard events arrive.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.event.PickEmotionNotifyEvent;
import com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.sticklayout.NRStickyLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.DeviceUtils;
import unnamed.FuncLayoutPopListener;
import unnamed.ItemSource;
import unnamed.KeyboardUtils;
import unnamed.OnEmotionPickListener;
import unnamed.PreferenceUtils;
import unnamed.SelectionListener;
import unnamed.SoftListener;

public class KeyboardLayout extends ListenKeyboardChangeLayout{
    /**
     * Only children carrying one of these four ids may be added, and the same ids pick each
     * child's value in getChildDrawingOrder.
     */
    public static final int ID_CONTENT = R.id.uf;
    public static final int ID_KEYBOARD = R.id.wf;
    public static final int ID_FUNC_LAYOUT = R.id.vf;
    public static final int ID_BOTTOM_PANEL = R.id.tf;

    /** 键盘高度 */
    public int keyboardHeight;

    /**
     * Checked by addView; the constructor fills it before inflating, so the inflated children pass
     * the check.
     */
    public List<Integer> allowedChildIds = new ArrayList<>();

    /**
     * Outer receiver for emotion picks; the wrapper installed in setupListeners forwards to it
     * only when it is non-null, so it can be set or replaced at any time.
     */
    public OnEmotionPickListener pickListener;

    public SelectionListener keyboardListener;
    public PanelOptions panelOptions;
    public SoftListener softListener;

    public OnKeyboardShowListener showListener;

    public FuncLayoutPopListener funcLayoutPopListener;

    /**
     * Set true in onKeyboardShown and false in onKeyboardHidden; read by back-key handling, the
     * popup listener and the selection listener.
     */
    public boolean keyboardVisible;

    /**
     * Filled by ButterKnife.bind in the constructor, so it is non-null from setupListeners onward.
     */
    @BindView(R.id.wf)
    public NewKeyboardView viewKeyboard;
    @BindView(R.id.tf)
    public KeyboardBottomPanel keyboardBottomPanel;;

    /**
     * onKeyboardShow receives the soft-keyboard height plus the input bar height, not the raw
     * keyboard height.
     */
    public static interface OnKeyboardShowListener {
        void onKeyboardShow(int keyboardHeight);
        void onKeyboardHide();
    }
    public KeyboardLayout(Context context) {
        this(context, null);
    }

    /**
     * Order matters: the ids must be allowed before inflating because attaching inflated views
     * goes through addView, bind must follow inflate so the views exist, and setupListeners needs
     * the bound views.
     */
    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        allowedChildIds.add(ID_CONTENT);
        allowedChildIds.add(ID_KEYBOARD);
        allowedChildIds.add(ID_FUNC_LAYOUT);
        allowedChildIds.add(ID_BOTTOM_PANEL);
        // Makes the framework consult getChildDrawingOrder instead of plain insertion order.
        setChildrenDrawingOrderEnabled(true);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.O7, this, true);
        ButterKnife.bind(this);
        setupListeners();
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        super.onKeyboardHeightChanged(height);
        viewKeyboard.setScreenHeight(height);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Any child whose id is not in the list is rejected with an exception, which is why
        // applyOptions sets ID_FUNC_LAYOUT before its addView calls.
        if (allowedChildIds.contains(child.getId())) {
            super.addView(child, index, params);
        } else {
            throw new IllegalStateException("键盘布局内容区域必须要指定id：R.id.keyboard_id_content");
        }
    }

    @Override
    public void onKeyboardHidden() {
        keyboardVisible = false;
        // The margin is left alone while the function layout is shown, because the popup listener
        // set it to that layout's height.
        if (!viewKeyboard.isFuncLayoutShown()) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewKeyboard.getLayoutParams();
            lp.bottomMargin = 0;
            viewKeyboard.setLayoutParams(lp);
        }
        // The keyboard view is hidden only if autoHide is off and neither the function layout nor
        // a panel is visible; with autoHide true, the default, it stays visible after the soft
        // keyboard goes.
        if ((!panelOptions.isAutoHide() && !viewKeyboard.isFuncLayoutShown()) && !viewKeyboard.isPanelVisible()) {
            viewKeyboard.setVisibility(View.GONE);
            if (showListener != null) {
                showListener.onKeyboardHide();
            }
        }
        // softListener is closed on every hide, even when the keyboard view stays visible.
        if (softListener != null) {
            softListener.close();
        }

    }
    @Override
    public void onKeyboardShown(int height) {
        keyboardVisible = true;
        keyboardHeight = height;
        viewKeyboard.setRecordKeyboardHeight(keyboardHeight);
        viewKeyboard.setVisibility(View.VISIBLE);;
        if (showListener != null){
            int yInterval;
            // Input height falls back to 50 dp when the keyboard view reports zero; for example,
            // an 800 px keyboard with a 120 px input bar reports 920.
            if (viewKeyboard.getInputHeight() == 0) {
                yInterval = AutoSizeUtils.dp2px(this.getContext(), 50);
            } else {
                yInterval = viewKeyboard.getInputHeight();
            }
            int keyboardHeightPlus = yInterval;
            showListener.onKeyboardShow(keyboardHeightPlus + keyboardHeight);
        }
        // Showing the soft keyboard closes any open function layout and clears the expanded state.
        if (viewKeyboard.isFuncLayoutShown()) {
            viewKeyboard.closeFuncLayout();
        }
        viewKeyboard.setExpend(false);
        int screenHeight = DeviceUtils.getScreenHeight(this.getContext());//获取屏幕高度
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);//获取键盘布局在窗口中的显示位置
        int bottomExceptKeyboard = screenHeight - rect.bottom;//布局底部到屏幕底部的距离
        // Lifts the keyboard view by the part of the soft keyboard that overlaps this layout; for
        // example, with a 2000 px screen, a layout bottom at 1900 and an 800 px keyboard, the
        // distance is 100 and the margin is 700.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewKeyboard.getLayoutParams();
        lp.bottomMargin = keyboardHeight - bottomExceptKeyboard;
        viewKeyboard.setLayoutParams(lp);
        if (softListener != null) {
            softListener.onSoftShow(keyboardHeight);
        }
    }

    public void setOnSoftListener(SoftListener listener) {
        this.softListener = listener;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed only on release and only when a
        // panel is open while the soft keyboard is hidden. Otherwise default handling applies.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if (viewKeyboard.isPanelVisible() && !keyboardVisible) {
                viewKeyboard.hideAllPanels();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    // 重新排布child的顺序
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // The value depends only on the id of the child at index i: the bottom panel gives
        // childCount-1, the keyboard childCount-2, the function layout childCount-3 and the
        // content 0, so with four children these are 3, 2, 1 and 0. Any other id throws, which
        // addView already prevents.
        View view = getChildAt(i);
        int id = view.getId();
        int index;
        if (id == ID_BOTTOM_PANEL) {
            index = childCount - 1;
        } else if (id == ID_KEYBOARD) {
            index = childCount - 2;
        } else if (id == ID_FUNC_LAYOUT) {
            index = childCount - 3;
        } else  if (id == ID_CONTENT){
            index = 0;
        } else {
            throw new RuntimeException("wrong child");
        }
        return index;
    }

    /** 获取键盘 */
    public NewKeyboardView getKeyboard() {
        return viewKeyboard;
    }

    /**
     * PanelOptions is an inner class, so it is created through this layout, and nothing takes
     * effect until apply() or applyOptions runs.
     */
    public KeyboardLayout.PanelOptions createOptions() {
        return new PanelOptions();
    }

    /** 获取键盘高度 */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * 应用配置
     * @param panelOptions
     */
    public void applyOptions(PanelOptions panelOptions) {
        // With funcLayout set, a hidden, bottom-aligned ChatFuncLayout is added and handed to the
        // keyboard view; otherwise an empty hidden placeholder with the same id is added. Each
        // call adds one more child with ID_FUNC_LAYOUT.
        this.panelOptions = panelOptions;
        if (panelOptions.isFuncLayout()) {
            ChatFuncLayout llFuncLayout = new ChatFuncLayout(getContext());
            llFuncLayout.setId(ID_FUNC_LAYOUT);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            llFuncLayout.setVisibility(View.GONE);
            addView(llFuncLayout, params);
            viewKeyboard.setFuncLayout(llFuncLayout);
        } else {
            View funcLayout = new View(getContext());
            funcLayout.setId(ID_FUNC_LAYOUT);
            funcLayout.setVisibility(GONE);
            addView(funcLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        viewKeyboard.applyPanelOptions(panelOptions);
    }
    public final void setupListeners() {
        // The stored height, or the default of 0, becomes the initial keyboardHeight;
        // bindBottomPanel needs a FragmentActivity, so any other context throws.
        if (getContext() instanceof FragmentActivity) {
            keyboardHeight = PreferenceUtils.getValue(getContext().getApplicationContext(), "DEF_KEYBOARDHEIGHT", 0);
            viewKeyboard.bindBottomPanel((FragmentActivity) getContext(), keyboardBottomPanel);
        } else {
            throw new RuntimeException("键盘所在的Activity必须继承FragmentActivity");
        }
        // The keyboard view holds only these fixed wrappers, so the outer listeners can be set or
        // replaced later without rebinding.
        viewKeyboard.setOnPickListener(new OnEmotionPickListener() {
            @Override
            public void onPickEmotion(PickEmotionNotifyEvent event) {
                if (pickListener != null) {
                    pickListener.onPickEmotion(event);
                }
            }
        });

        viewKeyboard.setOnFuncLayoutPoplistener(new FuncLayoutPopListener() {
            @Override
            public void onPopupShow(int height) {
                // While the soft keyboard is hidden, the keyboard view is lifted by the popup
                // height; while it is visible, the margin set by onKeyboardShown is kept.
                viewKeyboard.setExpend(false);
                if (!keyboardVisible) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewKeyboard.getLayoutParams();
                    lp.bottomMargin = height;
                    viewKeyboard.setLayoutParams(lp);
                }
                if (funcLayoutPopListener != null) {
                    funcLayoutPopListener.onPopupShow(height);
                }
            }
            @Override
            public void close() {
                // The margin drops to zero only if the keyboard view is not expanded.
                if (!viewKeyboard.isExpended()) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewKeyboard.getLayoutParams();
                    lp.bottomMargin = 0;
                    viewKeyboard.setLayoutParams(lp);
                }
                if (funcLayoutPopListener != null) {
                    funcLayoutPopListener.close();
                }
            }
        });

        viewKeyboard.setKeyboardListener(new SelectionListener() {

            @Override
            public void onSelected(boolean show) {
                // Deselecting hides the keyboard view under the same conditions as
                // onKeyboardHidden, except that it checks keyboardVisible instead of panel
                // visibility.
                if (show) {
                    KeyboardUtils.showKeyboard(viewKeyboard.getEtChat());
                } else {
                    if (!panelOptions.isAutoHide() && !viewKeyboard.isFuncLayoutShown() && !keyboardVisible) {
                        viewKeyboard.setVisibility(View.GONE);
                        if (showListener != null) {
                            showListener.onKeyboardHide();
                        }
                    }
                }

                // The outer listener is called after the local handling, for both values of show.
                if (keyboardListener != null) {
                    keyboardListener.onSelected(show);
                }

            }

            @Override
            public void onCancel() {
                if (keyboardListener != null) {
                    keyboardListener.onCancel();
                }
            }
        });

    }

    /** 隐藏键盘和所有面板 */
    public void hideKeyboardIfShown() {
        // hideAllPanels runs if a panel, the soft keyboard or the function layout is showing;
        // otherwise nothing happens.
        if ((viewKeyboard.isPanelVisible() || keyboardVisible) || viewKeyboard.isFuncLayoutShown()) {
            viewKeyboard.hideAllPanels();
        }
    }
    public void setKeyboardListener(SelectionListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public void setOnFuncLayoutPoplistener(FuncLayoutPopListener listener) {
        this.funcLayoutPopListener = listener;
    }

    public void setOnKeyboardShowListener(OnKeyboardShowListener listener) {
        this.showListener = listener;
    }

    /**
     * Passed straight to the keyboard view rather than stored here.
     */
    public void setOnScrollDistanceListener(NRStickyLayout.OnScrollDistanceListener listener) {
        viewKeyboard.setOnScrollDistanceListener(listener);
    }

    public void setOnPickListener(OnEmotionPickListener pickListener) {
        this.pickListener = pickListener;
    }

    public static interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Mutable settings read by onKeyboardHidden, the selection listener and the keyboard view;
     * autoHide and animate default to true, and the other fields to false or null. Setters return
     * this for chaining, and apply() hands the object to the enclosing layout's applyOptions.
     */
    public class PanelOptions {

        /** 表情面板 */
        public boolean emoticon;

        /** 功能面板 */
        public boolean funcLayout;

        public boolean autoHide = true;


        public boolean animate = true;

        public boolean fullScreen = false;

        public OnDismissListener dismissListener;

        /**
         * Returned by getEmotionProvider; no setter assigns it here.
         */
        public ItemSource popupListener;

        public boolean locked;

        public boolean expanded;

        public PanelOptions() {

        }
        /** 应用设置 */
        public void apply() {
            applyOptions(this);
        }

        public PanelOptions setFuncLayout(boolean hasFuncLayout) {
            this.funcLayout = hasFuncLayout;
            return this;
        }

        public PanelOptions setEmoticon(boolean hasEmoticon) {
            this.emoticon = hasEmoticon;
            return this;
        }

        public ItemSource getEmotionProvider() {
            return popupListener;
        }

        public OnDismissListener getDismissListener() {
            return dismissListener;
        }

        public PanelOptions setAutoHide(boolean autoHide) {
            this.autoHide = autoHide;
            return this;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean isFuncLayout() {
            return funcLayout;
        }

        public boolean isEmoticon() {
            return emoticon;
        }

        public boolean isAutoHide() {
            return autoHide;
        }

        public boolean isLocked() {
            return locked;
        }

        public boolean isAnimate() {
            return animate;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public PanelOptions setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

    }
}
