/*
 * Shows the closing intro page, whose title, colour, description and icon depend on whether the
 * storage permissions and notification listener access are both granted. onSelected reads both
 * grants into the two public flags, then swaps the icon and pushes the flag-dependent title,
 * colour and description into the inherited views. The getters only read the flags, so they
 * reflect the last onSelected call, not the current grants.
 */
package app.intro.pages;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.teltebex.notif.R;
import com.teltebex.notif.service.ScanDeviceAppService;

import com.teltebex.notif.util.NotifBindingAdapters;

import app.intro.page.IntroPageFragment;

public final class IntroDonePage extends IntroPageFragment {

    public int getLayoutRes() {
        return R.layout.intro_done_layout;
    }

    /**
     * Both flags start false, so before the first onSelected the page reports the not-done title
     * and lists both items as missing.
     */
    public boolean storageGranted = false;
    public boolean notifAccessGranted = false;

    @Override
    public String getTitle() {
        if (!storageGranted || !notifAccessGranted) {
            return getResources().getString(R.string.intro_not_done_title);
        } else {
            return getResources().getString(R.string.intro_done_title);
        }
    }

    @Override
    public String getDescription() {
        // With storage granted but listener access missing, the result is the not-done
        // description, a separator, the listener message and a trailing separator.
        if (!storageGranted || !notifAccessGranted) {
            final StringBuilder descriptionBuilder = new StringBuilder();
            descriptionBuilder.append(getResources().getString(R.string.intro_not_done_description));
            // line break after each part
            descriptionBuilder.append(System.lineSeparator());
            if (!storageGranted) {
                descriptionBuilder.append(getResources().getString(R.string.intro_not_done_storage_missing));
                descriptionBuilder.append(System.lineSeparator());
            }
            if (!notifAccessGranted) {
                descriptionBuilder.append(getResources().getString(R.string.intro_not_done_notif_access_missing));
                descriptionBuilder.append(System.lineSeparator());
            }
            return descriptionBuilder.toString();
        } else {
            return getResources().getString(R.string.intro_done_description);
        }
    }

    @Override
    public int getTitleColor() {
        if (!storageGranted || !notifAccessGranted) {
            return getResources().getColor(R.color.textColorRed);
        } else {
            return getResources().getColor(R.color.white);
        }
    }

    @Override
    public void onSelected(Context context) {
        // Without a context the flags keep their previous values, yet the title and description
        // below are still refreshed from them.
        if (context != null) {
            // storageGranted comes from hasPermissions over the same permission set that
            // ExternalStoragePage checks.
            storageGranted = NotifBindingAdapters.hasPermissions(context, ScanDeviceAppService.requiredPermissions);
            notifAccessGranted = NotifBindingAdapters.hasNotifListenerAccess(context);

            View rootView = getView();
            ImageView imageView = null;
            // The view can be null before creation or after destruction, and then the icon is
            // skipped.
            if (rootView != null) {
                imageView = rootView.findViewById(R.id.icWelcome);
            }
            if (imageView != null) {
                // Either missing grant picks the warning icon, and only both granted picks the
                // done icon, matching the title and colour choice.
                if (!storageGranted || !notifAccessGranted) {
                    imageView.setImageDrawable(context.getDrawable(R.drawable.ic_intro_warning));
                } else {
                    imageView.setImageDrawable(context.getDrawable(R.drawable.ic_intro_done));
                }
            }

        }
        if (titleView != null) {
            titleView.setText(getTitle());
            titleView.setTextColor(getTitleColor());
        }

        if (descriptionView != null) {
            descriptionView.setText(getDescription());
        }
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
