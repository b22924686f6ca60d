/*
 * Immutable set of four padding values that InsetsPaddingFunction uses as the fixed base for
 * adding window insets, so repeated inset passes do not stack.
 */
package app.anim.tint;

public final class InitialPadding {
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;

    public InitialPadding(final int paddingLeft, final int paddingTop, final int paddingRight, final int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
}
