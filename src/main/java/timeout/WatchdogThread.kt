/*
 * A Thread that only passes its name on to Thread's constructor.
 */
package timeout

class WatchdogThread(name: String) : Thread(name)
