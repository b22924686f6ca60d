/*
 * Bottom-sheet dialog base that inflates a layout resource into the dialog and passes the inflated
 * view to a subclass hook for view setup. A static flag is set when a dialog is created and
 * cleared on dismiss. While it is set, show() on any subclass returns without showing. The
 * Companion object exposes the same flag for reading or resetting without an instance.
 */
package com.teltebex.notif.widget.calendar.dateTimePicker.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Holds one property reference at index 0 for activityContext; getActivityContext reads that
     * slot, but its value comes only from the lazy delegate.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseBottomSheetDialogFragment.class), "activityContext", "getActivityContext()Landroid/content/Context;"))
    };
    // Shared by all sheets: while one is showing, show() does nothing.
    public static boolean isShowing;

    public final int layoutResId;
    public View rootView;

    /**
     * Computed on first access and then cached, so later reads return the same object. It yields
     * the host activity's application context, so the first read needs the fragment attached to an
     * activity.
     */
    public final Lazy activityContext$delegate = LazyKt.lazy(new Function0<Context>() {

        @Override
        public Context invoke() {
            Activity activity = getActivity();
            return activity.getApplicationContext();
        }
    });

    public BaseBottomSheetDialogFragment(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Paired with the reset in onDismiss; between these two calls, show() on any instance of
        // this hierarchy is skipped.
        isShowing = true;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isShowing) {
            // A null tag is passed on as an empty string.
            super.show(manager, tag == null ? "" : tag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent and then made the dialog's content; onInitViews runs only after
        // that, and rootView stays available through getRootView.
        rootView = View.inflate(getContext(), layoutResId, null);
        dialog.setContentView(rootView);
        onInitViews(rootView);
    }

    /**
     * Receives the view just inflated in setupDialog, once per call.
     */
    public abstract void onInitViews(View rootView);

    public final View getRootView() {
        return rootView;
    }

    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public final Context getActivityContext() {
        Lazy delegate = this.activityContext$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Context) delegate.getValue();
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Gives static-style access to the shared isShowing flag, for example to clear it without
     * holding a fragment.
     */
    public static final class Companion {
        public final boolean isShowing() {
            return BaseBottomSheetDialogFragment.isShowing;
        }

        public final void setShowing(boolean showing) {
            BaseBottomSheetDialogFragment.isShowing = showing;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
