package cn.draritro.commonsdk.entry;

/**
 * The game's screen orientation and where a channel's float button goes (1 to 7).
 */
public class CommonSdkInitInfo {
    /**
     * Until set, these stay at false (portrait) and 0, which is outside the range 1 to 7.
     */
    private boolean landScape;
    private int location;

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
