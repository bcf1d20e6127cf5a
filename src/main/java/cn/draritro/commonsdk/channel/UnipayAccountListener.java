/*
 * Gets account events from the Unipay account platform once UnipayInitListener registers it. A
 * switch refreshes owner.userInfo; if a user is present, it reports relogin code 4 and then sends
 * the new login info. A logout reports success 0.
 */
package cn.draritro.commonsdk.channel;

import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;

class UnipayAccountListener implements AccountAPI.OnAccountStatusChangedListener {
    final UnipaySdk owner;

    UnipayAccountListener(UnipaySdk owner) {
		this.owner = owner;
	}

	@Override
	public void onAccountSwitched() {
		if (owner.callBack != null) {
			try {
				owner.userInfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
				if (owner.userInfo != null) {
					owner.callBack.ReloginOnFinish("切换帐号成功", 4);
					owner.sendLoginInfo();
				}
			} catch (Exception e) {
			}
		}
		
	}

	@Override
	public void onLogout() {
		owner.callBack.logoutOnFinish("注销成功", 0);
	}
}
