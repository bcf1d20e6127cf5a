/*
 * Turns the UC SDK's exit-dialog result into a call on the owner's common callback. Code -703
 * reports staying in the game with -1, code -702 reports quitting with 0, and any other code
 * reports nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.uc.gamesdk.open.UCCallbackListener;

class UcExitListener implements UCCallbackListener<String> {
    final UcSdk owner;

    UcExitListener(UcSdk owner) {
        this.owner = owner;
    }

    public void handleExitResult(int code, String data) {
        if (-703 == code) {
            owner.callBack.exitViewOnFinish("继续游戏", -1);
        } else if (-702 == code) {
            owner.callBack.exitViewOnFinish("游戏退出", 0);
        }
    }

    @Override
    public void callback(int code, String data) {
        handleExitResult(code, data);
    }
}
