/*
 * Base class that keeps typed, non-null references to the ten views of the app list layout, so
 * callers reach them without lookups. Each field is final and set once in the constructor from its
 * argument, after the binding component, root and local field count go to ViewDataBinding. The
 * subclass decides which looked-up view goes into each argument.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppListFragmentBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConfig;
    /**
     * Filled with the view that has id cardViewIntroFunction in the subclass table.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardIntroFunction;
    @NonNull
    public final android.widget.RelativeLayout emptyContainer;
    @NonNull
    public final android.widget.ImageView imgIntroFunction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout loadingContainer;
    /**
     * Filled with the view that has id av in the subclass table.
     */
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEmptyGuildContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIntroFunction;

    /**
     * The parameter order differs from the field order: recyclerView comes first, then
     * loadingIndicator, then btnConfig. Callers must pass views in this parameter order, or a cast
     * of the wrong view type fails.
     */
    public AppListFragmentBindingBase(Object _bindingComponent, View _root,
                                      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.wang.avi.AVLoadingIndicatorView loadingIndicator, androidx.appcompat.widget.AppCompatButton btnConfig, androidx.cardview.widget.CardView cardIntroFunction, android.widget.RelativeLayout emptyContainer, android.widget.ImageView imgIntroFunction, android.widget.LinearLayout loadingContainer, androidx.appcompat.widget.AppCompatTextView tvEmptyContent, androidx.appcompat.widget.AppCompatTextView tvEmptyGuildContent, androidx.appcompat.widget.AppCompatTextView tvIntroFunction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfig = btnConfig;
        this.cardIntroFunction = cardIntroFunction;
        this.emptyContainer = emptyContainer;
        this.imgIntroFunction = imgIntroFunction;
        this.recyclerView = recyclerView;
        this.loadingContainer = loadingContainer;
        this.loadingIndicator = loadingIndicator;
        this.tvEmptyContent = tvEmptyContent;
        this.tvEmptyGuildContent = tvEmptyGuildContent;
        this.tvIntroFunction = tvIntroFunction;
    }
}
