/*
 * Reports the Unipay logout result. On success it also clears owner.userInfo, which makes
 * submitExtendData return early until the next login.
 */
package cn.draritro.commonsdk.channel;

import com.unipay.account.AccountAPI;

class UnipayLogoutListener implements AccountAPI.OnLogoutResultListener {
    final UnipaySdk owner;

    UnipayLogoutListener(UnipaySdk owner) {
		this.owner = owner;
	}

	@Override
	public void onLogoutResult(int code, String message) {
		if (code == 0) {
			owner.callBack.logoutOnFinish("注销成功", 0);
			owner.userInfo = null;
		} else {
			owner.callBack.logoutOnFinish("注销失败", -1);
		}
	}
}
