/*
 * Runs a paged intro screen whose pages, page colors and dot indicators are all built once in
 * onCreate, in a fixed order with some pages added only when a permission or flag is missing. Each
 * page's color is stored under its index in the adapter, so the scroll listener can blend the
 * background between neighbouring pages. On the last page the next button appears, and pressing it
 * either opens the main screen or shows a dialog. The code casts itself to
 * NotifTrackerIntroActivity, so it only runs as that subclass.
 */
package app.intro.page;

import android.animation.ArgbEvaluator;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.teltebex.notif.R;
import com.teltebex.notif.service.ScanDeviceAppService;
import com.teltebex.notif.ui.activity.NotifTrackerIntroActivity;
import com.teltebex.notif.ui.intro.support.NextDoneButton;

import app.ui.main.BaseFontScaleActivity;
import app.ui.main.DismissDialogListener;
import app.ui.main.NotifTrackerIntroDismissListener;
import app.intro.pages.IntroBlockPage;
import app.intro.pages.IntroDonePage;
import app.intro.pages.IntroReplyPage;
import app.intro.pages.IntroSaveAllPage;
import app.intro.pages.IntroWelcomePage;
import app.intro.permissions.AdditionalPermissionPage;
import app.intro.permissions.ExternalStoragePage;
import app.intro.permissions.NotifAccessPage;
import com.teltebex.notif.util.NotifBindingAdapters;

public abstract class BaseIntroActivity extends BaseFontScaleActivity {

    public boolean introShown;
    public Button skipButton;
    public NextDoneButton nextButton;
    public boolean skipVisible;
    public LinearLayout progressLayout;
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public ViewPager pager;
    public IntroPagerAdapter adapter;

    /**
     * Tint for the indicator dots; 0 counts as unset, and updateIndicators then falls back to the
     * white color resource.
     */
    public int iconColor;


