/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. */
package j.drama.play.jowosdk.sdk;

public interface Callback<T> {
    void result(Result<T> result);
}
