/*
 * Turns saved data-rule filters and in/not-in QFilters into filter script text, and joins scripts
 * with and/or. JSON rules go through the platform FilterBuilder. QFilters are rendered by hand,
 * with basedata properties detected from entity metadata so that the script compares their ".id".
 * Input the methods do not handle yields null.
 */
package kd.hr.hrcs.common.utils;

import java.util.Collection;
import java.util.Map;
import java.util.StringJoiner;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.property.BasedataProp;
import kd.bos.orm.query.QFilter;
import kd.bos.service.TimeService;
import kd.bos.servicehelper.user.UserService;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;

public class DataRuleScriptUtil {
    /**
     * 将后台存的dataRuleJson转换成脚本
     */
    public static String convertJsonToScript(MainEntityType entityType, String dataRuleJson){
        if(HRStringUtils.isEmpty(dataRuleJson)){
            return null;
        }
        FilterCondition fc = SerializationUtils.fromJsonString(dataRuleJson, FilterCondition.class);
        FilterBuilder builder = new FilterBuilder(entityType, fc);
        builder.setTimeService(new TimeService());
        builder.setUserService(new UserService());
        builder.buildFilter();
        String[] buildFilterScript = builder.buildFilterScript();
        // Only the first script the builder produces is returned; an absent or empty script array
        // gives null.
        if(buildFilterScript == null || buildFilterScript.length == 0) return null;
        return buildFilterScript[0];
    }

    /**
     * 2个脚本用 and 拼起来
     */
    public static String scriptAnd(String script1, String script2){
        // If either side is empty the other is returned unchanged, and script2 is returned when
        // both are empty; e.g. "a" and "b" give " ( a and b ) ".
        if(HRStringUtils.isEmpty(script1)){
            return script2;
        }
        if(HRStringUtils.isEmpty(script2)){
            return script1;
        }
        StringBuilder sb = new StringBuilder(" ( ");
        sb.append(script1).append(" and ").append(script2).append(" ) ");
        return sb.toString();
    }

    /**
     * 2个脚本用 or 拼起来
     */
    public static String scriptOr(String script1, String script2){
        // Unlike scriptAnd, an empty operand makes the whole result null instead of falling back
        // to the other script.
        if(HRStringUtils.isEmpty(script1) || HRStringUtils.isEmpty(script2)){
            return null;
        }
        StringBuilder sb = new StringBuilder(" ( ");
        sb.append(script1).append(" or ").append(script2).append(" ) ");
        return sb.toString();
    }

    /**
     * 将不含嵌套条件的 in / not in 类型qFilter转换成脚本
     */
    public static String convertInQFiltet2Script(QFilter qFilter, String propType, String entityNumber){
        if(qFilter == null){
            return null;
        }
        String cp = qFilter.getCP();
        if(!HRStringUtils.equals(cp, "in") && !HRStringUtils.equals(cp, "not in")){
            return null;
        }
        // Nested conditions are not rendered, so such a filter gives null.
        if(CollectionUtils.isNotEmpty(qFilter.getNests(true))){
            return null;
        }
        String scriptPropKey = qFilter.getProperty();
        // For a basedata property the script compares its id, e.g. "org" becomes "org.id".
        if(isBasedataProp(entityNumber, scriptPropKey)){
            scriptPropKey = qFilter.getProperty() + ".id";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        sb.append(scriptPropKey).append(" ");
        sb.append(cp).append(" (");
        Collection ids = (Collection) qFilter.getValue();
        StringJoiner joiner = new StringJoiner(", ");
        // Quoting applies only to non-empty string lists, because an empty StringJoiner with a
        // prefix and suffix prints "''" while the plain joiner prints nothing; ["a","b"] gives
        // 'a', 'b'.
        if(HRStringUtils.equalsIgnoreCase(propType, "string") && CollectionUtils.isNotEmpty(ids)){
            joiner = new StringJoiner("', '", "'", "'");
        }
        for(Object id : ids){
            joiner.add(id.toString());
        }
        sb.append(joiner.toString());
        sb.append(" )");
        if(HRStringUtils.equals(cp, "in")){
            // For "in", a 0L, empty or single-space value also matches unset fields. Trace:
            // basedata "org" with ids [1, 0L] gives "( org.id in (1, 0 ) or org.id = null  )". A
            // boxed Integer 0 does not equal 0L and adds nothing.
            if(ids.contains(0L) || ids.contains("") || ids.contains(" ")){
                sb.append(" or ").append(scriptPropKey).append(" = null ");
            }
        }
        sb.append(" )");
        return sb.toString();
    }

    /**
     * 判断是否有基础资料字段
     */
    private static boolean isBasedataProp(String entityNumber, String scriptPropKey){
        // A plain key is basedata when its field on the entity is. For "a.b", a must be basedata
        // on this entity and b must be basedata on a's base entity. Keys with three or more parts
        // return false.
        if(!scriptPropKey.contains(".")){
            String firstEntityTypeNumber = getBaseEntityId(entityNumber, scriptPropKey);
            if(HRStringUtils.isEmpty(firstEntityTypeNumber)){
                return false;
            }else {
                return true;
            }
        }else {
            String[] scriptPropKeyArr = scriptPropKey.split("\\.");
            if(scriptPropKeyArr.length == 2){
                String firstEntityTypeNumber = getBaseEntityId(entityNumber, scriptPropKeyArr[0]);
                if(HRStringUtils.isEmpty(firstEntityTypeNumber)){
                    return false;
                }else {
                    String secondEntityTypeNumber = getBaseEntityId(firstEntityTypeNumber, scriptPropKeyArr[1]);
                    if(HRStringUtils.isEmpty(secondEntityTypeNumber)){
                        return false;
                    }else {
                        return true;
                    }
                }
            }else {
                return false;
            }
        }
    }

    /**
     * 判断是否是基础资料并返回其基础资料实体编码
     */
    private static String getBaseEntityId(String entityNumber, String propKey){
        // Looks up the entity through the metadata cache and returns the base entity number of a
        // BasedataProp field; a missing or non-basedata field gives null.
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityNumber);
        Map<String, IDataEntityProperty> entityMap = entityType.getAllFields();
        IDataEntityProperty property = entityMap.get(propKey);
        if(property instanceof BasedataProp){
            BasedataProp bdProp = (BasedataProp) property;
            return bdProp.getBaseEntityId();
        }
        return null;
    }
}
