/*
 * Reports vivo pay results to the game: a msg of "0" gives 0 and anything else gives -2, while
 * respCode and isSuccess are not read.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackUtil;

import com.vivo.unionsdk.open.VivoPayCallback;

class VivoPayListener implements VivoPayCallback{
	final VivoSdk sdk;
	VivoPayListener(VivoSdk sdk)
	{
		this.sdk = sdk;
	}
	@Override
	public void onVivoPayResult(String respCode, boolean isSuccess,
			String msg) {
		if(msg.equals("0")){
			CallbackUtil.payResult(sdk.callback, 0);

		} else {
			CallbackUtil.payResult(sdk.callback,-2);
		}
	}
}
