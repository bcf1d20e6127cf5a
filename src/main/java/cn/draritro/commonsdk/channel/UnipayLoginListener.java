/*
 * Handles the Unipay login result. Code 0 stores the current user and sends the login info; any
 * other code reports failure -1.
 */
package cn.draritro.commonsdk.channel;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class UnipayLoginListener implements AccountAPI.OnLoginResultListener {
    final UnipaySdk owner;

    UnipayLoginListener(UnipaySdk owner) {
		this.owner = owner;
	}

	@Override
	public void onLoginResult(int code) {
		if (code == 0) {
			owner.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
			// On code 0 with no current user, no callback is made at all.
			if (owner.userInfo != null) {
				owner.sendLoginInfo();
			}
		} else {
			owner.reportLoginFailure();
		}
	}
}
