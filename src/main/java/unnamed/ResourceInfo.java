/*
 * Mutable holder for one resource: four info objects, enabled and visible flags, a timestamp, a
 * title and a url. Every field is public as well as reachable through the getters and setters.
 * clone gives a shallow copy.
 */
package unnamed;

public class ResourceInfo implements Cloneable {

    public ListHolder primaryInfo;
    public PacketHeader secondaryInfo;
    public TertiaryInfo tertiaryInfo;
    public boolean enabled;
    public boolean visible;
    public ChunkInfo quaternaryInfo;
    /**
     * -1 is the starting value; this field has no getter or setter and is reached directly.
     */
    public long timestamp = -1L;
    public String title;
    public String url;

    public ListHolder getPrimaryInfo() {
        return primaryInfo;
    }

    public PacketHeader getSecondaryInfo() {
        return secondaryInfo;
    }

    @Override
    public Object clone() throws CloneNotSupportedException{
        // Object.clone copies field values only, so the copy shares the same info objects with the
        // original. This class implements Cloneable, so the declared exception does not come from
        // Object.clone here.
        return super.clone();
    }

    public String getUrl() {
        return url;
    }

    public TertiaryInfo getTertiaryInfo() {
        return tertiaryInfo;
    }

    public ChunkInfo getQuaternaryInfo() {
        return quaternaryInfo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPrimaryInfo(ListHolder primaryInfo) {
        this.primaryInfo = primaryInfo;
    }

    public void setSecondaryInfo(PacketHeader secondaryInfo) {
        this.secondaryInfo = secondaryInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTertiaryInfo(TertiaryInfo tertiaryInfo) {
        this.tertiaryInfo = tertiaryInfo;
    }

    public void setQuaternaryInfo(ChunkInfo quaternaryInfo) {
        this.quaternaryInfo = quaternaryInfo;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
