/*
 * Supplies an intro page's layout, title and description from fixed resources, with no background
 * resource and no behaviour beyond the base fragment's.
 */
package app.intro.pages;

import com.teltebex.notif.R;

import app.intro.page.IntroPageFragment;

public final class IntroBlockPage extends IntroPageFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.intro_block_notif_layout;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.intro_block_title);
    }

    @Override
    public String getDescription() {
        return getResources().getString(R.string.intro_block_description);
    }

    @Override
    public int getBackgroundRes() {
        // Zero is not a valid resource id, so no background resource is named.
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
