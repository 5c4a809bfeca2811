/*
 * Declares a cancelable call that can be executed or connected to produce a
 * CoinPreferenceCollector. It can also be checked for completion and forked into another Call.
 */
package app.net;

public interface  Call {

    void cancel();

    boolean isDone();

    CoinPreferenceCollector connect() throws NoSuchMethodException;

    CoinPreferenceCollector execute();

    StarShowCoroutine getResponse();

    Call fork();


}
