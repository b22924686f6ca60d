package app.notif.loader;

import h.p;

public final class LinkFilter extends SqlFilter<Object> implements Clause {
    public LinkFilter() {
        super(p.a, null);
    }

    @Override
    public String toSql() {
        return " (  hasLink=1  ) ";
    }
}
