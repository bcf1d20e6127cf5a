// Stand-in for the UC game SDK, which is not available here.
package cn.uc.gamesdk.open;

public interface UCCallbackListener<T> {
    void callback(int code, T data);
}
