// Stand-in for the UC game SDK, which is not available here.
package cn.uc.gamesdk.exception;

public class UCMissActivityException extends Exception {
}
