// Stand-in for the Niu SDK, which is not available here.
package com.niuwan.gamesdk.sdkinterface;

import com.niuwan.gamecenter.sdk.entry.NiuOrderInfo;

public interface IPayCallbackListener {
    void onNiuPaySuccess(NiuOrderInfo orderInfo);

    void onNiuPayFail(int code);
}
