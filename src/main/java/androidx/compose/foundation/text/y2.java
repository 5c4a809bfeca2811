/*
 * Holds a pair of ints, a and b, which serve as offset bounds for a and b, as the start and end of
 * a JSON object, or as a view's left and top, depending on which method sets or reads them.
 */
package androidx.compose.foundation.text;

import android.view.View;

import org.json.JSONObject;

public final class y2 implements androidx.compose.ui.text.input.t_2 {

    public int a;
    public int b;

    public y2() {
        a = -1;
        b = -1;
    }

    /**
     * Always returns i unchanged. Only when i lies in 0..b does it first call e1_2.y(i, a, i); b
     * mirrors this using a as the bound.
     */
    @Override
    public int a(int i) {
        if (i >= 0 && i <= b) {
            e1_2.y(i, a, i);
        }
        return i;
    }

    @Override
    public int b(int i) {
        if (i >= 0 && i <= a) {
            e1_2.x(i, b, i);
        }
        return i;
    }

    public JSONObject c() {
        JSONObject result = new JSONObject();
        try {
            result.put("start", this.a);
            result.put("end", this.b);
            return result;
        } catch (Throwable ignored) {
            return result;
        }
    }

    /**
     * Maps a few values of b to fixed codes, and any other value gives 0; for example, b = 5 gives
     * 11.
     */
    public int d() {
        switch (this.b) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public void e(androidx.recyclerview.widget.f1_2 holder) {
        View itemView = holder.itemView;
        this.a = itemView.getLeft();
        this.b = itemView.getTop();
        // The right and bottom edges are read but not stored.
        itemView.getRight();
        itemView.getBottom();
    }

    public y2(int i, int i2) {
        this.a = i;
        this.b = i2;
    }

    /**
     * Leaves a and b at 0, unlike the no-argument constructor, which sets both to -1.
     */
    public y2(int i) {}
}
