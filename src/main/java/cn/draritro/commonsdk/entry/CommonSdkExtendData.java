/*
 * Carries the role the game reports to a channel. ApiProxy.submitRoleInfo posts each field as
 * text.
 */
package cn.draritro.commonsdk.entry;

/**
 * The player's role, reported by the game after it enters a server.
 */
public class CommonSdkExtendData {
    private String roleId;
    private String roleName;
    /**
     * Kept as text, so a level is posted as the game writes it, for example "12".
     */
    private String roleLevel;
    /**
     * The servce fields are posted as server_id and server_name.
     */
    private String servceId;
    private String servceName;
    /**
     * Posted as role_ctime exactly as given.
     */
    private String roleCTime;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServceId() {
        return servceId;
    }

    public void setServceId(String servceId) {
        this.servceId = servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public void setServceName(String servceName) {
        this.servceName = servceName;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    @Override
    public String toString() {
        // Lists all six fields, and an unset field prints as "null".
        return "CommonSdkExtendData [roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", servceId=" + servceId + ", servceName=" + servceName + ", roleCTime=" + roleCTime + "]";
    }
}
