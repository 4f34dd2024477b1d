package com.ralrelio.xiaodupi.model.weather;

/**
 * A city of the fixed weather city grid: its weather id, logo and name, its place in the grid and
 * whether it is the chosen one.
 */
public class LocalCity {
    public String cityId;
    public int cityLogo;
    public String cityName;
    public int position;
    public boolean isChecked;

    public LocalCity() {
    }
}
