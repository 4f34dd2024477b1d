/*
 * Binds the city-list layout under a LinearLayout root: two list views, a search field with its
 * layout, a clear button, a back button and two text views. Callers use the inflate overloads or
 * bind. bind resolves all nine ids in turn and builds the binding only when every one is found.
 * Otherwise it throws, naming the first view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/city_list.xml: its root and one field per view with an id.
 */
public final class CityListBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, typed LinearLayout.
     */
    private final LinearLayout rootView;

    public final ListView myCityList;

    public final ListView searchResultList;

    public final FrameLayout myCityLayout;

    public final ScaleButton backButton;

    public final FrameLayout searchLayout;

    public final EditText searchInput;

    public final ConstraintLayout clearButton;

    public final TextView weatherText;

    public final TextView currentCityText;

    /**
     * Argument order matches the field order and the lookup order in bind. Swapping two arguments
     * of the same type, such as the two ListViews or two TextViews, would still compile but bind
     * the wrong views.
     */
    private CityListBinding(LinearLayout rootView, ListView myCityList, ListView searchResultList, FrameLayout myCityLayout, ScaleButton backButton, FrameLayout searchLayout, EditText searchInput, ConstraintLayout clearButton, TextView weatherText, TextView currentCityText) {
        this.rootView = rootView;
        this.myCityList = myCityList;
        this.searchResultList = searchResultList;
        this.myCityLayout = myCityLayout;
        this.backButton = backButton;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.weatherText = weatherText;
        this.currentCityText = currentCityText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CityListBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which gives a detached root.
        return inflate(inflater, null, false);
    }

    public static CityListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.city_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CityListBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break at the first null leaves id on the
        // missing view. For example, with search_input absent, the block stops at the sixth lookup
        // and id is R.id.search_input.
        missingId: {
            id = R.id.my_city_list;
            ListView myCityList = (ListView) rootView.findViewById(id);
            if (myCityList == null) {
                break missingId;
            }
            id = R.id.search_result_list;
            ListView searchResultList = (ListView) rootView.findViewById(id);
            if (searchResultList == null) {
                break missingId;
            }
            id = R.id.my_city_layout;
            FrameLayout myCityLayout = (FrameLayout) rootView.findViewById(id);
            if (myCityLayout == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.search_layout;
            FrameLayout searchLayout = (FrameLayout) rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.search_input;
            EditText searchInput = (EditText) rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.clear_button;
            ConstraintLayout clearButton = (ConstraintLayout) rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.weather_text;
            TextView weatherText = (TextView) rootView.findViewById(id);
            if (weatherText == null) {
                break missingId;
            }
            id = R.id.current_city_text;
            TextView currentCityText = (TextView) rootView.findViewById(id);
            if (currentCityText == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null. The root cast throws
            // ClassCastException if the view passed in is not a LinearLayout.
            return new CityListBinding((LinearLayout) rootView, myCityList, searchResultList, myCityLayout, backButton, searchLayout, searchInput, clearButton, weatherText, currentCityText);
        }
        // Resources.getResourceName maps the id to its name, so the exception text names the view
        // rather than showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
