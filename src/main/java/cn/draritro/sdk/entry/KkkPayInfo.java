/*
 * Carries the parameters of one payment request through setters and getters and derives a
 * signature on demand. getSin recomputes the signature from eight of the fields on every call, so
 * all of those fields must be set before getSin is read. A setter called afterwards changes the
 * result.
 */
package cn.draritro.sdk.entry;

import cn.draritro.sdk.util.SignUtil;

/**
 * 支付所需信息
 */
public class KkkPayInfo {
    private String sin;
    private String uid;
    private String serverId;
    private String serverName;
    /**
     * 充值时角色ID
     */
    private String roleId;
    /**
     * 角色名
     */
    private String roleName = "";
    /**
     * 透传信息
     */
    private String callbackInfo;
    /**
     * 支付结果通知地址
     */
    private String callbackURL;
    /**
     * 时间戳
     */
    private String timesTamp;
    /**
     * 产品代码
     */
    private String producId;
    /**
     * 客户端密钥
     */
    private String clientSecret;
    /**
     * 游戏币数量
     */
    private int amount;
    /**
     * 充值比例
     */
    private int rate;
    /**
     * 是否仅支付
     */
    private Boolean isOnlyPay;// true or False
    /**
     * 用户名
     */
    private String userName = "";

    /**
     * Concatenates uid, serverId, serverName, roleId, callbackInfo, callbackURL, timesTamp and
     * clientSecret in that order with no separator, then passes the string to SignUtil.sign. For
     * example, uid "7", serverId "1", serverName "s" and "x" for each of the other five fields
     * give "71sxxxxx". A null field is appended as the text "null". roleName, userName, amount,
     * rate, producId and isOnlyPay do not affect the signature.
     */
    private String getRealSign() {
        StringBuffer sb = new StringBuffer();
        sb.append(uid);
        sb.append(serverId);
        sb.append(serverName);
        sb.append(roleId);
        sb.append(callbackInfo);
        sb.append(callbackURL);
        sb.append(timesTamp);
        sb.append(clientSecret);
        return SignUtil.sign(sb.toString());
    }

    public int getAmount() {
        return amount;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * isOnlyPay is a boxed Boolean with no default, so this returns null until setIsOnlyPay is
     * called.
     */
    public Boolean getIsOnlyPay() {
        return isOnlyPay;
    }

    public String getProducId() {
        return producId;
    }

    public int getRate() {
        return rate;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSin() {
        return getRealSign();
    }

    public String getTimesTamp() {
        return timesTamp;
    }

    public String getUid() {
        return uid;
    }

    /**
     * userName and roleName start as empty strings, unlike the other string fields, which start as
     * null.
     */
    public String getUserName() {
        return userName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setIsOnlyPay(Boolean isOnlyPay) {
        this.isOnlyPay = isOnlyPay;
    }

    public void setProducId(String producId) {
        this.producId = producId;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setTimesTamp(String timesTamp) {
        this.timesTamp = timesTamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
