package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrelio.xiaodupi.model.weather.Weather;

/**
 * Tells the day's weather over the chat list: a bubble with the weather's greeting text at the top
 * of the given root view. A tap closes it; a new show replaces the one still open.
 */
public class WeatherPopup {
    private final Context context;
    private PopupWindow popupWindow;

    public WeatherPopup(Context context) {
        this.context = context;
    }

    /**
     * Nothing is shown for a weather without text or while the root view is not attached.
     */
    public void show(Weather weather, ViewGroup rootView) {
        if (TextUtils.isEmpty(weather.getContent()) || rootView.getWindowToken() == null) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        TextView textView = new TextView(context);
        int padding = DensityUtils.dp2px(context, 12f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(weather.getContent());
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        textView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
