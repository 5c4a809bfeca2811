/*
 * Holds one object d plus loosely typed fields whose meaning depends on which constructor built
 * the instance. Built from a TextView, d(...) applies compound-button attributes from XML, and a()
 * and b() reapply a stored tint list (e, used when a_5 is set) and tint mode (f_4, used when b is
 * set) to the button or check-mark drawable. Built from a b2_2 owner, it instead records a
 * provided value in f_4, a null flag in a_5, a d3_2 policy in e and an enabled flag in b, and c()
 * reads that value back.
 */
package androidx.compose.runtime;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import attrs.ResourceFlow;
import content.DrawableResolver;
import kotlin.KotlinNothingValueException;
import styleable.Styleables;
import widget.TintCheckedTextView;
import widget.TintModes;

public final class c2_2 {
    public final Object d;
    public Object e = null;
    public Object f_4 = null;
    public boolean a_5 = false;
    public boolean b = false;
    public boolean c;


    public c2_2(TextView textView){
        this.d = textView;
    }

    /**
     * Reads the compound-button attributes for set and defStyle, hands them to u0_2.m, then sets
     * the button drawable, tint list and tint mode. d must be a CompoundButton or the cast throws,
     * and the ResourceFlow is recycled in finally even when a step throws.
     */
    public void d(final AttributeSet set, final int defStyle){
        CompoundButton button = (CompoundButton) d;
        ResourceFlow flow = ResourceFlow.obtain(button.getContext(),set,Styleables.compoundButton,defStyle);
        TypedArray typedArray  = (TypedArray) flow.data;
        androidx.core.view.u0_2.m(button,button.getContext(),Styleables.compoundButton,set,typedArray,defStyle);
        try {
            boolean buttonDrawableSet = false;
            // Index 1 is tried first; if its resource id is 0 or the drawable cannot be found,
            // buttonDrawableSet stays false and index 0 is used instead.
            if (typedArray.hasValue(1)) {
                int res = typedArray.getResourceId(1, 0);
                if (res != 0) {
                    try {
                        button.setButtonDrawable(DrawableResolver.getDrawable(button.getContext(), res));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException notFoundException) {
                        // fall back to the attribute at index 0
                    }
                }
            }
            if (!buttonDrawableSet && typedArray.hasValue(0)) {
                int res = typedArray.getResourceId(0, 0);
                if (res != 0) {
                    button.setButtonDrawable(DrawableResolver.getDrawable(button.getContext(), res));
                }
            }
            if (typedArray.hasValue(2)) {
                button.setButtonTintList(flow.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                button.setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), null));
            }
        } finally {
            flow.recycle();
        }

    }

    public void b(){
        TintCheckedTextView button = (TintCheckedTextView)this.d;
        Drawable drawable = button.getCheckMarkDrawable();
        if (drawable != null) {
            // Nothing changes unless a tint list or tint mode was recorded. mutate gives this view
            // its own drawable state, so the tint does not reach other users of the same drawable.
            if (a_5 || b) {
                drawable = drawable.mutate();
                if (a_5) {
                    drawable.setTintList((ColorStateList)e);
                }

                if (b) {
                    drawable.setTintMode((PorterDuff.Mode)f_4);
                }

                // Copies the view's current drawable state onto the drawable so that the tint
                // resolves against the right state.
                if (drawable.isStateful()) {
                    drawable.setState(button.getDrawableState());
                }

                button.setCheckMarkDrawable(drawable);
            }
        }
    }

    /**
     * Applies the same steps as b(), but to the CompoundButton's button drawable.
     */
    public void a(){
        CompoundButton button = (CompoundButton) d;
        Drawable drawable = button.getButtonDrawable();
        if (drawable != null) {
            if (a_5 || b) {
                drawable = drawable.mutate();
                if (a_5) {
                    drawable.setTintList((ColorStateList)e);
                }

                if (b) {
                    drawable.setTintMode((PorterDuff.Mode)f_4);
                }

                if (drawable.isStateful()) {
                    drawable.setState(button.getDrawableState());
                }

                button.setButtonDrawable(drawable);
            }
        }
    }

    /**
     * Returns null when the null-value flag a_5 is set. Otherwise f_4 must be non-null, or else
     * v_2.d reports the error and KotlinNothingValueException is thrown.
     */
    public Object c(){
        if (this.a_5) return null;
        Object value = this.f_4;
        if (value == null) {
            v_2.d("Unexpected form of a provided value");
            throw new KotlinNothingValueException();
        } else {
            return value;
        }
    }

    /**
     * Constructor for the provided-value role. It sets c to true, while the TextView constructor
     * leaves it false.
     */
    public c2_2(b2_2 owner, Object value, boolean valueIsNull, d3_2 policy, boolean enabled) {
        this.d = owner;
        this.a_5 = valueIsNull;
        this.e = policy;
        this.b = enabled;
        this.f_4 = value;
        this.c = true;
    }
}
