/*
 * Kotlin zero-argument function that looks up a TextView inside the given CornerView each time it
 * is invoked. Kind 0 returns the notification count view, kind 1 the title view, and any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import com.teltebex.notif.R;

import app.notif.main.core.common.widget.CornerView;

public final class TextViewLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object view;

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return (TextView)((CornerView)this.view).findViewById(R.id.bcn_item_notification_count);
            case 1:
                return (TextView)((CornerView)this.view).findViewById(R.id.bcn_item_title);
            default:
                throw null;
        }
    }

    public TextViewLookup(int kind, Object view) {
        super(0);
        this.kind = kind;
        this.view = view;
    }
}
