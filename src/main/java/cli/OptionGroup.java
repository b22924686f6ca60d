package cli;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *  A Serializable Option Group
 */
public class OptionGroup implements Serializable {
    /**
     * The key of the option already chosen from this group (its short name, or its long name when
     * it has none), or null while none is; the parser sets and checks it.
     */
    public String selected;
    public Map optionMap = new HashMap();

    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        Iterator iter = optionMap.values().iterator();

        buff.append("[");

        while (iter.hasNext()) {
            Option option = (Option) iter.next();

            if (option.opt != null) {
                buff.append("-").append(option.opt);
            } else {
                buff.append("--").append(option.longOpt);
            }

            // Each entry shows as -opt, or --longOpt when there is no short name, followed by its
            // description. Entries appear in HashMap order, which is not fixed.
            buff.append(" ").append(option.description);

            if (iter.hasNext()) {
                buff.append(", ");
            }
        }

        buff.append("]");

        return buff.toString();
    }
}
