/*
 * Plain holder for one layout resource id with value-based equality. It reads nothing from a
 * Bundle itself, so the field stays 0 until assigned.
 */
package app.ui.navargs;

public class ManufactureGuidelineFragmentArgs {
    public int extraLayoutToInflate;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || ManufactureGuidelineFragmentArgs.class != object.getClass()) return false;

        ManufactureGuidelineFragmentArgs that = (ManufactureGuidelineFragmentArgs) object;
        return extraLayoutToInflate == that.extraLayoutToInflate;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A field of 7 gives a hash of 31*1+7, that is 38.
        result = 31 * result + extraLayoutToInflate;
        return result;
    }

    @Override
    public String toString() {
        return "ManufactureGuidelineFragmentArgs{"
                + "extraLayoutToInflate=" + extraLayoutToInflate
                + "}";
    }
}
