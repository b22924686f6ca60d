/*
 * Computes a view's padding one side at a time from a stored base plus the system window insets,
 * then applies it with setPadding. Four flags fixed at construction choose which sides take their
 * inset, and a side whose flag is clear keeps only its base padding. The result always starts from
 * InitialPadding rather than the view's current padding, so calling it again for new insets
 * replaces the earlier values instead of adding to them.
 */
package app.anim.tint;

import android.view.View;
import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsetsPaddingFunction extends Lambda implements Function3 {
    @Override
    public Object invoke(Object view, Object insets, Object padding) {
        // Generic Function3 entry point: it casts the arguments to their real types and returns
        // Unit, so the object can be held as a plain Function3.
        this.invoke((View) view, (WindowInsets) insets, (InitialPadding) padding);
        return Unit.INSTANCE;
    }

    // Adds the enabled system window insets to the initial padding of the view.
    public final void invoke(View v, WindowInsets windowInsets, InitialPadding initialPadding) {
        if (windowInsets == null) {
            Intrinsics.checkNotNullParameter(null, "windowInsets");
            throw null;
        } else if (initialPadding == null) {
            Intrinsics.checkNotNullParameter(null, "initialPadding");
            throw null;
        } else {
            // Example: a base left of 16 and a left inset of 24 give 40 when fitLeft is set. They
            // give 16 when it is clear, because the inset is replaced by null and counted as 0.
            int right = initialPadding.paddingLeft;
            Integer inset = windowInsets.getSystemWindowInsetLeft();
            int end = ((Number)inset).intValue();
            if (!this.fitLeft) {
                inset = null;
            }

            int left = right + (inset != null ? inset.intValue() : 0);
            right = initialPadding.paddingTop;
            inset = windowInsets.getSystemWindowInsetTop();
            end = ((Number)inset).intValue();
            if (!this.fitTop) {
                inset = null;
            }

            int top = right + (inset != null ? inset.intValue() : 0);
            right = initialPadding.paddingRight;
            inset = windowInsets.getSystemWindowInsetRight();
            end = ((Number)inset).intValue();
            if (!this.fitRight) {
                inset = null;
            }

            right += inset != null ? inset.intValue() : 0;
            // For the bottom side, end holds the base padding and bottom holds the chosen inset,
            // and the two are summed in the setPadding call.
            end = initialPadding.paddingBottom;
            inset = windowInsets.getSystemWindowInsetBottom();
            int bottom = ((Number)inset).intValue();
            if (!this.fitBottom) {
                inset = null;
            }

            bottom = inset != null ? inset.intValue() : 0;
            v.setPadding(left, top, right, end + bottom);
        }
    }

    public InsetsPaddingFunction(boolean fitLeft, boolean fitTop, boolean fitRight, boolean fitBottom) {
        super(3);
        this.fitLeft = fitLeft;
        this.fitTop = fitTop;
        this.fitRight = fitRight;
        this.fitBottom = fitBottom;
    }

    public final boolean fitLeft;
    public final boolean fitTop;
    public final boolean fitRight;
    public final boolean fitBottom;
}
