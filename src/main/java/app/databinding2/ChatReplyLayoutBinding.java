/*
 * Declares the chat reply screen's binding: six view references set once by the constructor, plus
 * two nullable Boolean variables that a subclass turns into visibility. Callers change the
 * variables only through the two abstract setters, and the subclass reads the @Bindable fields
 * during its binding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatReplyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final AppCompatImageButton btnSend;

    @NonNull
    public final AppCompatEditText edtReply;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final RecyclerView notifList;

    @NonNull
    public final LinearLayout sideBar;

    @Bindable
    public Boolean mShowEmptyState;

    @Bindable
    public Boolean mShowSideBar;

    /**
     * Parameters come in layout order, with sideBar before emptyContainer before notifList, not in
     * field order. sideBar and emptyContainer are both LinearLayout, so a subclass that swaps them
     * still compiles but wires the wrong view.
     */
    public ChatReplyLayoutBinding(Object _bindingComponent, View _root
            , int _localFieldCount, LinearLayout bottomContainer
            , AppCompatImageButton btnSend, AppCompatEditText edtReply
            , LinearLayout sideBar, LinearLayout emptyContainer
            , RecyclerView notifList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.btnSend = btnSend;
        this.edtReply = edtReply;
        this.notifList = notifList;
        this.emptyContainer = emptyContainer;
        this.sideBar = sideBar;
    }

    public abstract void setShowEmptyState(@Nullable Boolean showEmptyState);

    public abstract void setShowSideBar(@Nullable Boolean showSideBar);

}
