/*
 * Renders the first intro page with white text, and fades and turns its icon and text as the pager
 * swipes it away. onViewCreated stores the icon view that onPageTransform later drives, so
 * transforms need the view to exist.
 */
package app.intro.pages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltebex.notif.R;

import app.intro.page.IntroPageFragment;
import app.intro.page.TransformablePage;

public final class IntroWelcomePage extends IntroPageFragment implements TransformablePage {
    public View iconView;

    @Override
    public int getLayoutRes() {
        return R.layout.intro_welcome_layout;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.intro_welcome_title);
    }

    @Override
    public String getDescription() {
        return getResources().getString(R.string.intro_welcome_description);
    }

    @Override
    public int getTitleColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public int getDescriptionColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    public void onPageTransform(View page, float position) {
        // The effect depends only on distance from centre, so swipes to either side look alike. At
        // 0.4 the icon turns -24 degrees with alpha 0.6 while the text alpha is 0.3; the text
        // vanishes near 0.57, before the icon.
        final float percentEffect = Math.abs(position);

        iconView.setRotation(-60 * percentEffect);
        iconView.setAlpha(1 - percentEffect);

        titleView.setAlpha(1 - (percentEffect * 1.75f));
        descriptionView.setAlpha(1 - (percentEffect * 1.75f));


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconView = view.findViewById(R.id.icWelcome);
    }

    /**
     * Nothing happens when centred or outside; all visual change lives in onPageTransform.
     */
    @Override
    public void onPageCentered() {

    }

    @Override
    public void onPageOutside(float position) {

    }

    @Override
    public int getBackgroundRes() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
