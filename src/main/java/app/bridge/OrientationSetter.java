/*
 * Declares one method that accepts an integer orientation and returns nothing.
 */
package app.bridge;

public interface OrientationSetter {
    public void setOrientation(int orientation);
}