    public final View.OnClickListener skipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseIntroActivity.this.finish();
        }
    };

    /**
     * The color key is read before the page is added, so it equals the page's future index: the
     * first call stores under 0, the second under 1. Pages added after onCreate would get no
     * indicator dot, since the dots are created only once.
     */
    public void addPage(IntroPageFragment f, @ColorInt int color) {
        adapter.pageColors.put(adapter.pages.size(), color);
        adapter.pages.add(f);
    }


    public final View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moves forward with a smooth scroll until the last page; with 7 pages, position 5
            // goes to 6, and position 6 takes the else branch.
            int position = pager.getCurrentItem();
            if (position < adapter.getCount() - 1) {
                pager.setCurrentItem(position + 1, true);
            } else {
                NotifTrackerIntroActivity activity = (NotifTrackerIntroActivity) BaseIntroActivity.this;
                // The main screen opens only when both checks pass; otherwise the dialog below
                // explains that the setup is incomplete.
                if (NotifBindingAdapters.hasPermissions(activity, ScanDeviceAppService.requiredPermissions) && NotifBindingAdapters.hasNotifListenerAccess(activity)) {
                    activity.openMainAndFinish();
                } else {
                    AlertDialog tipDialog;
                    Resources res = activity.getResources();

                    tipDialog = new AlertDialog.Builder(activity,
                            R.style.MyAlertDialogTheme)
                            .create();

                    tipDialog.setTitle(res.getString(R.string.config_not_work_title));
                    tipDialog.setMessage(res.getString(R.string.config_not_work_description));
                    // Yes is handled by NotifTrackerIntroDismissListener and No by
                    // DismissDialogListener, and both get the dialog so they can act on it.
                    tipDialog.setButton(DialogInterface.BUTTON_POSITIVE, res.getString(R.string.yes),
                            new NotifTrackerIntroDismissListener(activity, tipDialog));
                    tipDialog.setButton(DialogInterface.BUTTON_NEGATIVE, res.getString(R.string.no),
                            new DismissDialogListener(tipDialog));
                    tipDialog.create();
                    tipDialog.show();
                }
            }
        }
    };


    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // The guard makes sure page i+1 exists; v is the scroll fraction from 0 to 1. For
            // example, v = 0.5 gives the color halfway between pages i and i+1, and when scrolling
            // from the last page the background is left as it was.
            if (i < adapter.getCount() - 1) {
                // SparseIntArray.get returns 0 for a missing index, so a page added without a
                // color would blend toward that value.
                int colorUpdate = (Integer) argbEvaluator.evaluate(v, adapter.pageColors.get(i), adapter.pageColors.get(i + 1));
                pager.setBackgroundColor(colorUpdate);
            }
        }

        @Override
        public void onPageSelected(int i) {
            // On the last page skip becomes INVISIBLE, which keeps its layout space, while next is
            // shown with its style switched.
            if (i == adapter.getCount() - 1) {
                nextButton.setVisibility(View.VISIBLE);
                // toggle() switches away from the style set just before
                nextButton.buttonStyle = 0;
                nextButton.toggle();
                skipButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
                // Leaving the last page switches the next button's style back only if it is
                // currently in style 1.
                if (nextButton.getButtonStyle() == 1) {
                    nextButton.buttonStyle = 1;
                    nextButton.toggle();
                }
                // Skip comes back only when onCreate allowed it through skipVisible.
                if (skipVisible && skipButton.getVisibility() != View.VISIBLE) {
                    skipButton.setVisibility(View.VISIBLE);
                }
            }
            // Exceptions from a page's onSelected hook are swallowed, so the indicators below
            // still update.
            try {
                IntroPageFragment introPage = (IntroPageFragment) adapter.pages.get(i);
                introPage.onSelected(introPage.getContext());
            } catch (Exception ignored) {
            }

            updateIndicators(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    };

    /**
     * Marks child i as selected when it equals position and tints every dot with iconColor using
     * SRC_IN. The children match the pages one to one because onCreate adds one dot per page.
     */
    public final void updateIndicators(int position) {
        for (int i = 0; i < progressLayout.getChildCount(); i++) {
            progressLayout.getChildAt(i).setBackgroundResource(i == position ? R.drawable.progress_circle_selected : R.drawable.progress_circle);
            if (iconColor == 0) {
                iconColor = ContextCompat.getColor(this, R.color.white);
            }
            progressLayout.getChildAt(i).getBackground().setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Back presses are ignored, so the intro is left only through skip or the next/done flow.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate but before setContentView, so the inflated
        // layout uses it.
        setTheme(R.style.Theme_Intro);
        setContentView(R.layout.activity_intro);

        Window w = getWindow();
        int navTranslucentColor = ContextCompat.getColor(this, R.color.dark_translucent);
        // Content is laid out behind the status and navigation bars, and both bars get the same
        // translucent color.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        w.setStatusBarColor(navTranslucentColor);
        w.setNavigationBarColor(navTranslucentColor);

        progressLayout = findViewById(R.id.progress_layout);
        skipButton = findViewById(R.id.skip_button);
        skipButton.setOnClickListener(skipListener);
        nextButton = findViewById(R.id.next_button);
        nextButton.setOnClickListener(nextListener);

        pager = findViewById(R.id.view_pager);
        adapter = new IntroPagerAdapter(getSupportFragmentManager());
        pager.addOnPageChangeListener(pageListener);
        pager.setPageTransformer(false, new IntroPageTransformer());

        NotifTrackerIntroActivity activity = (NotifTrackerIntroActivity) this;
        // Page order: welcome, save all, block and reply always come first. The storage page and
        // notification access page are added only if their permission is missing, and the
        // additional page only if extra flags are nonzero. The done page is always last. For
        // example, with both permissions granted and flags 0 there are 5 pages, with done at index
        // 4.
        activity.addPage(new IntroWelcomePage(), ContextCompat.getColor(activity, R.color.intro_welcome_color));
        activity.addPage(new IntroSaveAllPage(), ContextCompat.getColor(activity, R.color.intro_save_all_color));
        activity.addPage(new IntroBlockPage(), ContextCompat.getColor(activity, R.color.intro_block_notif_color));
        activity.addPage(new IntroReplyPage(), ContextCompat.getColor(activity, R.color.intro_reply_in_app_color));
        if (!activity.hasScanPermission) {
            activity.addPage(new ExternalStoragePage(), ContextCompat.getColor(activity, R.color.intro_external_storage_color));
        }
        if (!activity.hasDeviceAccess) {
            activity.addPage(new NotifAccessPage(), ContextCompat.getColor(activity, R.color.intro_notif_access_color));
        }
        if (activity.sharedHelper.deviceSpecification.getExtraFlags() != 0) {
            activity.addPage(new AdditionalPermissionPage(), ContextCompat.getColor(activity, R.color.intro_additional_color));
        }
        activity.addPage(new IntroDonePage(), ContextCompat.getColor(activity, R.color.intro_done_color));

        // Skip is offered only when the main screen shouldn't open directly and both permissions
        // are already held.
        skipVisible = !activity.shouldOpenMain && activity.hasDeviceAccess && activity.hasScanPermission;
        skipButton.setVisibility(skipVisible ? View.VISIBLE : View.GONE);
        introShown = true;
        nextButton.setVisibility(View.VISIBLE);
        skipButton.setTextColor(Color.WHITE);
        nextButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        nextButton.setColor(Color.WHITE);
        iconColor = Color.WHITE;

        // The dots are 8dp with 4dp side margins, converted with the display density; at density
        // 2.0 that is a 16px dot with 8px margins.
        int indicatorSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int indicatorMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // This runs after every addPage call, so the number of dots equals adapter.getCount().
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.progress_circle);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            layoutParams.setMargins(indicatorMargin, 0, indicatorMargin, 0);
            imageView.setLayoutParams(layoutParams);
            progressLayout.addView(imageView);
        }
        updateIndicators(0);

        // The adapter is attached only after all pages are added, so the pager sees the full
        // count.
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        // Keeps up to six pages on each side of the current one alive, which holds on to their
        // views.
        pager.setOffscreenPageLimit(6);
        // The next button stays hidden at start because at least five pages are always added, so
        // page 0 is never the last.
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener, which holds references to this activity's views.
        pager.removeOnPageChangeListener(pageListener);
    }
}
