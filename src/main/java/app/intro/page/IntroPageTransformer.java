/*
 * Passes each page's ViewPager position to the TransformablePage stored in its view tag. Exactly 0
 * calls onPageCentered, -1 or below and 1 or above call onPageOutside, and values in between call
 * onPageTransform. Pages without such a tag are left alone.
 */
package app.intro.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IntroPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (!(page.getTag() instanceof TransformablePage)) return;
        TransformablePage transformablePage = (TransformablePage) page.getTag();

        if (position == 0f) {
            transformablePage.onPageCentered();
        } else if (position <= -1f || position >= 1f) {
            transformablePage.onPageOutside(position);
        } else {
            transformablePage.onPageTransform(page, position);
        }
    }
}
