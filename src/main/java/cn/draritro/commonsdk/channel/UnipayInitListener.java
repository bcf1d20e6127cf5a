/*
 * Handles the Unipay account init result. Code 0 reports success and only then registers
 * owner.statusListener, so account events are delivered only after a successful init. Any other
 * code reports failure.
 */
package cn.draritro.commonsdk.channel;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

import cn.draritro.commonsdk.util.SdkLogger;

class UnipayInitListener implements AccountAPI.OnInitResultListener {
    final UnipaySdk owner;

    UnipayInitListener(UnipaySdk owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code, String message) {
		SdkLogger.log(String.format("INIT-E c(%d), m(%s)", code, message));
		if (code == 0) {
			owner.callBack.initOnFinish("初始化成功", 0);
			UnipayAccountPlatform.getInstance().setAccountStatusChangedListener(owner.statusListener);
		} else {
			owner.callBack.initOnFinish("初始化失败", -1);
		}
	}
}
