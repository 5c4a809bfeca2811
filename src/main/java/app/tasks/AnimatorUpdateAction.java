/*
 * Forwards each ValueAnimator frame to a handler chosen by index. Indices 0 and 1 hand the c7_2
 * owner, the view and the animator to F0.a or F0.b.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.F0;
import com.inmobi.media.c7_2;

import app.adapter.CallbackAdapter;
import app.ui.OverlayController;

public final class AnimatorUpdateAction implements ValueAnimator.AnimatorUpdateListener {
    public final int caseIndex;
    public final Object owner;
    public final View view;

    /**
     * Arguments come as view, index, owner, an order unlike most tasks here.
     */
    public AnimatorUpdateAction(View view, int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (caseIndex) {
            case 0:
                F0.a((c7_2) owner, view, animator);
                return;
            case 1:
                F0.b((c7_2) owner, view, animator);
                return;
            // Any other index ignores both the view field and the animator. It follows the
            // CallbackAdapter owner to its OverlayController and invalidates that view's parent,
            // which must be a non-null View or the cast or call fails.
            default:
                ((View) ((OverlayController) ((CallbackAdapter) owner).target).view.getParent()).invalidate();
                return;
        }
    }
}
