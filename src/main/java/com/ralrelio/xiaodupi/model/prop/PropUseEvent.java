/*
 * Holds one prop-use event as three mutable values: the numeric prop id and two strings for the
 * prop's type and how it was used. The constructor sets all three, and each setter replaces one of
 * them.
 */
package com.ralrelio.xiaodupi.model.prop;

public class PropUseEvent {

    private int propId;

    private String propType;

    private String useType;

    /**
     * Stores the arguments as given, with no checks, so null strings are kept as null.
     */
    public PropUseEvent(int propId, String propType, String useType) {
        this.propId = propId;
        this.propType = propType;
        this.useType = useType;
    }

    public int getPropId() {
        return propId;
    }

    public String getPropType() {
        return propType;
    }

    public String getUseType() {
        return useType;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public void setPropType(String propType) {
        this.propType = propType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
