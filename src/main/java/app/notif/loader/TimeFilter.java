/*
 * Filter that selects rows whose time lies in a range with both bounds inclusive. The range is a
 * SearchTime value object holding from and to. SearchTime defines equality, hashing and text form
 * over those two fields only.
 */
package app.notif.loader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeFilter extends SqlFilter<TimeFilter.SearchTime> implements Clause {

    public TimeFilter(@NotNull SearchTime time) {
        super(time, null);
    }

    @Override
    public String toSql() {
        StringBuilder strBd = new StringBuilder("(");
        // For example, from 100 and to 200 gives "( time >= 100 AND time <= 200)"; a from greater
        // than to matches no row.
        strBd.append(" time >= ").append(((SearchTime) this.value).from).append(" AND time <= ").append(((SearchTime) this.value).to).append(")");
        return strBd.toString();
    }

    public static final class SearchTime {

        public long from;
        public long to;

        public SearchTime(long from, long to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The same reference is equal at once; otherwise only another SearchTime with the same
            // from and the same to is equal.
            if (this != other) {
                if (other instanceof SearchTime) {
                    SearchTime searchTime = (SearchTime) other;
                    if (this.from == searchTime.from && this.to == searchTime.to) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            long from = this.from;
            long to = this.to;
            // Each long is folded to an int by XORing its high and low halves, then the two are
            // combined as 31 * from + to; from 1 and to 2 give 33.
            return (((int) (from ^ (from >>> 32))) * 31) + ((int) (to ^ (to >>> 32)));
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder strBd = new StringBuilder("SearchTime(from=");
            strBd.append(from).append(", to=").append(to).append(")");
            return strBd.toString();
        }
    }
}
