package cli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One option: a short name (opt), a long name (longOpt) or both, with the values parsed for it.
 */
public class Option implements Cloneable, Serializable {

    public String opt;
    public String longOpt;
    public String description;
    public String argName;
    /**
     * How many values the option takes; -1, the default, means it takes none.
     */
    public int numberOfArgs = -1;
    public List values = new ArrayList();

    public boolean hasArg() {
        return numberOfArgs > 0;
    }

    /**
     * The short name, or the long name when there is no short one.
     */
    public String getKey() {
        return opt == null ? longOpt : opt;
    }

    /**
     * Throws a RuntimeException once the option holds numberOfArgs values; the parser then hands
     * the token back.
     */
    public void addValue(String value) {
        if (values.size() >= numberOfArgs) {
            throw new RuntimeException("Option " + getKey() + " takes no more values");
        }
        values.add(value);
    }

    /**
     * The first value, or null when there is none.
     */
    public String getValue() {
        return values.isEmpty() ? null : (String) values.get(0);
    }

    /**
     * The copy gets its own values list.
     */
    @Override
    public Object clone() {
        try {
            Option option = (Option) super.clone();
            option.values = new ArrayList(values);
            return option;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
