/*
 * Declares a callback that receives a MotionEvent and returns a boolean result.
 */
package app.bridge;

import android.view.MotionEvent;

public interface TouchListener
{
	boolean onTouch(MotionEvent event);
}
