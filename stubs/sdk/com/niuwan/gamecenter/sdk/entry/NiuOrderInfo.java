// Stand-in for the Niu SDK, which is not available here.
package com.niuwan.gamecenter.sdk.entry;

public class NiuOrderInfo {
    private String itemName;
    private String itemCode;
    private int itemCount;
    private int value;
    private String cpOrderId;
    private String exInfo;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }
}
