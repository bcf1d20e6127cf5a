/*
 * Handles the UC SDK init result. On code 0 it creates the floating button, turns the configured
 * location number into a position, shows the button there and reports success; any other code
 * reports failure. The position lives in UcSdk's static floatX and floatY, so
 * UcSdk.showFloatButton later reuses it.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.SdkLogger;
import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.UCCallbackListener;

class UcInitListener implements UCCallbackListener<String> {
    final UcSdk owner;

    final Activity activity;
    final CommonSdkInitInfo initInfo;
    final CommonSdkCallBack callBack;

    UcInitListener(UcSdk owner, Activity activity,CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.owner = owner;
        this.activity = activity;
        this.initInfo = initInfo;
        this.callBack = callBack;
    }

    public void handleInitResult(int code, String data) {
        switch (code) {
            case 0:
                // This call sits outside the try, so if it throws, the exception leaves this
                // callback and initOnFinish is never called.
                owner.createFloatButton(activity);
                // 按配置的位置显示UC悬浮按钮
                try {
                    // Each case overwrites only the coordinates it names, and a location outside 1
                    // to 7 changes neither. On a first init, location 3 gives x=100, y=0 and
                    // location 4 gives x=100, y=50.
                    switch (initInfo.getLocation()) {
                        case 1:
                            UcSdk.floatY = 50;
                            break;
                        case 2:
                            UcSdk.floatY = 100;
                            break;
                        case 3:
                            UcSdk.floatX = 100;
                            break;
                        case 4:
                            UcSdk.floatX = 100;
                            UcSdk.floatY = 50;
                            break;
                        case 5:
                            UcSdk.floatX = 100;
                            UcSdk.floatY = 100;
                            break;
                        case 6:
                            UcSdk.floatX = 50;
                            UcSdk.floatY = 0;
                            break;
                        case 7:
                            UcSdk.floatX = 50;
                            UcSdk.floatY = 100;
                            break;
                    }
                    SdkLogger.log("x=" + UcSdk.floatX + " y=" + UcSdk.floatY);
                    UCGameSdk.defaultSdk().showFloatButton(activity, UcSdk.floatX, UcSdk.floatY);
                } catch (Exception e) {
                    // A failure while reading the location or showing the button is only printed,
                    // and success is still reported below.
                    e.printStackTrace();
                }

                callBack.initOnFinish("初始化成功", 0);
                break;
            default:
                // Every nonzero code gets this same failure, and no button is created.
                callBack.initOnFinish("初始化失败", -1);
                break;
        }
    }

    @Override
    public void callback(int code, String data) {
        handleInitResult(code, data);
    }
}
