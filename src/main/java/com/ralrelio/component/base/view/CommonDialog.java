/*
 * Builds and shows a modal dialog from a DialogConfig. Builder collects the style, content type,
 * texts, items, handlers and the two button descriptions, checks that style and content were set,
 * and creates the dialog. In onCreate the dialog sizes its window, wires dismissal on root clicks,
 * shows or hides the hint and applies a percent width. It then sets up the buttons for the chosen
 * style, finds a content creator by content type, adds the created content to flContent, fills it
 * from the config and lets the config's content handler change it. The list content passes item
 * clicks to CommonDialogItemClickListener.
 */
package com.ralrelio.component.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.widget.button.ScaleButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.DialogCommonBinding;
import unnamed.DialogCommonContentListBinding;
import unnamed.DialogCommonContentTextBinding;
import unnamed.DialogCommonContentTitleBinding;
import unnamed.DialogConfig;
import unnamed.DialogStyleConfig;
import unnamed.EmoticonData;
import unnamed.ItemListAdapter;
import unnamed.ListDialogContent;
import unnamed.TextDialogContent;
import unnamed.TitleDialogContent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.widget.ConstraintSet;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import kotlin.TuplesKt;
import kotlin.Unit;
import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommonDialog extends BaseDialog<DialogCommonBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Read-only settings. onCreate reads them, and so do the key listener and the item click
     * listener through access$getConfig$p.
     */
    public final DialogConfig config;
    /**
     * Keys are the content types 0 to 4 that config.getContent() may hold. onCreate casts each
     * created binding to the type its branch expects, so a change in this map must match those
     * casts.
     */
    public final ArrayMap<Integer, ContentCreator<? extends ViewBinding>> contentFactories;

    /**
     * Creates the content binding for one content type. onCreate calls it with the dialog's
     * context and adds the result's root to flContent.
     */
    public interface ContentCreator<VB extends ViewBinding> {
        VB createContent(Context context);
    }

    @Override
    public Function1<LayoutInflater, DialogCommonBinding> getInflater() {
        // The shared singleton turns a LayoutInflater into a DialogCommonBinding.
        return Inflater.INSTANCE;
    }

    /**
     * When this is called directly rather than through Builder.build, widthRatio stays 0 and the
     * window keeps its own layout width.
     */
    public CommonDialog(Context context, DialogConfig dialogConfig) {
        super(context, R.style.b);
        this.config = dialogConfig;
        // Content type -> creator of the content view
        this.contentFactories = ArrayMapKt.arrayMapOf(TuplesKt.to(0, new TextDialogContent()), TuplesKt.to(1, new TitleDialogContent()), TuplesKt.to(2, new TextDialogContent()), TuplesKt.to(3, new TitleDialogContent()), TuplesKt.to(4, new ListDialogContent()));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Gives the constraint updater, the key listener and CommonDialogItemClickListener read access
     * to config.
     */
    public static final DialogConfig access$getConfig$p(CommonDialog dialog) {
        return dialog.config;
    }

    /**
     * Returns the confirm ScaleButton as a plain View, so callers can reach it after the dialog is
     * created.
     */
    public final View getConfirmButton() {
        ScaleButton scaleButton = getMBinding().dpbConfirm;
        Intrinsics.checkNotNullExpressionValue(scaleButton, "mBinding.dpbConfirm");
        return scaleButton;
    }

    /**
     * With keepLayoutStyle true, the button keeps the text, colour and background from its layout, and only
     * visibility and the click action come from emoticonData.
     */
    public final void setupButton(ScaleButton scaleButton, EmoticonData emoticonData, boolean keepLayoutStyle) {
        if (!keepLayoutStyle) {
            scaleButton.setText(emoticonData.getText());
            scaleButton.setTextColor(emoticonData.getTextColor());
            scaleButton.setBackgroundResource(emoticonData.getBackgroundRes());
        }
        // INVISIBLE, not GONE, so a hidden button still takes up its space and the other buttons do
        // not move.
        scaleButton.setVisibility(emoticonData.isVisible() ? View.VISIBLE : View.INVISIBLE);
        // A click that ClickInvoker.onClick reports as handled is dropped. Otherwise a set onClick
        // gets this dialog, and the dialog stays open unless that handler dismisses it. With no
        // onClick, the click only dismisses.
        scaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                if (emoticonData.getOnClick() != null) {
                    Function1<Dialog, Unit> onClick = emoticonData.getOnClick();
                    if (onClick != null) {
                        onClick.invoke(CommonDialog.this);
                    }
                } else {
                    CommonDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * The window width as a part of the screen width. At 0 or below, the window layout is left as
     * it is. Builder.build copies this value from the Builder.
     */
    public float widthRatio;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Example: a 1080px-wide screen with widthRatio 0.8 gives an 864px-wide window, and the
        // height wraps the content. This is skipped when there is no window.
        if (this.widthRatio > 0 && getWindow() != null) {
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * this.widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A click that reaches the root view itself dismisses the dialog, but only when outside
        // cancel is on. Clicks that ClickInvoker.onClick reports as handled are ignored.
        if (this.config.isCanceledOnTouchOutside()) {
            getMBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (ClickInvoker.onClick(view)) {
                        return;
                    }
                    CommonDialog.this.dismiss();
                }
            });
        }
        View hintView = getMBinding().tvHint;
        Intrinsics.checkNotNullExpressionValue(hintView, "mBinding.tvHint");
        CharSequence hintText = this.config.getHintConfig().getHintText();
        // The hint is shown only for non-null, non-empty text. Otherwise it is GONE and frees
        // its space.
        if (!(hintText == null || hintText.length() == 0)) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
        TextView hintTextView = getMBinding().tvHint;
        Intrinsics.checkNotNullExpressionValue(hintTextView, "mBinding.tvHint");
        // The text is set even when the hint is GONE, so a null hint also clears any text the
        // layout had.
        hintTextView.setText(this.config.getHintConfig().getHintText());
        getMBinding().tvHint.setTextColor(this.config.getHintConfig().getHintColor());
        // A widthPercent of 0.67 keeps the layout's own constraint. Any other value rewrites the
        // percent width of view R.id.d. The test is an exact float compare.
        if (!(this.config.getWidthPercent() == 0.67f)) {
            ConstraintLayout root = getMBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
            // Sets the percent width of R.id.d from config.getWidthPercent(). invoke lets the
            // updater run as a Function1.
            final class ConstraintUpdater extends Lambda implements Function1 {
                public ConstraintUpdater() {
                    super(1);
                }

                public final void apply(ConstraintSet it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.constrainPercentWidth(R.id.d, CommonDialog.access$getConfig$p(CommonDialog.this).getWidthPercent());
                }

                @Override
                public Object invoke(Object o) {
                    apply((ConstraintSet) o);
                    return Unit.INSTANCE;
                }
            }
            // The root's constraints are copied, updated and written back.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(root);
            new ConstraintUpdater().apply(constraintSet);
            constraintSet.applyTo(root);
        }
        // Button styles: 0 shows confirm and close, 1 shows confirm and cancel, 2 shows only
        // confirm, and 3 hides all three. Any other value leaves every button as the layout
        // defines it.
        int style = this.config.getButtonStyle();
        if (style != 0) {
            if (style == 1) {
                View closeButton = getMBinding().dpbClose;
                Intrinsics.checkNotNullExpressionValue(closeButton, "mBinding.dpbClose");
                closeButton.setVisibility(View.GONE);
                ScaleButton confirmButton = getMBinding().dpbConfirm;
                Intrinsics.checkNotNullExpressionValue(confirmButton, "mBinding.dpbConfirm");
                setupButton(confirmButton, this.config.getConfirmButtonConfig(), false);
                ScaleButton cancelButton = getMBinding().dpbCancel;
                Intrinsics.checkNotNullExpressionValue(cancelButton, "mBinding.dpbCancel");
                setupButton(cancelButton, this.config.getCancelButtonConfig(), false);
            } else if (style != 2) {
                if (style == 3) {
                    View closeButton = getMBinding().dpbClose;
                    Intrinsics.checkNotNullExpressionValue(closeButton, "mBinding.dpbClose");
                    closeButton.setVisibility(View.GONE);
                    View confirmButton = getMBinding().dpbConfirm;
                    Intrinsics.checkNotNullExpressionValue(confirmButton, "mBinding.dpbConfirm");
                    confirmButton.setVisibility(View.GONE);
                    View cancelButton = getMBinding().dpbCancel;
                    Intrinsics.checkNotNullExpressionValue(cancelButton, "mBinding.dpbCancel");
                    cancelButton.setVisibility(View.GONE);
                    // setPadding replaces all four paddings. Top and bottom become 10dp in pixels,
                    // and left and right become 0.
                    getMBinding().clDialog.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
                }
            } else {
                View closeButton = getMBinding().dpbClose;
                Intrinsics.checkNotNullExpressionValue(closeButton, "mBinding.dpbClose");
                closeButton.setVisibility(View.GONE);
                View cancelButton = getMBinding().dpbCancel;
                Intrinsics.checkNotNullExpressionValue(cancelButton, "mBinding.dpbCancel");
                cancelButton.setVisibility(View.GONE);
                ScaleButton confirmButton = getMBinding().dpbConfirm;
                Intrinsics.checkNotNullExpressionValue(confirmButton, "mBinding.dpbConfirm");
                setupButton(confirmButton, this.config.getConfirmButtonConfig(), false);
            }
        } else {
            View cancelButton = getMBinding().dpbCancel;
            Intrinsics.checkNotNullExpressionValue(cancelButton, "mBinding.dpbCancel");
            cancelButton.setVisibility(View.GONE);
            ScaleButton confirmButton = getMBinding().dpbConfirm;
            Intrinsics.checkNotNullExpressionValue(confirmButton, "mBinding.dpbConfirm");
            setupButton(confirmButton, this.config.getConfirmButtonConfig(), false);
            ScaleButton closeButton = getMBinding().dpbClose;
            Intrinsics.checkNotNullExpressionValue(closeButton, "mBinding.dpbClose");
            // Close keeps its layout text, colour and background, but takes its visibility and
            // click action from the cancel config.
            setupButton(closeButton, this.config.getCancelButtonConfig(), true);
        }
        // An unregistered content type leaves creator null. That leads to the
        // IllegalArgumentException below, and no key listener is set.
        ContentCreator creator = (ContentCreator) this.contentFactories.get(Integer.valueOf(this.config.getContent()));
        if (creator != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A new binding is created on every onCreate and added to flContent.
            ViewBinding contentBinding = creator.createContent(context);
            getMBinding().flContent.addView(contentBinding.getRoot());
            int content = this.config.getContent();
            // The content types fill the content like this: 1 sets the title and text and gives
            // the title a fixed colour, 2 sets the text only, 3 sets the title and text, and 4
            // builds the item list. Type 0 gets no text here, so only the content handler can fill
            // it. Each cast must match the binding that this type's creator returns.
            if (content != 1) {
                if (content != 2) {
                    if (content != 3) {
                        if (content == 4) {
                            DialogCommonContentListBinding dialogCommonContentListBinding = (DialogCommonContentListBinding) contentBinding;
                            ItemListAdapter itemListAdapter = new ItemListAdapter();
                            // The listener keeps this adapter so it can read the clicked string
                            // from the adapter's data.
                            itemListAdapter.setOnItemClickListener(new CommonDialogItemClickListener(itemListAdapter, this));
                            RecyclerView recyclerView = dialogCommonContentListBinding.rvItem;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "it.rvItem");
                            recyclerView.setAdapter(itemListAdapter);
                            RecyclerView recyclerView2 = dialogCommonContentListBinding.rvItem;
                            Intrinsics.checkNotNullExpressionValue(recyclerView2, "it.rvItem");
                            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
                            // The items are handed over after the adapter and the layout manager
                            // are attached, and config.getItems() becomes the adapter's data.
                            itemListAdapter.setNewInstance(this.config.getItems());
                        }
                    } else {
                        DialogCommonContentTitleBinding dialogCommonContentTitleBinding = (DialogCommonContentTitleBinding) contentBinding;
                        TextView contentTextView = dialogCommonContentTitleBinding.tvText;
                        Intrinsics.checkNotNullExpressionValue(contentTextView, "it.tvText");
                        contentTextView.setText(this.config.getContentText());
                        TextView titleTextView = dialogCommonContentTitleBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(titleTextView, "it.tvTitle");
                        titleTextView.setText(this.config.getTitle());
                    }
                } else {
                    TextView contentTextView = ((DialogCommonContentTextBinding) contentBinding).tvText;
                    Intrinsics.checkNotNullExpressionValue(contentTextView, "(binding as DialogCommonContentTextBinding).tvText");
                    contentTextView.setText(this.config.getContentText());
                }
            } else {
                DialogCommonContentTitleBinding dialogCommonContentTitleBinding2 = (DialogCommonContentTitleBinding) contentBinding;
                TextView contentTextView = dialogCommonContentTitleBinding2.tvText;
                Intrinsics.checkNotNullExpressionValue(contentTextView, "it.tvText");
                contentTextView.setText(this.config.getContentText());
                TextView titleTextView = dialogCommonContentTitleBinding2.tvTitle;
                Intrinsics.checkNotNullExpressionValue(titleTextView, "it.tvTitle");
                titleTextView.setText(this.config.getTitle());
                dialogCommonContentTitleBinding2.tvTitle.setTextColor(Color.parseColor("#6D6491"));
            }
            // The content handler runs after the built-in text, title and list setup, so whatever
            // it sets on the binding wins.
            Function1<? super ViewBinding, Unit> contentHandler = this.config.getContentHandler();
            if (contentHandler != null) {
                contentHandler.invoke(contentBinding);
            }
            // Key events are consumed while the dialog is not cancelable
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returns false while outside cancel is on, so keys then go on to normal
                    // dialog handling.
                    return !CommonDialog.access$getConfig$p(CommonDialog.this).isCanceledOnTouchOutside();
                }
            });
            return;
        }
        throw new IllegalArgumentException("content=" + this.config.getContent() + " has not register!");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Back is swallowed while outside cancel is off. Any other key, and back while outside
        // cancel is on, goes to the default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK && !this.config.isCanceledOnTouchOutside()) ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * Collects the settings through chained setters, and each setter returns this. style and
     * content start at -1 and must both be set before build.
     */
    public static class Builder {
        public final EmoticonData cancelButton;
        public boolean cancelable;
        public int content;
        public Function1<? super ViewBinding, Unit> contentHandler;
        public CharSequence contentText;
        public final EmoticonData confirmButton;
        public final Context context;
        /**
         * Defaults to 0.67 and is passed into DialogConfig as is.
         */
        public float dimAmount;
        public DialogStyleConfig extras;
        public Function1<? super String, Unit> itemHandler;
        /**
         * Starts empty, and setItems appends to it.
         */
        public List<String> itemList;
        public int style;
        public CharSequence subText;

        /**
         * Defaults are cancelable true, dimAmount 0.67 and no items. The cancel button gets string
         * g, text colour -1 (opaque white as an ARGB int) and drawable d. The confirm button gets
         * string e, a fixed colour and drawable c.
         */
        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.style = -1;
            this.content = -1;
            this.dimAmount = 0.67f;
            this.cancelable = true;
            this.extras = new DialogStyleConfig();
            EmoticonData emoticonData = new EmoticonData();
            emoticonData.setText(context.getString(R.string.g));
            emoticonData.setTextColor(-1);
            emoticonData.setBackgroundRes(R.drawable.d);
            Unit unit = Unit.INSTANCE;
            this.cancelButton = emoticonData;
            EmoticonData emoticonData2 = new EmoticonData();
            emoticonData2.setText(context.getString(R.string.e));
            emoticonData2.setTextColor(Color.parseColor("#FF68D4D5"));
            emoticonData2.setBackgroundRes(R.drawable.c);
            this.confirmButton = emoticonData2;
            this.itemList = new ArrayList();
        }

        /**
         * action changes the cancel button's EmoticonData in place, so repeated calls all act on
         * the same object.
         */
        public final Builder configCancel(Function1<? super EmoticonData, Unit> action) {
            Intrinsics.checkNotNullParameter(action, "action");
            action.invoke(this.cancelButton);
            return this;
        }

        /**
         * action changes the confirm button's EmoticonData in place.
         */
        public final Builder configConfirm(Function1<? super EmoticonData, Unit> action) {
            Intrinsics.checkNotNullParameter(action, "action");
            action.invoke(this.confirmButton);
            return this;
        }

        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * This also sets the content type, so it replaces a type set earlier by content or
         * setItems, and the reverse is true as well.
         */
        public final Builder setContentHandler(int content, Function1<? super ViewBinding, Unit> contentHandler) {
            Intrinsics.checkNotNullParameter(contentHandler, "contentHandler");
            this.content = content;
            this.contentHandler = contentHandler;
            return this;
        }

        public final Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * Forces content type 4 and appends to itemList. Repeated calls add up, and duplicates are
         * kept. itemHandler may be null.
         */
        public final Builder setItems(List<String> itemList, Function1<? super String, Unit> itemHandler) {
            Intrinsics.checkNotNullParameter(itemList, "itemList");
            this.content = 4;
            this.itemList.addAll(itemList);
            this.itemHandler = itemHandler;
            return this;
        }

        /**
         * The dialog's width as a part of the screen width (0.8f = 80%); 0 keeps the layout's width.
         */
        public float widthRatio;

        public final Builder setWidthRatio(float ratio) {
            this.widthRatio = ratio;
            return this;
        }

        public final Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * Supplies the default subText. When bit 4 of i2 is set, subText becomes null, so i2 = 4
         * calls content(i, text, null). A non-null obj throws UnsupportedOperationException.
         */
        public static Builder content$default(Builder builder, int i, CharSequence charSequence, CharSequence charSequence2, int i2, Object obj) {
            if (obj == null) {
                CharSequence charSequence3 = charSequence2;
                if ((i2 & 4) != 0) {
                    charSequence3 = null;
                }
                return builder.content(i, charSequence, charSequence3);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: content");
        }

        /**
         * With this set, a cancel click no longer dismisses on its own. In style 0 it also drives
         * the close button.
         */
        public final Builder setCancelListener(Function1<? super Dialog, Unit> onClick) {
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.cancelButton.setOnClick(onClick);
            return this;
        }

        public final Builder setConfirmListener(Function1<? super Dialog, Unit> onClick) {
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.confirmButton.setOnClick(onClick);
            return this;
        }

        /**
         * contentText must not be null, but subText may be.
         */
        public final Builder content(int content, CharSequence contentText, CharSequence subText) {
            Intrinsics.checkNotNullParameter(contentText, "contentText");
            this.content = content;
            this.contentText = contentText;
            this.subText = subText;
            return this;
        }

        /**
         * content is checked before style, so when both are unset the content error is thrown.
         * widthRatio is copied onto the dialog after it is constructed.
         */
        public final CommonDialog build() {
            if (!(this.content != -1)) {
                throw new IllegalArgumentException("content must be defined!");
            } else if (this.style != -1) {
                DialogConfig dialogConfig = new DialogConfig(this.style, this.content, this.contentText, this.subText, this.itemList, this.itemHandler, this.contentHandler, this.dimAmount, this.cancelable, this.extras, this.confirmButton, this.cancelButton);
                CommonDialog dialog = new CommonDialog(this.context, dialogConfig, null);
                dialog.widthRatio = this.widthRatio;
                return dialog;
            } else {
                throw new IllegalArgumentException("style must be defined!");
            }
        }
    }

    /**
     * Delegates to the main constructor, and the marker is not used.
     */
    public CommonDialog(Context context, DialogConfig dialogConfig, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, dialogConfig);
    }
}
