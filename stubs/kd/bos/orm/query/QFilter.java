/*
 * Stand-in for the host platform's QFilter (stubs/, not the real class): a condition
 * "property operator value" followed by nested conditions, each joined with and / or and applied
 * from left to right. and / or give a new filter and leave both sides as they were.
 */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    private final List<String> nestOps = new ArrayList<>();

    private final List<QFilter> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getCP() {
        return cp;
    }

    public Object getValue() {
        return value;
    }

    public QFilter and(QFilter other) {
        return join("and", other);
    }

    public QFilter or(QFilter other) {
        return join("or", other);
    }

    private QFilter join(String op, QFilter other) {
        QFilter joined = new QFilter(property, cp, value);
        joined.nestOps.addAll(nestOps);
        joined.nests.addAll(nests);
        joined.nestOps.add(op);
        joined.nests.add(other);
        return joined;
    }

    /** The nested conditions, directly nested only or at every depth. */
    public List<QFilter> getNests(boolean allLevels) {
        List<QFilter> result = new ArrayList<>();
        for (QFilter nest : nests) {
            result.add(nest);
            if (allLevels) {
                result.addAll(nest.getNests(true));
            }
        }
        return result;
    }

    /**
     * Hands fn each condition on its own, without its nests, and joins what fn returns the way
     * the conditions were joined.
     */
    public QFilter trans(Function<QFilter, QFilter> fn) {
        QFilter result = fn.apply(new QFilter(property, cp, value));
        for (int i = 0; i < nests.size(); i++) {
            result = result.join(nestOps.get(i), nests.get(i).trans(fn));
        }
        return result;
    }

    /** Whether the whole filter holds, given whether each single condition holds. */
    public boolean matches(Predicate<QFilter> condition) {
        boolean result = condition.test(this);
        for (int i = 0; i < nests.size(); i++) {
            boolean nestResult = nests.get(i).matches(condition);
            result = "and".equals(nestOps.get(i)) ? result && nestResult : result || nestResult;
        }
        return result;
    }

    /** The values an in / not in condition lists, or the value itself. */
    public static Collection<?> valueItems(Object value) {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        return value instanceof Object[] ? Arrays.asList((Object[]) value) : Arrays.asList(value);
    }

    @Override
    public String toString() {
        return text(false);
    }

    /** Like toString, but values of different classes never give the same text. */
    public String toSerializedString() {
        return text(true);
    }

    private String text(boolean typed) {
        StringBuilder sb = new StringBuilder(property).append(' ').append(cp).append(' ').append(valueText(value, typed));
        for (int i = 0; i < nests.size(); i++) {
            sb.append(' ').append(nestOps.get(i)).append(" (").append(nests.get(i).text(typed)).append(')');
        }
        return sb.toString();
    }

    private static String valueText(Object value, boolean typed) {
        if (value instanceof Collection || value instanceof Object[]) {
            Stream<?> items = valueItems(value).stream();
            return items.map(item -> valueText(item, typed)).collect(Collectors.joining(", ", "(", ")"));
        }
        if (value instanceof String) {
            return "'" + value + "'";
        }
        return typed && value != null ? value.getClass().getSimpleName() + ":" + value : String.valueOf(value);
    }
}
