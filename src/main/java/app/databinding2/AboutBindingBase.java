/*
 * Abstract data-binding base for the about screen. It holds, as final fields, the views of the
 * inflated layout and one bindable presenter. A subclass passes the views it found to the
 * constructor and implements setPresenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.widget.svg.AnimatedSvgView;

import app.notif.viewmodel.FollowTwitterViewModel;

/**
 * Base of the activity_about binding: its views, and the presenter that the social buttons use.
 * facebookButton, closeButton (the Twitter icon) and rateButton are found by binding tags.
 */
public abstract class AboutBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageButton icBack;
    @NonNull
    public final ImageView facebookButton;
    @NonNull
    public final ImageView icGmail;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView icWelcome;
    @NonNull
    public final LinearLayout rateButton;
    @NonNull
    public final LinearLayout social;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final AnimatedSvgView vLike;

    @Bindable
    public FollowTwitterViewModel presenter;

    public AboutBindingBase(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rootLayout, ImageButton icBack, ImageView facebookButton,
            ImageView icGmail, ImageView closeButton, ImageView icWelcome,
            LinearLayout rateButton, LinearLayout social, TextView title, TextView tvVersion,
            AnimatedSvgView vLike) {
        // Passes the component, the root view and the count of observed local fields on to
        // ViewDataBinding before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icBack = icBack;
        this.facebookButton = facebookButton;
        this.icGmail = icGmail;
        this.closeButton = closeButton;
        this.icWelcome = icWelcome;
        this.rateButton = rateButton;
        this.social = social;
        this.title = title;
        this.tvVersion = tvVersion;
        this.vLike = vLike;
    }

    public abstract void setPresenter(@Nullable FollowTwitterViewModel presenter);
}
