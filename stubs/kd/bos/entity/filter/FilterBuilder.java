/*
 * Stand-in for the host platform's FilterBuilder (stubs/, not the real class): binds the field
 * names of a FilterCondition to an entity and builds its QFilter and its rule script, written as
 * name = 'Ann', numbers bare, ( a and b ), ( dept in ('a', 'b') ).
 */
package kd.bos.entity.filter;

import java.util.Collection;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.list.JoinProperty;
import kd.bos.entity.property.BasedataProp;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.service.TimeService;
import kd.bos.servicehelper.user.UserService;

public class FilterBuilder {

    private final MainEntityType entityType;

    private final FilterCondition condition;

    private UserService userService;

    private TimeService timeService;

    private QFilter qFilter;

    private String script;

    public FilterBuilder(MainEntityType entityType, FilterCondition condition) {
        this.entityType = entityType;
        this.condition = condition;
    }

    /**
     * The user and time services are stored but never read in this stub, so no current-user or
     * current-date values are resolved, unlike the platform's FilterBuilder, which uses these
     * services for such values.
     */
    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    public void setTimeService(TimeService timeService) {
        this.timeService = timeService;
    }

    public void buildFilter() {
        qFilter = build(condition, leaf -> new QFilter(bind(leaf), leaf.getCompareType(), leaf.getRight()),
            (left, or, right) -> or ? left.or(right) : left.and(right));
        script = build(condition, this::leafScript, (left, or, right) -> "( " + left + (or ? " or " : " and ") + right + " )");
    }

    /** The QFilter built, null for no condition. */
    public QFilter getQFilter() {
        return qFilter;
    }

    /** The script built, none for no condition. */
    public String[] buildFilterScript() {
        return script == null ? new String[0] : new String[] {script};
    }

    private interface Joiner<T> {
        T join(T left, boolean or, T right);
    }

    private static <T> T build(FilterCondition cond, Function<FilterCondition, T> leaf, Joiner<T> joiner) {
        if (cond == null || cond.getLeft() == null) {
            return null;
        }
        if (!(cond.getLeft() instanceof FilterCondition)) {
            return leaf.apply(cond);
        }
        T left = build((FilterCondition) cond.getLeft(), leaf, joiner);
        T right = build((FilterCondition) cond.getRight(), leaf, joiner);
        if (left == null || right == null) {
            return left == null ? right : left;
        }
        return joiner.join(left, "or".equalsIgnoreCase(cond.getOperator()), right);
    }

    private String leafScript(FilterCondition leaf) {
        String text = bind(leaf) + " " + leaf.getCompareType() + " " + scriptValue(leaf.getRight());
        return leaf.getRight() instanceof Collection ? "( " + text + " )" : text;
    }

    private static String scriptValue(Object value) {
        if (value instanceof Collection) {
            return QFilter.valueItems(value).stream().map(FilterBuilder::scriptValue).collect(Collectors.joining(", ", "(", ")"));
        }
        return value instanceof String ? "'" + value + "'" : String.valueOf(value);
    }

    /**
     * The leaf's field name, once each segment is found in the entity, its entries, basedata and
     * joined entities (a join property is named by the joined entity's number).
     */
    private String bind(FilterCondition leaf) {
        String field = (String) leaf.getLeft();
        IDataEntityType type = entityType;
        for (String segment : field.split("\\.")) {
            IDataEntityProperty property = type == null ? null : type.getProperties().get(segment);
            if (property == null && type instanceof MainEntityType) {
                property = ((MainEntityType) type).getAllFields().get(segment);
            }
            if (property == null) {
                throw new KDBizException("field " + field + " is not in entity " + entityType.getName());
            }
            type = property instanceof BasedataProp ? EntityMetadataCache.getDataEntityType(((BasedataProp) property).getBaseEntityId())
                : property instanceof JoinProperty ? EntityMetadataCache.getDataEntityType(property.getName())
                : property instanceof DynamicCollectionProperty ? ((DynamicCollectionProperty) property).getDynamicCollectionItemPropertyType() : null;
        }
        return field;
    }
}
