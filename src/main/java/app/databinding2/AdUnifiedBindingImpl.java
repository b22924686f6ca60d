/*
 * Connects the views of a native-ad card layout to the fields of AdUnifiedComplexBinding, for a
 * layout that binds no variables. The public constructor has mapBindings collect 14 views into an
 * array, and the private constructor casts each slot to its field type. invalidateAll then sets
 * the single dirty flag so that one rebind pass is scheduled. executeBindings only clears that
 * flag, since no view value depends on data.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltebex.notif.R;

public class AdUnifiedBindingImpl extends AdUnifiedComplexBinding  {

    /**
     * Maps view ids to slots of the bindings array, so each view found with one of these ids lands
     * at the given index; for example, the call-to-action button lands at 13. Slots 0 and 1 are
     * not in this map; the constructor reads them as the root card and the shimmer layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.topContainer, 3);
        sViewsWithIds.put(R.id.ad_app_icon, 4);
        sViewsWithIds.put(R.id.ad_headline, 5);
        sViewsWithIds.put(R.id.ad_advertiser, 6);
        sViewsWithIds.put(R.id.ad_stars, 7);
        sViewsWithIds.put(R.id.bodyContainer, 8);
        sViewsWithIds.put(R.id.ad_body, 9);
        sViewsWithIds.put(R.id.ad_media, 10);
        sViewsWithIds.put(R.id.ad_price, 11);
        sViewsWithIds.put(R.id.ad_store, 12);
        sViewsWithIds.put(R.id.ad_call_to_action, 13);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public AdUnifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one more than the highest slot used (13); the null argument means
        // there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private AdUnifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.gms.ads.formats.MediaView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags on the root card and the shimmer layout removes the markers that
        // mapBindings used to locate those two views.
        this.mboundView0.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so that hasPendingBindings reports true until the first executeBindings
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any variable id is reported as not set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables there is nothing to set on views, so the pass only clears the flags under
     * the lock, which turns hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
