/*
 * Returns the stored value cast to h0 for kinds 0 and 1 alike, so a value of another type fails
 * with ClassCastException; any other kind throws NullPointerException.
 */
package unnamed;

import h.a.a.a.v0.b.h0;

public final class DatabaseProvider extends h.v.c.j implements h.v.b.a {
    public final int kind;
    public final Object value;

    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return (h0)this.value;
            case 1:
                return (h0)this.value;
            default:
                throw null;
        }
    }

    public DatabaseProvider(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }
}
