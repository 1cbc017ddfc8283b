/*
 * Stand-in for the host platform's QueryServiceHelper (stubs/, not the real class): queries the
 * rows the host side saved, held in memory. Every filter is applied: a dotted property walks
 * basedata rows and entry rows (a condition on an entry holds when it holds for any of its rows),
 * and a row value compares by its id.
 */
package kd.bos.servicehelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QEmptyValue;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    private static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

    /** Saves a row under its entity. */
    public static void save(DynamicObject row) {
        ROWS.computeIfAbsent(row.getDataEntityType().getName(), entity -> new ArrayList<>()).add(row);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (DynamicObject row : ROWS.getOrDefault(entityName, Collections.emptyList())) {
            if (matches(row, filters)) {
                DynamicObject selected = new DynamicObject(row.getDataEntityType());
                for (String field : selectFields.split(",")) {
                    selected.set(field.trim(), values(row, field.trim().split("\\."), 0).stream().findFirst().orElse(null));
                }
                result.add(selected);
            }
        }
        return result;
    }

    private static boolean matches(DynamicObject row, QFilter[] filters) {
        for (QFilter filter : filters) {
            if (filter != null && !filter.matches(condition -> values(row, condition.getProperty().split("\\."), 0)
                    .stream().anyMatch(value -> holds(value, condition.getCP(), condition.getValue())))) {
                return false;
            }
        }
        return true;
    }

    /** The values at the end of a path; a row at the end stands for its id. */
    private static List<Object> values(Object current, String[] path, int index) {
        if (current instanceof Collection) {
            List<Object> values = new ArrayList<>();
            for (Object item : (Collection<?>) current) {
                values.addAll(values(item, path, index));
            }
            return values;
        }
        if (index == path.length) {
            return Collections.singletonList(current instanceof DynamicObject ? ((DynamicObject) current).get("id") : current);
        }
        if (!(current instanceof DynamicObject)) {
            return Collections.singletonList(null);
        }
        return values(((DynamicObject) current).get(path[index]), path, index + 1);
    }

    private static boolean holds(Object value, String cp, Object expected) {
        String op = cp.toLowerCase();
        if (expected instanceof QEmptyValue) {
            return isEmpty(value) == "=".equals(op);
        }
        if ("in".equals(op) || "not in".equals(op)) {
            boolean listed = QFilter.valueItems(expected).stream()
                    .anyMatch(item -> value != null && item != null && compare(value, item) == 0);
            return "in".equals(op) ? listed : value != null && !listed;
        }
        if (value == null || expected == null) {
            return false;
        }
        if ("like".equals(op)) {
            return value.toString().matches(Pattern.quote(expected.toString()).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
        }
        int order = compare(value, expected);
        switch (op) {
            case "=":
                return order == 0;
            case "<>":
            case "!=":
                return order != 0;
            case ">":
                return order > 0;
            case ">=":
                return order >= 0;
            case "<":
                return order < 0;
            case "<=":
                return order <= 0;
            default:
                throw new KDBizException("unsupported operator: " + cp);
        }
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().isEmpty() || (value instanceof Number && compare(value, 0) == 0);
    }

    /** Compares numbers by value, values of one class by their order and anything else by its text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object value, Object expected) {
        if (value instanceof Number && expected instanceof Number) {
            return new BigDecimal(value.toString()).compareTo(new BigDecimal(expected.toString()));
        }
        if (value instanceof Comparable && value.getClass().isInstance(expected)) {
            return ((Comparable) value).compareTo(expected);
        }
        return value.toString().compareTo(expected.toString());
    }
}
