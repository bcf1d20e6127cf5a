package cn.draritro.commonsdk.entry;

/**
 * Handed to login and switchAccount; no channel reads anything from it.
 */
public class CommonSdkLoginInfo {
}
