/*
 * Binds a MyViewHolder to one preset city cell: the constructor finds the logo and checkmark image
 * views, stores them on the holder and sends logo clicks to clickCity, and unbind undoes all of
 * this.
 */
package com.ralrelio.xiaodupi.controller.main.school.weather;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class CityListActivity$MyCityAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public CityListActivity.MyCityAdapter.MyViewHolder target;
    public View cityLogoView;

    public CityListActivity$MyCityAdapter$MyViewHolder_ViewBinding(final CityListActivity.MyCityAdapter.MyViewHolder target, View source) {
        this.target = target;
        // The description string names the field and the method, so a missing view id fails with
        // an error that says which binding needed it.
        View view = Utils.findRequiredView(source, R.id.iv_city_logo, "field 'cityLogo' and method 'clickCity'");
        target.cityLogo = Utils.castView(view, R.id.iv_city_logo, "field 'cityLogo'", ImageView.class);
        // Kept so that unbind can remove the click listener from this same view.
        cityLogoView = view;
        cityLogoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // When ClickInvoker.onClick returns true the click counts as handled and clickCity
                // is not called.
                if (ClickInvoker.onClick(clickedView)) return;
                target.clickCity();
            }
        });
        target.cityChecked = Utils.findRequiredViewAsType(source, R.id.iv_city_checked, "field 'cityChecked'", ImageView.class);
    }

    @Override
    public void unbind() {
        CityListActivity.MyCityAdapter.MyViewHolder target = this.target;
        // A second call ends up here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.cityLogo = null;
            target.cityChecked = null;
            this.cityLogoView.setOnClickListener(null);
            this.cityLogoView = null;
        }
    }
}
