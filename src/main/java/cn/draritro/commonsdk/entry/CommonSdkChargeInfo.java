/*
 * Carries the values of one purchase from the game to a channel and to ApiProxy.createOrder.
 */
package cn.draritro.commonsdk.entry;

/**
 * One purchase as the game describes it; amount is in fen (1/100 yuan).
 */
public class CommonSdkChargeInfo {
    /**
     * The amount is in fen. ApiProxy.createOrder sends it as is, so 650 is posted as "650". In the
     * Gsy test, the same 650 reaches submit_order as "6.5".
     */
    private int amount;
    /**
     * GameHarness.charge sets this to 10.
     */
    private int rate;
    private String productName;
    private String productId;
    /**
     * This is the game's own order number, for example "cp-order-1". It is posted as order_id by
     * both createOrder and submitOrder.
     */
    private String orderId;
    private String serverId;
    /**
     * Posted unchanged as callback_info by ApiProxy.createOrder.
     */
    private String callBackInfo;
    private String roleId;
    private String roleName;
    /**
     * Posted as des by ApiProxy.createOrder.
     */
    private String des;
    private boolean state;
    private String msg;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
