/*
 * Holds the views of a list screen: a back button, a user-type image, two recycler views and a
 * refresh container under a relative-layout root. The fields are final and set once by the
 * constructor, which passes the binding component, root and observable field count to
 * ViewDataBinding. No bindable variable or inflate method is declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton icBack;
    @NonNull
    public final ImageView icUserType;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inAppList;
    @NonNull
    public final LinearLayout refreshContainer;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subList;

    /**
     * The parameter order is not slot order: the concrete binding passes slot 5 as
     * refreshContainer and slot 4 as subList.
     */
    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ImageButton icBack
        , ImageView icUserType
        , androidx.recyclerview.widget.RecyclerView inAppList
        , LinearLayout refreshContainer
        , androidx.recyclerview.widget.RecyclerView subList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icBack = icBack;
        this.icUserType = icUserType;
        this.inAppList = inAppList;
        this.refreshContainer = refreshContainer;
        this.subList = subList;
    }

}
