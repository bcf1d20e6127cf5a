package cn.draritro.commonsdk.entry;

import org.json.JSONObject;

/**
 * The current login, shared by all channels; CallbackUtil hands it to the game.
 */
public class CommonBackLoginInfo {
    /**
     * There is one shared instance. Each login overwrites its fields, and nothing here clears
     * them.
     */
    private static final CommonBackLoginInfo INSTANCE = new CommonBackLoginInfo();

    /**
     * Copied into every login result as has_check.
     */
    public boolean hasCheck;
    public String userId;
    public String userName;
    public String channel;
    private JSONObject sessionData;

    public static CommonBackLoginInfo getInstance() {
        return INSTANCE;
    }

    public JSONObject getSessionData() {
        return sessionData;
    }

    public void setSessionData(JSONObject sessionData) {
        this.sessionData = sessionData;
    }
}
