/*
 * Binds one app's notification card: executeBindings loads the avatar through Glide, puts the app
 * name in the title and an HTML digest of the app's notifications in the subtitle, and wires two
 * ClickListener instances to the root layout and the action button. The two setters and
 * invalidateAll set bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears those bits and redoes only the work they select. Clicks come
 * back through onClick with the listener's id and go to the view model's callbacks with whatever
 * app is bound at that moment.
 */
package app.databinding2;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.AppWithNotifs;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache.AppConfigCache;
import app.notif.viewmodel.AppPreferences;
import app.ui.listeners.AppWithNotifsListeners;
import app.binding.callback.ClickListener;
import com.teltebex.notif.util.NotifBindingAdapters;

public class AppWithNotifsBinding extends AppNotifsItemBinding implements ClickListener.ClickCallback {

    /**
     * Views found by resource id rather than by binding tag, each with the slot it takes in the
     * array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icMoreSettings, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickAppLayout;

    @Nullable
    public final View.OnClickListener clickOpenApp;

    /**
     * Pending-work bits: 0x1 means the app changed, 0x2 the view model changed and 0x4 a full
     * rebind; the setters and executeBindings touch it only inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    public AppWithNotifsBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private AppWithNotifsBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view, final Object[] bindings) {
        // The slots are 0 card, 1 root layout, 2 avatar, 3 title, 4 subtitle, 5 action button and
        // 6 the more-settings icon; a view of another type here fails with ClassCastException.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[5],
                (CardView) bindings[0],
                (CircleImageView) bindings[2],
                (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        // mapBindings found these views by their tags; each tag is cleared once the view is held
        // in a field.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // listeners
        this.clickAppLayout = new ClickListener(this, 1);
        // Ids 1 and 2 are what onClick receives, telling a root-layout tap from an action-button
        // tap.
        this.clickOpenApp = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in; 0x4 falls inside both masks tested in
            // executeBindings, so the next pass runs every step.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; this binding has no child bindings
            // to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 1 and 5 are the layout's variable ids; any other id returns false so the caller
        // knows it was ignored.
        if (1 == variableId) {
            setAppWithNotifs((AppWithNotifs) variable);
        } else if (5 == variableId) {
            setViewModel((AppWithNotifsListeners) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppWithNotifs(@Nullable final AppWithNotifs AppWithNotifs) {
        this.appWithNotifs = AppWithNotifs;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final AppWithNotifsListeners ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 matches no block in executeBindings: the view model is read only when a
            // click arrives, so setting it redraws nothing.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppWithNotifs appWithNotifs = this.appWithNotifs;

        // Listeners are attached only on a full rebind and are never replaced afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickOpenApp);
            this.rootLayout.setOnClickListener(this.clickAppLayout);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView appIcon = this.avatarImage;
            if (appWithNotifs != null) {
                // Glide loads the image at the path that getAppIconPath builds from the package
                // name, without animation, into the avatar view.
                RequestManager requestManager = Glide.with(appIcon.getContext());
                Context context = appIcon.getContext();
                ((RequestBuilder) requestManager.load(NotifBindingAdapters.getAppIconPath(context,
                        appWithNotifs.getApp().getPackageName())).dontAnimate()).into(appIcon);
            }

            TextView appName = this.titleText;
            // With no app bound, the avatar and title keep what they showed before, while the
            // subtitle below is still overwritten.
            if (appWithNotifs != null) {
                appName.setText(appWithNotifs.getApp().getName());
            }

            TextView notifContent = this.subtitleText;
            StringBuilder content = new StringBuilder();
            if (appWithNotifs != null) {
                // For a chat app, each conversation becomes one section: the first notification's
                // title in bold, then the message texts of that conversation.
                if (AppConfigCache.INSTANCE.isChatApp(appWithNotifs.getApp().getPackageName())) {
                    // group the notifications by their uuid, keeping the order of first appearance
                    LinkedHashMap<String, List<Notif>> groups = null;
                    Iterable<Notif> notifs = appWithNotifs.getNotifs();
                    if (notifs != null) {
                        groups = new LinkedHashMap<>();
                        for (Notif notif : notifs) {
                            String uuid = notif.getUuid();
                            List<Notif> group = groups.get(uuid);
                            if (group == null) {
                                group = new ArrayList<>();
                                groups.put(uuid, group);
                            }
                            group.add(notif);
                        }
                    }
                    if (groups != null) {
                        for (Map.Entry<String, List<Notif>> entry : groups.entrySet()) {
                            // Every section, the first included, opens with a line break; for A1
                            // (uuid a), B1 (uuid b), A2 (uuid a) the result is break, bold A1
                            // title, break, A2 text, break, A1 text, break, break, bold B1 title,
                            // break, B1 text, break.
                            content.append("<br>");
                            content.append("<b>"
                                    + Html.escapeHtml(entry.getValue().get(0).getTitle())
                                    + "</b><br>");
                            List<Notif> group = entry.getValue();
                            int index = group.size();
                            // the notifications come newest first, so walking backwards lists a
                            // conversation oldest to newest
                            while (--index >= 0) {
                                Notif notif = group.get(index);
                                // A notification with null text adds nothing, not even its short
                                // text; escaping keeps angle brackets and ampersands in the text
                                // literal instead of parsed as markup.
                                if (notif.getText() != null) {
                                    // With the short-content preference on, the short text is
                                    // appended and continue skips the full-text append.
                                    if (AppPreferences.getInstance().useShortContent()) {
                                        content.append(Html.escapeHtml(notif.getShortText()) + "<br>");
                                        continue;
                                    }
                                    content.append(Html.escapeHtml(notif.getText()) + "<br>");
                                }
                            }
                        }
                    }
                } else {
                    Iterable<Notif> notifs = appWithNotifs.getNotifs();
                    if (notifs != null) {
                        // index only decides the separator: a break goes between entries but not
                        // before the first, so two notifications give bold T1, break, text 1,
                        // break, break, bold T2, break, text 2, break.
                        int index = 0;
                        for (Notif notif : notifs) {
                            if (index != 0) {
                                content.append("<br>");
                            }
                            content.append(new StringBuilder("<b>").append(Html.escapeHtml(notif.getTitle()))
                                    .append("</b>").append("<br>").toString());
                            if (notif.getText() != null) {
                                if (AppPreferences.getInstance().useShortContent()) {
                                    content.append(Html.escapeHtml(notif.getShortText()) + "<br>");
                                } else {
                                    content.append(Html.escapeHtml(notif.getText()) + "<br>");
                                }
                            }
                            index++;
                        }
                    }
                }
            }
            Spanned spanned;
            // The two-argument Html.fromHtml exists from API 24 on; older devices go through
            // HtmlCompat with the same legacy mode.
            if (Build.VERSION.SDK_INT >= 24) {
                spanned = Html.fromHtml(content.toString(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = HtmlCompat.fromHtml(content.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            // With no app or no notifications the content is empty, so the subtitle is cleared.
            notifContent.setText(spanned);
        }
    }

    @Override
    public final void onClick(final int sourceViewId, final View view) {
        // Id 1 comes from the root layout and hands the bound app to onOpen; id 2 comes from the
        // action button and hands it to onDelete.
        if (sourceViewId == 1) {
            AppWithNotifs appWithNotifs = this.appWithNotifs;
            AppWithNotifsListeners viewModel = this.viewModel;
            // Fields are read at click time, so a later setter takes effect without a rebind; with
            // no view model the click is dropped, and a null app is passed on as it is.
            if (viewModel != null) {
                viewModel.onOpen.invoke(appWithNotifs);
            }
        } else if (sourceViewId == 2) {
            AppWithNotifs appWithNotifs = this.appWithNotifs;
            AppWithNotifsListeners viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onDelete.invoke(appWithNotifs);
            }
        }
    }
}
