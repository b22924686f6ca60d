/*
 * Walks the user to the system notification listener settings and marks the page done once access
 * is granted. onViewCreated records the current grant, loops an animated switch icon and either
 * wires the grant button or shows the done state; onResume catches the grant on return from
 * settings, and showDoneState also hides the switch. Selecting the page warns with a toast when
 * the storage permissions ScanDeviceAppService needs are still missing.
 */
package app.intro.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.teltebex.notif.R;
import com.teltebex.notif.service.ScanDeviceAppService;
import com.teltebex.notif.service.monitor.BackToIntroMonitorService;


import com.teltebex.notif.util.NotifBindingAdapters;

import app.intro.page.IntroPageFragment;

/**
 * accessGranted holds the last known hasNotifListenerAccess result so that onResume applies the done state only on
 * the change to true.
 */
public final class NotifAccessPage extends IntroPageFragment {
    public boolean accessGranted;

    /**
     * Found in onViewCreated; it may be null if the layout has no such view, and every use checks
     * for that.
     */
    public AppCompatImageView switchView;

    public int getLayoutRes() {
        return R.layout.intro_access_notif_permission_layout;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.intro_notif_access_title);
    }

    @Override
    public void onSelected(Context context) {
        if (context != null) {
            // This page checks the storage permissions, not listener access, and only warns;
            // selection goes ahead either way.
            if (!NotifBindingAdapters.hasPermissions(context, ScanDeviceAppService.requiredPermissions)) {
                final String message = context.getResources().getString(R.string.intro_notif_access_check_storage_permission_failed);
                NotifBindingAdapters.showToast(context, message);
            }
        }
    }

    @Override
    public String getDescription() {
        return getResources().getString(R.string.intro_notif_access_description);
    }

    @Override
    public void showDoneState(Context context) {
        super.showDoneState(context);
        if (switchView != null) {
            switchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comparing with accessGranted makes the done state apply once, on the first resume after
        // access turns true, such as when returning from settings.
        if (NotifBindingAdapters.hasNotifListenerAccess(getContext()) && !accessGranted) {
            grantButton.setVisibility(View.VISIBLE);
            showDoneState(getContext());
            accessGranted = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before the button is wired, and onResume later compares against it.
        accessGranted = NotifBindingAdapters.hasNotifListenerAccess(getContext());
        switchView = view.findViewById(R.id.icSwitch);

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!accessGranted) {
                grantButton.setVisibility(View.VISIBLE);
                grantButton.setOnClickListener((View.OnClickListener) view1 -> {
                    Activity weakRefActivity = getActivity();
                    FragmentActivity activity1 = getActivity();

                    weakRefActivity.startService(new Intent(activity1, BackToIntroMonitorService.class));
                    NotifBindingAdapters.openNotifAccessSettings(getContext());
                });
            } else {
                // The base done state plus hiding the switch mirrors the overridden showDoneState.
                super.showDoneState(activity);
                if (switchView != null) {
                    switchView.setVisibility(View.GONE);
                }
            }
        }

        // The icon may be null if the drawable cannot be created, so the callback, the image and
        // the start all guard for that.
        final AnimatedVectorDrawableCompat animatedIcon = AnimatedVectorDrawableCompat.create(view.getContext(), R.drawable.intro_switch_uncheck_to_check);

        if (animatedIcon != null) {
            animatedIcon.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    if (switchView != null) {
                        // Each end posts a restart 500 ms later on the switch view, so the
                        // animation loops with a half-second pause.
                        switchView.postDelayed(new Runnable() {
                            public final void run() {
                                animatedIcon.start();
                            }
                        }, 500);
                    }
                }
            });

        }
        if (switchView != null) {
            switchView.setImageDrawable(animatedIcon);
        }
        if (animatedIcon != null) {
            animatedIcon.start();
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
