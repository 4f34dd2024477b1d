/*
 * Builds emoticon keyboard pages and small helpers for an emoticon edit text. setup adds one page
 * of text emoticons, parsed from asset lines, to a group. The page's view factory creates an
 * EmoticonPageView on first request, fills it with an adapter constructed by reflection, and
 * caches the view on the page. getOrCreateGroup returns cachedGroup when it is set; otherwise it
 * builds a new group without writing it to cachedGroup. The remaining helpers send a backspace,
 * build the add-button entity and attach text plugins.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.utils.emoji.TextEmojiUtils;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;

public class EmoticonUtils {

    /**
     * Returned as is by getOrCreateGroup whenever it is non-null.
     */
    public static EmoticonGroupSet cachedGroup;

    public static void setup(EmoticonGroupSet group, Context context, OnEmoticonClickListener listener) {
        // Each page is 3 rows by 7 columns, so 21 cells, with the button in the last cell. The
        // click binder gets EmoticonType.TEXT as its position, and the pager gets no add button.
        group.addItem(new EmoticonPage.Builder<>().setRows(3).setColumns(7).setItems(EmoticonLoader.parseEmoticons(TextEmojiUtils.INSTANCE.officialEmoticonLines(), DrawableLoader.UriScheme.ASSETS)).setListener(createPagerFactory(createClickBinder(listener, EmoticonType.TEXT), false)).setStyle(EmoticonGridPage.Style.LAST).build());
    }

    /**
     * Sends only a key-down DEL event, which makes the edit text delete the way a hardware
     * backspace press would.
     */
    public static void deleteLastChar(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * The add placeholder is flagged with setAddBtn(true), and its icon is the "custom_add_btn"
     * name wrapped in the DRAWABLE URI scheme.
     */
    public static CustomEmoticonEntity createAddEntity() {
        CustomEmoticonEntity customEmoticonEntity = new CustomEmoticonEntity();
        customEmoticonEntity.setIconUri(DrawableLoader.UriScheme.DRAWABLE.wrap("custom_add_btn"));
        customEmoticonEntity.setAddBtn(true);
        return customEmoticonEntity;
    }

    public static ViewBinder<Object> createClickBinder(OnEmoticonClickListener listener, int position) {
        return new EmoticonAdapterBinder(listener, position);
    }

    /**
     * Uses BaseEmoticonsAdapter with a null listener, so clicks reach callers only through the
     * binder.
     */
    public static PageViewFactory<EmoticonGridPage> createPagerFactory(ViewBinder<Object> binder, boolean addButton) {
        return createFactory(BaseEmoticonsAdapter.class, null, binder, addButton);
    }

    public static PageViewFactory<EmoticonGridPage> createFactory(Class adapterCls, OnEmoticonClickListener listener, ViewBinder<Object> binder, boolean addButton) {
        return new PageViewFactory<EmoticonGridPage>() {
            @Override
            public View createView(ViewGroup viewGroup, int position, EmoticonGridPage emoticonSet) {
                // The view is built once per page and cached with setRootView. Later calls for the
                // same page return that view.
                if (emoticonSet.getRootView() == null) {
                    EmoticonPageView emoticonsView = new EmoticonPageView(viewGroup.getContext());
                    emoticonsView.setNumColumns(emoticonSet.getColumnCount());
                    // The page view is linked to the pager only when the parent is a ViewPager and
                    // addButton is true. setup passes false, so its text page is never linked.
                    if (viewGroup instanceof ViewPager && addButton) {
                        emoticonsView.setUpWithViewPager((ViewPager) viewGroup);
                    }
                    emoticonSet.setRootView(emoticonsView);
                    // If adapter construction fails, the stack trace is printed and the page view
                    // is still returned, without an adapter.
                    try {
                        // The adapter comes from the class's first public constructor, called with
                        // (Context, page, listener). getConstructors gives no fixed order, so the
                        // adapter class should declare one public constructor.
                        BaseEmoticonsAdapter adapterCreate = (BaseEmoticonsAdapter) newInstance2(adapterCls, viewGroup.getContext(), emoticonSet, listener);
                        if (binder != null) {
                            adapterCreate.setOnDisPlayListener(binder);
                        }
                        emoticonsView.getEmoticonsGridView().setAdapter(adapterCreate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return emoticonSet.getRootView();
            }
        };
    }

    public static EmoticonGroupSet getOrCreateGroup(Context context, OnEmoticonClickListener listener) {
        EmoticonGroupSet group = cachedGroup;
        if (group != null) {
            return group;
        }
        EmoticonGroupSet groupSet = new EmoticonGroupSet();
        setup(groupSet, context, listener);
        return groupSet;
    }

    public static <T extends TextPlugin> T findPlugin(EmoticonsEditText text, Class<T> pluginCls) {
        return text.getPlugin(pluginCls);
    }

    /**
     * Adds the emoji text watcher and then the emoticon span watcher, in that order.
     */
    public static void addDefaultPlugins(EmoticonsEditText editText) {
        editText.addPlugin(new EmojiTextWatcher());
        editText.addPlugin(new EmoticonSpanWatcher());
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when the index is not below the number of public
     * constructors, and IllegalArgumentException when params do not match that constructor.
     */
    public static Object newInstanceAt(Class cls, int constructorIndex, Object... params)
            throws Exception {
        return cls.getConstructors()[constructorIndex].newInstance(params);
    }

    public static Object newInstance2(Class cls, Object... params) throws Exception {
        return newInstanceAt(cls, 0, params);
    }
}
