package app.intro.pages;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.teltebex.notif.R;
import com.teltebex.notif.service.ScanDeviceAppService;

import o.a.b.b.g.h_2;

import app.intro.page.IntroPageFragment;

/**
 * Last intro page. Its title, colour, icon and text depend on the two grant flags, and only
 * onSelected refreshes them.
 */
public final class IntroDonePage extends IntroPageFragment {

    public int getLayoutRes() {
        return R.layout.intro_done_layout;
    }

    /**
     * Both flags start false, so until the first onSelected with a context the page shows the
     * not-done state.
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
        // Lists only the missing parts. For example, with storage granted and notification access
        // missing, the text holds the header plus one missing line.
        if (!storageGranted || !notifAccessGranted) {
            final StringBuilder descriptionBuilder = new StringBuilder();
            descriptionBuilder.append(getResources().getString(R.string.intro_not_done_description));
            // line break after each part
            h.a.a.a.v0.m.l1.a.f(descriptionBuilder);
            if (!storageGranted) {
                descriptionBuilder.append(getResources().getString(R.string.intro_not_done_storage_missing));
                h.a.a.a.v0.m.l1.a.f(descriptionBuilder);
            }
            if (!notifAccessGranted) {
                descriptionBuilder.append(getResources().getString(R.string.intro_not_done_notif_access_missing));
                h.a.a.a.v0.m.l1.a.f(descriptionBuilder);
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
        if (context != null) {
            // storageGranted comes from h_2.O1 over the same permission set that
            // ExternalStoragePage checks.
            storageGranted = h_2.O1(context, ScanDeviceAppService.requiredPermissions);
            notifAccessGranted = h_2.U1(context);

            View rootView = getView();
            ImageView imageView = null;
            // The view can be null before creation or after destruction, and then only the texts
            // update.
            if (rootView != null) {
                imageView = rootView.findViewById(R.id.icWelcome);
            }
            if (imageView != null) {
                if (!storageGranted || !notifAccessGranted) {
                    imageView.setImageDrawable(context.getDrawable(R.drawable.ic_intro_warning));
                } else {
                    imageView.setImageDrawable(context.getDrawable(R.drawable.ic_intro_done));
                }
            }

        }
        // Runs even without a context, reusing the flags from the previous call.
        mTitle.setText(getTitle());
        mTitle.setTextColor(getTitleColor());

        mDescription.setText(getDescription());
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
