package app.intro.page;

import android.view.View;

/**
 * Implemented by page fragments, which IntroPageFragment stores as their view's tag.
 * IntroPageTransformer calls exactly one of these methods per transform.
 */
public interface TransformablePage {
    /**
     * This is called when the position of this page is in the interval (-1,1), exclusive both bounds.
     *
     * @param position the position of the page in viewpager.
     */
    void onPageTransform(View view, float position);

    /**
     * This is called when the position of this page is outside the interval (-1,1), occurs when the page is before the one at -1 or after the one at 1.
     *
     * @param position the position of the page in viewpager. If negative, it means the page is before the one at -1, if positive then after the one at 1.
     */
    void onPageOutside(float position);

    /**
     * This is called when the position of this page is 0.
     */
    void onPageCentered();

}
