package cn.draritro.commonsdk.api;

/**
 * Passed to HuaweiChannel.submitExtendData; nothing calls it.
 */
public interface OnSignCallback {
}
