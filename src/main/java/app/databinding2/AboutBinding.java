/*
 * Binds the about screen's layout: it finds its views once, wires three click listeners and sends
 * their clicks to a presenter of type FollowTwitterViewModel. Each listener is a ClickListener
 * that carries a source id (1, 2 or 3). That id comes back to onClick, which uses it to pick the
 * action. The presenter is set through setPresenter or setVariable and is read only when a click
 * happens, so clicks before it is set do nothing. Dirty-flag bits, guarded by synchronizing on
 * this object, record pending work; executeBindings attaches the listeners only when bit 2 is set,
 * which the constructor and invalidateAll do.
 */
package app.databinding2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltebex.notif.R;
import com.teltebex.notif.widget.svg.AnimatedSvgView;

import app.notif.viewmodel.FollowTwitterViewModel;
import app.binding.callback.ClickListener;

public class AboutBinding extends AboutBindingBase implements ClickListener.ClickCallback {

    /**
     * Maps view ids that have no binding tag to their slot, 4 to 10, in the array that mapBindings
     * fills.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();

    @Nullable
    public final View.OnClickListener rateListener;

    @Nullable
    public final View.OnClickListener facebookListener;

    @Nullable
    public final View.OnClickListener closeListener;

    /**
     * Pending-work bits: 2 means the click listeners must be set on the buttons, and 1 is set when
     * the presenter changes. The field starts with every bit set until the constructor sets it to
     * 2.
     */
    public long dirtyFlags = -1;

    static {
        idMap.put(R.id.icBack, 4);
        idMap.put(R.id.icWelcome, 5);
        idMap.put(R.id.title, 6);
        idMap.put(R.id.tvVersion, 7);
        idMap.put(R.id.social, 8);
        idMap.put(R.id.icGmail, 9);
        idMap.put(R.id.vLike, 10);
    }

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots, covering indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, idMap));
    }

    // Takes the views found once by mapBindings, indexed as in idMap
    private AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0],
                (ImageButton) bindings[4], (ImageView) bindings[1],
                (ImageView) bindings[9], (ImageView) bindings[2],
                (ImageView) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[8],
                (TextView) bindings[6], (TextView) bindings[7],
                (AnimatedSvgView) bindings[10]);

        // Slots 0 to 3 have no idMap entry, so these views come from the layout's binding tags.
        // Their tags are cleared here, and the root gets this binding's own tag.
        this.rootLayout.setTag(null);
        this.facebookButton.setTag(null);
        this.closeButton.setTag(null);
        this.rateButton.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onClick receives: 3 opens the store page, 1
        // opens the page link, and 2 calls openTwitter.
        this.rateListener = new ClickListener(this, 3);
        this.facebookListener = new ClickListener(this, 1);
        this.closeListener = new ClickListener(this, 2);
        // Setting bit 2 under the lock and then requesting a rebind makes the next executeBindings
        // attach the listeners.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a bit that another thread sets
        // after this point is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 2 triggers work; bit 1 from setPresenter needs none because onClick reads the
        // presenter at click time.
        if ((dirtyFlags & 2) != 0) {
            this.facebookButton.setOnClickListener(this.facebookListener);
            this.closeButton.setOnClickListener(this.closeListener);
            this.rateButton.setOnClickListener(this.rateListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 1 left by setPresenter, counts as pending until
            // executeBindings clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the only one accepted; any other id returns false, which tells the
        // caller this layout has no such variable.
        if (13 == variableId) {
            setPresenter((FollowTwitterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FollowTwitterViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of property 13 and schedules a rebind once bit 1 is set.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean presenterNull = false;
        switch (sourceId) {
            case 1: {
                FollowTwitterViewModel presenter = this.presenter;
                // presenterNull is true when a presenter is set; the same check guards each case,
                // so a click with no presenter does nothing.
                presenterNull = presenter == null ? false : true;
                if (presenterNull) {
                    Activity activity = presenter.activity;
                    Intent intent;
                    // The id string comes from resources and is appended to both URIs.
                    String id = activity.getResources().getString(R.string.fbId);
                    // getPackageInfo throws when the named package is not installed, so in that
                    // case the catch block builds the https fallback. A returned info selects the
                    // app-scheme URI.
                    try {
                        PackageInfo info = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                        if (info != null) {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + id));
                        } else {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://fb.me/" + id));
                        }
                    } catch (Exception e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://fb.me/" + id));
                    }
                    presenter.startIntentSafely(intent);
                }
                break;
            }
            case 3: {
                FollowTwitterViewModel presenter = this.presenter;
                presenterNull = presenter == null ? false : true;
                if (presenterNull) {
                    Activity activity1 = presenter.activity;
                    // The app's own package name is the id in the store URI.
                    String id = activity1.getPackageName();
                    Intent intent;
                    try {
                        // Same pattern: the market scheme is used when the named package is
                        // installed, and the https store page otherwise.
                        PackageInfo info = activity1.getPackageManager().getPackageInfo("com.android.vending", 0);
                        if (info != null) {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + id));
                        } else {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + id));
                        }
                    } catch (Exception e) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + id));
                    }
                    presenter.startIntentSafely(intent);
                }
                break;
            }
            // Source id 2 belongs to the listener stored in closeListener, which is set on
            // closeButton; it calls openTwitter.
            case 2: {
                FollowTwitterViewModel presenter = this.presenter;
                presenterNull = presenter == null ? false : true;
                if (presenterNull) {
                    presenter.openTwitter();
                }
                break;
            }
        }
    }
}
