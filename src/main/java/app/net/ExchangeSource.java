/*
 * Declares accessors for a StarShowCoroutine source and a Dispatcher session.
 */
package app.net;

public interface ExchangeSource {

    StarShowCoroutine getSource();
    Dispatcher getSession();


}
