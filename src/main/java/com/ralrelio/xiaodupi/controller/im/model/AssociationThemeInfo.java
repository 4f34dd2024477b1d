/*
 * Holds the display data of an association theme (id, name, price, source URL, icons and colour
 * settings) so it can be filled from JSON, built from an AssociationTheme model, and passed
 * between Android components as a Parcelable. The nested Content and ThemeInfo classes carry the
 * background and input-box colours and are parcelled as nested parcelables inside the outer
 * object. needUpdate lets callers decide whether a cached theme differs from a newer one, and
 * getUrl exposes the theme source through the UrlProvider interface.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.model.association.AssociationTheme;

import com.google.gson.annotations.SerializedName;
import unnamed.UrlProvider;

public class AssociationThemeInfo implements Parcelable, UrlProvider {

    /**
     * The SerializedName values are the JSON keys expected from the server; renaming a field keeps
     * working only while these annotations stay.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("theme_source")
    private String theme_source;
    @SerializedName("icon")
    private String icon;
    @SerializedName("user_page_icon")
    private String userPageIcon;
    @SerializedName("content")
    private Content content;

    /**
     * Copies each value from the model, including the Content reference, so both objects point to
     * the same Content.
     */
    public AssociationThemeInfo(AssociationTheme theme) {
        this.id = theme.getId();
        this.name = theme.getName();
        this.price = theme.getPrice();
        this.theme_source = theme.getThemeSource();
        this.icon = theme.getIcon();
        this.userPageIcon = theme.getUserPageIcon();
        this.content = theme.getThemeContent();
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; swapping two lines would
     * silently shift values between fields.
     */
    public AssociationThemeInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        theme_source = in.readString();
        icon = in.readString();
        userPageIcon = in.readString();
        content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Creator<AssociationThemeInfo> CREATOR = new Creator<AssociationThemeInfo>() {
        @Override
        public AssociationThemeInfo createFromParcel(Parcel in) {
            return new AssociationThemeInfo(in);
        }

        @Override
        public AssociationThemeInfo[] newArray(int size) {
            return new AssociationThemeInfo[size];
        }
    };

    @Override
    public String getUrl() {
        // Gives an empty string instead of null when theme_source is null or empty, so UrlProvider
        // callers always get a non-null URL.
        return TextUtils.isEmpty(theme_source) ? "" : theme_source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTheme_source() {
        return theme_source;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(price);
        parcel.writeString(theme_source);
        parcel.writeString(icon);
        parcel.writeString(userPageIcon);
        // Content is written last, matching the read order in the Parcel constructor.
        parcel.writeParcelable(content, i);
    }

    public Content getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getUserPageIcon() {
        return userPageIcon;
    }

    /**
     * Only id, name, theme_source and icon are compared, so a change only in price, userPageIcon
     * or content reports no update; for example, two themes equal except for price "5" versus "8"
     * give false, while a null argument always gives true.
     */
    public boolean needUpdate(AssociationThemeInfo info) {
        return info == null || !TextUtils.equals(this.id, info.id) || !TextUtils.equals(this.name, info.name)
                || !TextUtils.equals(this.theme_source, info.theme_source) || !TextUtils.equals(this.icon, info.icon);
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to Object.equals, so two instances are equal only when they are the same
        // object, even if all fields match.
        return super.equals(obj);
    }

    /**
     * Groups the per-area colours of a theme; either part may be absent in the JSON and then stays
     * null.
     */
    public static class Content implements Parcelable {
        @SerializedName("background")
        private ThemeInfo background;
        @SerializedName("input_box")
        private ThemeInfo inputBox;

        /**
         * Reads background before inputBox, the same order writeToParcel uses.
         */
        public Content(Parcel in) {
            background = in.readParcelable(ThemeInfo.class.getClassLoader());
            inputBox = in.readParcelable(ThemeInfo.class.getClassLoader());
        }

        /**
         * The no-argument constructor lets JSON deserialisation create an empty Content before
         * filling its fields.
         */
        public Content() {
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel in) {
                return new Content(in);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public ThemeInfo getBackground() {
            return background;
        }

        public ThemeInfo getInputBox() {
            return inputBox;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(background, i);
            parcel.writeParcelable(inputBox, i);
        }
    }

    /**
     * Holds one colour string for a themed area; the value is kept as given and is not parsed or
     * checked here.
     */
    public static class ThemeInfo implements Parcelable {
        @SerializedName("color")
        private String color;

        public ThemeInfo(Parcel in) {
            color = in.readString();
        }

        public ThemeInfo() {
        }

        public static final Creator<ThemeInfo> CREATOR = new Creator<ThemeInfo>() {
            @Override
            public ThemeInfo createFromParcel(Parcel in) {
                return new ThemeInfo(in);
            }

            @Override
            public ThemeInfo[] newArray(int size) {
                return new ThemeInfo[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public String getColor() {
            return color;
        }

        /**
         * Writes only the colour, which is what ThemeInfo(Parcel) reads back.
         */
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(color);
        }
    }

}
