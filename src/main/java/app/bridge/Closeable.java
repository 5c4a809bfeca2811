/*
 * Declares a single close() operation that takes no arguments and returns nothing.
 */
package app.bridge;

public interface Closeable
{
	void close();
}
