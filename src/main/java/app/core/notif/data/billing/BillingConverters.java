/*
 * Room type converters that turn a Purchase into one text column and back; PurchaseDao also calls
 * them directly.
 */
package app.core.notif.data.billing;

import androidx.room.TypeConverter;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

/**
 * Stores a Purchase as its original JSON and signature joined by '|'.
 */
public final class BillingConverters {
    @TypeConverter
    public static String toString(Purchase purchase) {
        return purchase.getOriginalJson() + '|' + purchase.getSignature();
    }

    @TypeConverter
    public static Purchase toPurchase(String data) {
        // The last '|' is used because the signature follows it and the JSON before it may contain
        // '|'; text with no '|' makes substring throw.
        int split = data.lastIndexOf('|');
        try {
            return new Purchase(data.substring(0, split), data.substring(split + 1));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
