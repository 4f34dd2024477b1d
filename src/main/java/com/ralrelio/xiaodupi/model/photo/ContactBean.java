package com.ralrelio.xiaodupi.model.photo;

/**
 * A phone contact listed among friends, shown by its display name.
 */
public class ContactBean {
    public String displayName;

    public ContactBean(String displayName) {
        this.displayName = displayName;
    }

    public String getDesplayName() {
        return displayName;
    }
}
