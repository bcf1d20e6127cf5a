/*
 * Forwards the vivo exit dialog choice to the game: cancel reports -1 so play goes on, and confirm
 * reports 0 to exit.
 */
package cn.draritro.commonsdk.channel;

import com.vivo.unionsdk.open.VivoExitCallback;

class VivoExitListener implements VivoExitCallback {
    final VivoSdk sdk;

    VivoExitListener(VivoSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onExitCancel() {
        sdk.callback.exitViewOnFinish("继续游戏", -1);
    }

    @Override
    public void onExitConfirm() {
        sdk.callback.exitViewOnFinish("游戏退出", 0);
    }
}
