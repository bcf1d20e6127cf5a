/*
 * Receives the UC payment result and passes a success or failure code to the common callback held
 * by UcSdk.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;
import cn.draritro.commonsdk.util.SdkLogger;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.UCCallbackListener;

/**
 * Logs the result and reports it to the common callback: 0 for success, -2 for anything else.
 */
class UcPayListener implements UCCallbackListener<OrderInfo> {
    final UcSdk owner;

    UcPayListener(UcSdk owner) {
        this.owner = owner;
    }

    public void handlePayResult(int rtnCode, OrderInfo orderInfo) {
        SdkLogger.log("pay" + rtnCode);
        switch (rtnCode) {
            case 0: // 支付成功
                // orderInfo is read only on this success path and is not touched for other codes.
                String orderId = orderInfo.getOrderId(); // 订单ID
                float amount = orderInfo.getOrderAmount(); // 充值总金额
                int payWay = orderInfo.getPayWay(); // 充值渠道Id
                String payWayName = orderInfo.getPayWayName(); // 充值渠道名称
                // These order details go only to standard output, not to SdkLogger, and are not
                // passed to the callback.
                System.out.print(orderId + "," + amount + "," + payWay
                        + "," + payWayName);
                CallbackUtil.payResult(owner.callBack, 0);
                break;

            default:
                CallbackUtil.payResult(owner.callBack, -2);
                break;
        }
    }

    @Override
    public void callback(int code, OrderInfo orderInfo) {
        handlePayResult(code, orderInfo);
    }
}
