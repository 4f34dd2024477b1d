/*
 * Binds a CityViewHolder to one search result row: it finds the city name text view, stores it on
 * the holder and sends its clicks to clickCity, and unbind clears the field and the listener.
 */
package com.ralrelio.xiaodupi.controller.main.school.weather;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CityListActivity$SearchCityAdapter$CityViewHolder_ViewBinding implements Unbinder {
    public CityListActivity.SearchCityAdapter.CityViewHolder target;
    public View cityNameView;

    public CityListActivity$SearchCityAdapter$CityViewHolder_ViewBinding(final CityListActivity.SearchCityAdapter.CityViewHolder target, View source) {
        this.target = target;
        // The description names both the field and the click method, so a missing view fails with
        // an error that shows which binding it was.
        View view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'cityName' and method 'clickCity'");
        target.cityName = Utils.castView(view, R.id.tv_city_name, "field 'cityName'", XDPTextView.class);
        // Kept so that unbind can detach the listener from the view it was set on.
        cityNameView = view;
        cityNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // A true result from ClickInvoker.onClick consumes the click, so clickCity is
                // skipped.
                if (ClickInvoker.onClick(clickedView)) return;
                target.clickCity();
            }
        });
    }

    @Override
    public void unbind() {
        CityListActivity.SearchCityAdapter.CityViewHolder target = this.target;
        // Reached on a repeated unbind, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.cityName = null;
            this.cityNameView.setOnClickListener(null);
            this.cityNameView = null;
        }
    }
}
