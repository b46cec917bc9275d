/*
 * Builds a text of the form className{name=value, ...} from a singly linked chain of
 * ChoiceListBuilder nodes. Each node holds a name in primary, a value in secondary and the next
 * node in tertiary. head is an empty sentinel and tail the last node, so every add links a new
 * node after tail and advances tail. toString walks the chain after head. It skips a null value
 * only when omitNullValues is set and the node is not an UnconditionalEntry.
 */
package app.util2;

import java.util.Arrays;

import app.core.ChoiceListBuilder;

public final class ToStringHelper {

    public final ChoiceListBuilder head = new ChoiceListBuilder();

    public ChoiceListBuilder tail = head;

    public boolean omitNullValues = false;

    public final String className;

    public ToStringHelper(String className) {
        this.className = className;
    }

    public void addHolder(Object o, String name) {
        ChoiceListBuilder holder = new ChoiceListBuilder();
        tail.tertiary = holder;
        tail = holder;
        holder.secondary = o;
        holder.primary = name;
    }

    public void addLong(String name, long value) {
        // The value is turned into a string first, so these entries are never null.
        addInternal(String.valueOf(value), name);
    }

    public void addBoolean(String name, boolean value) {
        addInternal(String.valueOf(value), name);
    }

    // Entries added here are printed even when null values are omitted.
    public void addInternal(String string, String name) {

        ChoiceListBuilder holder = new UnconditionalEntry();
        tail.tertiary = holder;
        tail = holder;
        holder.secondary = string;
        holder.primary = name;
    }

    @Override
    public String toString() {
        // Read once, so the whole rendering uses a single setting.
        boolean omitNullValuesSnapshot = omitNullValues;
        StringBuilder builder = new StringBuilder(32);
        builder.append(className).append('{');
        String separator = "";
        for (ChoiceListBuilder holder = (ChoiceListBuilder) head.tertiary; holder != null;
                holder = (ChoiceListBuilder) holder.tertiary) {
            Object value = holder.secondary;
            if (!(holder instanceof UnconditionalEntry)) {
                if (value == null && omitNullValuesSnapshot) {
                    continue;
                }
            }
            builder.append(separator);
            // The separator is empty only before the first printed entry, so skipped entries leave
            // no stray comma.
            separator = ", ";
            String name = (String) holder.primary;
            // An entry with a null name prints its value alone.
            if (name != null) {
                builder.append(name).append('=');
            }
            // Wrapping the array in another array and trimming the outer brackets handles
            // primitive and nested arrays alike. For example, an int array {1, 2} prints as [1,
            // 2].
            if (value != null && value.getClass().isArray()) {
                Object[] objectArray = {value};
                String arrayString = Arrays.deepToString(objectArray);
                builder.append(arrayString, 1, arrayString.length() - 1);
            } else {
                builder.append(value);
            }
        }
        return builder.append('}').toString();
    }
}
