/*
 * Shows text emojis in a 7-column grid and turns raw touches on an overlay button into taps,
 * long-press previews and list scrolling. setupEmojiPicker runs from onCreateView: it fills the
 * adapter from TextEmojiUtils, tracks the list's vertical scroll in scrollOffset, and installs a
 * touch listener that maps each touch point to a grid index. A quick tap on a cell sends that
 * emoji, tagged with keyboardTag, to the selectedEmoji value of an EmojiViewModel taken from the
 * activity's view model store. Holding past longPressDelay shows a popup preview instead. Touches
 * not held by a preview are passed on to the RecyclerView, and an optional listener is told
 * whether scrolling is allowed.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.emoji.TextEmoji;
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class EmojiPickerFragment extends BaseBindingFragment {

    /**
     * NONE mode does no locking, so two threads reading it for the first time could each build a
     * binding; after that, createBinding returns the one stored instance.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> FragmentEmojiPickerBinding.inflate(getLayoutInflater()));

    // shared with the hosting activity
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmojiViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory());

    public HashMap cachedViews;
    public EmojiAdapter adapter;
    public ArrayList<TextEmoji> emojiList = new ArrayList<>();
    /**
     * Index of the emoji being previewed by a long press, or -1 when there is none; every up or
     * cancel resets it.
     */
    public int selectedIndex = -1;
    /**
     * Cell under the latest ACTION_DOWN; a tap sends its emoji only if the up lands on this same
     * cell.
     */
    public int pressedIndex = -1;
    /**
     * Low 32 bits of System.currentTimeMillis() at the first down of a gesture, and 0 between
     * gestures; subtracting two such int values still gives the elapsed milliseconds, because int
     * overflow wraps consistently.
     */
    public int touchDownTime;
    /**
     * Milliseconds a finger must stay down before ACTION_MOVE shows a preview. A tap must end
     * within 500 ms, so a hold between 500 and 1000 ms neither sends nor previews.
     */
    public final int longPressDelay = 1000;
    /**
     * Running sum of the dy values from onScrolled, i.e. how far down the grid has scrolled in
     * pixels; it is added to the touch Y so that rows scrolled out of view still map to the right
     * index.
     */
    public int scrollOffset;
    /**
     * True while a long-press preview is showing; while it is set, touches are kept from the
     * RecyclerView so the grid does not scroll.
     */
    public boolean isTouching;
    public EmojiPickerFragment.OnTouchStateListener touchListener;
    /** The tag of the keyboard that shows this page, sent with each picked emoji. */
    public String keyboardTag;

    public void clearViewCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Sends a placeholder emoji with empty strings and the delete flag set through the same
     * selectedEmoji value as a picked emoji, so observers tell a delete from a pick by that flag.
     */
    public final void sendDeleteEmoji() {
        TextEmoji emoji = new TextEmoji("","","");
        emoji.setDelete(true);
        emoji.setTag(keyboardTag);
        this.getViewModel().getSelectedEmoji().setValue(emoji);
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final int getPressedIndex() {
        return this.pressedIndex;
    }

    public final int getTouchDownTime() {
        return this.touchDownTime;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.getViewModel().initWithContext(requireContext());
        // Setup reads its views through createBinding, which inflates the lazy binding on first
        // use, so it can run before the base class returns the view.
        this.setupEmojiPicker();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public final int getLongPressDelay() {
        return this.longPressDelay;
    }

    @Override
    public FragmentEmojiPickerBinding createBinding() {
        return (FragmentEmojiPickerBinding)this.binding.getValue();
    }

    public final EmojiViewModel getViewModel() {
        return (EmojiViewModel)this.viewModel.getValue();
    }

    public final int getScrollOffset() {
        return this.scrollOffset;
    }

    public final EmojiPickerFragment.OnTouchStateListener getTouchListener() {
        return this.touchListener;
    }

    public final void setTouchListener(EmojiPickerFragment.OnTouchStateListener listener) {
        this.touchListener = listener;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void setupEmojiPicker() {
       
        // A new adapter is made on every call, so running setup again replaces the adapter and its
        // data.
        this.adapter = new EmojiAdapter();
        RecyclerView recyclerView = this.createBinding().rvEmotionPick;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvEmotionPick");
        EmojiAdapter listAdapter =  this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        recyclerView.setAdapter(listAdapter);
        recyclerView = this.createBinding().rvEmotionPick;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvEmotionPick");
        // Seven columns; the touch mapping below also uses 7 for the cell width and the row
        // stride, so all three must change together.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 7));
        // The touch handler indexes emojiList directly, so it must stay in the same order as the
        // adapter's data.
        this.emojiList = TextEmojiUtils.INSTANCE.getOfficialTextEmojiList();
        listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        listAdapter.setNewData(this.emojiList);
        // Old scroll listeners are removed first, so a repeated setup does not add each scroll to
        // scrollOffset twice.
        this.createBinding().rvEmotionPick.clearOnScrollListeners();
        this.createBinding().rvEmotionPick.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                setScrollOffset(getScrollOffset() + dy);
            }
        });
        // The cell size assumes the grid spans the full screen width and each row is 50dp high.
        // Integer division drops the remainder: a 1080px-wide screen gives 154px cells.
        int cellWidth = DeviceUtils.getScreenWidth() / 7;
        int cellHeight = DensityUtils.dp2px(50);
        this.createBinding().touchArea.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // map the touch point to a cell of the 7-column grid, taking the scroll into account
                int index = (int)(event.getX()/cellWidth) +
                        (int)((event.getY() + getScrollOffset()) / cellHeight) * 7;
                // Touches outside the list's index range are not forwarded to the list; an up or
                // cancel there only ends the gesture. With cells 154px wide and 150px high and a scroll of 200, a touch at
                // x=400, y=120 maps to 2 + (320/150)*7 = 16.
                if (index < emojiList.size() && index >= 0) {
                    TextEmoji emoji;
                    View sendView;
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Only the first down of a gesture records the time, because the field
                            // goes back to 0 only on up or cancel.
                            if (getTouchDownTime() == 0) {
                                setTouchDownTime((int)System.currentTimeMillis());
                            }

                            setPressedIndex(index);
                            // Flashes the press mask for 80 ms; when no view is found at that
                            // position, no flash is shown.
                            View imageView = adapter.getViewByPosition(index, R.id.view_press_mask);
                            if (imageView != null) {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.postDelayed(new Runnable() {
                                    public final void run() {
                                        imageView.setVisibility(View.INVISIBLE);
                                    }
                                }, 80L);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // A tap sends its emoji only if it ends within 500 ms of the first
                            // down and on the cell where it started. For example, a down at 1000
                            // and an up at 1300 on the same index sends the emoji.
                            if ((int)System.currentTimeMillis() - getTouchDownTime() < 500 && getPressedIndex() == index) {
                                emoji = emojiList.get(index);
                                Intrinsics.checkNotNullExpressionValue(emoji, "dataList[index]");
                                // The tag is stamped onto the list item itself before it is sent.
                                emoji.setTag(keyboardTag);
                                getViewModel().getSelectedEmoji().setValue(emoji);
                            }
                        // There is no break above, so an up falls through to this handling: every
                        // gesture end resets the time, clears the selection and dismisses the
                        // popup.
                        case MotionEvent.ACTION_CANCEL:
                            setTouchDownTime(0);
                            isTouching = false;
                            setSelectedIndex(-1);
                            ImagePopup.INSTANCE.dismiss();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // long press: preview the emoji under the finger
                            if ((int)System.currentTimeMillis() - getTouchDownTime() >= getLongPressDelay()
                                    && index < emojiList.size()
                                    && (!isTouching || getSelectedIndex() != index)) {
                                ImagePopup bus = ImagePopup.INSTANCE;
                                // The previous popup is dismissed before the next one opens, so
                                // moving between cells swaps the preview.
                                bus.dismiss();
                                setSelectedIndex(index);
                                isTouching = true;
                                emoji = emojiList.get(index);
                                Intrinsics.checkNotNullExpressionValue(emoji, "dataList[index]");
                                sendView = adapter.getViewByPosition(index, R.id.view_emotion_anchor);
                                if (sendView != null) {
                                    bus.showPreview(sendView, "file:///android_asset/" + emoji.getPath());
                                }
                            }
                    }

                    // The listener hears about every in-range event; canScroll is true unless a
                    // preview is showing.
                    OnTouchStateListener listener = getTouchListener();
                    if (listener != null) {
                        listener.onTouchStateChanged(!isTouching);
                    }

                    // During a preview, events are kept from the list so it does not scroll under
                    // the finger; otherwise the same event drives the list's own scrolling.
                    if (!isTouching) {
                        createBinding().rvEmotionPick.onTouchEvent(event);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setTouchDownTime(0);
                    isTouching = false;
                    setSelectedIndex(-1);
                    ImagePopup.INSTANCE.dismiss();
                    OnTouchStateListener listener = getTouchListener();
                    if (listener != null) {
                        listener.onTouchStateChanged(true);
                    }
                }

                // Always consumes the event, so the touch area receives the whole gesture.
                return true;
            }
        });
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setPressedIndex(int pressedIndex) {
        this.pressedIndex = pressedIndex;
    }

    public final void setTouchDownTime(int touchDownTime) {
        this.touchDownTime = touchDownTime;
    }

    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * canScroll is false while a long-press preview holds the touch.
     */
    public interface OnTouchStateListener {
        void onTouchStateChanged(boolean canScroll);
    }

    /**
     * Each cell loads its image from the app's assets, using the emoji's path.
     */
    public final class EmojiAdapter extends BaseQuickAdapter<TextEmoji, BaseViewHolder> {
        @Override
        public void convert(BaseViewHolder holder, TextEmoji item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            ImageLoader.with(this.getContext()).load("file:///android_asset/" + item.getPath()).into((ImageView)holder.getView(R.id.iv_emotion));
        }

        public EmojiAdapter() {
            super(R.layout.item_emoji_picker, null, 2, null);
        }
    }
}
