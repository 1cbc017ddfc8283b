/*
 * Builds and rewrites QFilter permission conditions. A stored filter rule JSON is turned into a
 * QFilter through a FilterBuilder bound to the entity. convertQFilter then walks every condition
 * and collapses multi-segment property paths such as entry.basedata.name into an id condition on
 * an outer segment, by querying the referenced basedata entities through handleDyProp,
 * handleEntryBasedataProp, propCollapse and its multi-level helpers. All of these share one map
 * from serialized QFilter text to converted result, so a condition seen again is returned without
 * repeating its queries.
 * Smaller helpers combine filters with AND or OR, turn lists into arrays, pick an app id and check
 * function permission items.
 */
package kd.hr.hrcs.common.constants.perm;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.PermissionControlType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.list.JoinProperty;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.form.FormMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.orm.query.QEmptyValue;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.user.UserService;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hrcs.common.constants.HRCSBaseConstants;

/**
 * 模块化权限相关的工具方法
 */
public class HRPermCommonUtil {

    /**
     * 从权限的过滤规则字符串，转为QFilter对象
     *
     * @param entityNum 实体标识，即s_hspm_userrole
     * @param ruleJsonStr 过滤规则json字符串，即{"CompareType":"0","Left":null,"Operator":"and","Right":null}
     */
    public static QFilter getQFilterFromFilterCondition(String entityNum, String ruleJsonStr) {
        // The metadata is resolved first so the builder can bind the field names in the rule to
        // this entity's properties.
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityNum);
        // The JSON is deserialized into the FilterCondition tree that the overload below turns
        // into a QFilter.
        FilterCondition fc = SerializationUtils.fromJsonString(ruleJsonStr, FilterCondition.class);
        return HRPermCommonUtil.getQFilterFromFilterCondition(entityType, fc);
    }

    /**
     * 过滤规则字符串&实体对象，转为QFilter对象
     */
    public static QFilter getQFilterFromFilterCondition(MainEntityType entityType, FilterCondition fc) {
        FilterBuilder builder = new FilterBuilder(entityType, fc);
        // The builder receives a UserService before buildFilter, and getQFilter is read only after
        // buildFilter has run.
        builder.setUserService(new UserService());
        builder.buildFilter();
        return builder.getQFilter();
    }

    /**
     * 移除业务字段
     *
     * @param filterColumns 动态列
     * @param entityType    实体对象
     */
    public static void removeExtraColumn(List<Map<String, Object>> filterColumns, MainEntityType entityType) {
        // Each column's fieldName is looked up among all fields of the entity, so the removal
        // below depends on the entity's field metadata.
        Map<String, IDataEntityProperty> allFields = entityType.getAllFields();
        Iterator<Map<String, Object>> iter = filterColumns.iterator();
        while (iter.hasNext()) {
            Map<String, Object> map = iter.next();
            String fieldName = (String) map.get("fieldName");
            // For a dotted name such as a.b, only the first segment a is looked up, so a reference
            // column is judged by the field that holds it.
            if (fieldName.indexOf('.') != -1) {
                fieldName = fieldName.split("\\.")[0];
            }
            IDataEntityProperty dataEntityProperty = allFields.get(fieldName);
            String alias = dataEntityProperty.getAlias();
            // 业务字段过滤
            if (HRStringUtils.isEmpty(alias)) {
                iter.remove();
            }
        }
    }

    /**
     * QFilter 解析
     * 根据前置实体构造，对过滤表达式进行转换，使其符合模块化权限的字段命名要求及可以用于权限查询过滤的实体规范
     *
     * @param entityNum 实体标识，即hspm_adminorgscopeprop
     * @param srcQFilter 源过滤条件
     */
    @Deprecated
    public static QFilter convertQFilter(String entityNum, QFilter srcQFilter) {
        // Starts with a fresh cache, so nothing is reused between calls of this overload.
        Map<String, QFilter> convertRuleRowMap =new HashMap<>(HRCSBaseConstants.INITCAPACITY_HASHMAP);
        return convertQFilter(entityNum, srcQFilter, convertRuleRowMap);
    }

    /**
     * QFilter 解析
     * 根据前置实体构造，对过滤表达式进行转换，使其符合模块化权限的字段命名要求及可以用于权限查询过滤的实体规范
     *
     * @param entityNum 实体标识，即hspm_adminorgscopeprop
     * @param srcQFilter 源过滤条件
     */
    @Deprecated
    public static QFilter convertQFilter(String entityNum, QFilter srcQFilter, Map<String,QFilter> convertRuleRowMap) {
        if (srcQFilter == null) {
            return null;
        }
        // The serialized text of the whole source filter is the cache key; on a hit the earlier
        // converted filter is returned without any query.
        String serializedQFilterStr = srcQFilter.toSerializedString();
        QFilter resultFromMap = convertRuleRowMap.get(serializedQFilterStr);
        if (resultFromMap != null) {
            return resultFromMap;
        }

        // 存储实体对象
        Map<String, MainEntityType> entityTypeInfo = new HashMap<>(HRCSBaseConstants.INITCAPACITY_HASHMAP);
        // trans rebuilds the filter by applying this function to each condition; each condition is
        // also looked up in the cache under its own serialized text.
        QFilter resultQFilter = srcQFilter.trans(qFilter -> {
            QFilter hasConvertQFilter = convertRuleRowMap.get(qFilter.toSerializedString());
            if (hasConvertQFilter != null) {
                return hasConvertQFilter;
            }

            final String propKey = qFilter.getProperty();//字段Key  实体.属性（属性.=）
            final String[] propPartArr = propKey.split("\\.");
            // A single-segment property such as name needs no collapsing and is kept as it is.
            if (propPartArr.length == 1) {
                return qFilter;
            }
            // 从本地缓存中获取
            MainEntityType entityType = entityTypeInfo.get(entityNum);
            if (entityType == null) {
                entityType = EntityMetadataCache.getDataEntityType(entityNum);
                entityTypeInfo.put(entityNum, entityType);
            }

            // 属性key解析，若：userentryentity.user.number
            // 如果是列表字段，则根据实体父类标识对属性key进行转换
            // 1、若为：false ，a.b.c -> a.b.c
            // 2、若为：true ，s.a.b.c -> a.b.c
            qFilter = handleDyProp(qFilter, entityType, propPartArr, convertRuleRowMap);

            return qFilter;
        });
        // The converted whole filter is cached under the source text, so passing the same map in
        // again skips all the work.
        convertRuleRowMap.put(serializedQFilterStr, resultQFilter);
        return resultQFilter;
    }


    /**
     * 处理动态属性
     *
     * @param qFilter       QFilter
     * @param entityType    实体对象
     * @param propPartArr   属性部分
     * @param convertRuleRowMap 本地缓存
     * @return QFilter
     */
    private static QFilter handleDyProp(QFilter qFilter, MainEntityType entityType, String[] propPartArr, Map<String, QFilter> convertRuleRowMap) {
        // Chooses the handling from the type of the first segment's property; for any other type
        // the condition comes back unchanged.
        DynamicProperty dyProp = entityType.getProperty(propPartArr[0]);

        // 检查是否关联子实体，若：oab/oab.user.wfentryentity/wfentryentity.user.number
        if (dyProp instanceof JoinProperty) {
            // For a join property, the first segment is stripped and the rest is converted
            // recursively, using the property's name as the entity number. The prefix is then put
            // back: j.user.number is converted as user.number under j and prefixed with j. again.
            JoinProperty jp = (JoinProperty)dyProp;
            //关联子实体名
            String subEntNum = jp.getName();
            //源过滤条件的字段属性
            String subEntPropKey = qFilter.getProperty();
            if (subEntPropKey.indexOf('.') == -1){
                return qFilter;
            }
            //截取关联主子实体字段
            //转换前：a.b.c  转换后：b.c
            String newSubEntPropKey = subEntPropKey.substring(subEntPropKey.indexOf('.') + 1);
            //转后的过滤条件
            qFilter = new QFilter(newSubEntPropKey, qFilter.getCP(), qFilter.getValue());
            // 进入递归解析主子实体的字段
            qFilter = convertQFilter(subEntNum, qFilter, convertRuleRowMap);
            qFilter = new QFilter(subEntNum + "." + qFilter.getProperty(), qFilter.getCP(), qFilter.getValue());
        } else if (dyProp instanceof BasedataProp) {
            // 类型为基础资料，直接折叠
            return propCollapse(null, convertRuleRowMap, qFilter, propPartArr, dyProp);
        } else if (dyProp instanceof EntryProp) {
            // 若为：userentryentity.user.number
            // 获取子实体字段属性类型
            dyProp = ((EntryProp) dyProp).getDynamicCollectionItemPropertyType().getProperty(propPartArr[1]);
            // 允许实体属性过滤
            QFilter returnQFilter = handleEntryBasedataProp(convertRuleRowMap, qFilter, propPartArr, dyProp);
            // For an entry property, the second segment is looked up in the entry's row type.
            // handleEntryBasedataProp handles only basedata fields with at least three segments; in
            // every other case the condition falls through unchanged.
            if (returnQFilter != null) return returnQFilter;
        }
        return qFilter;
    }

    /**
     * Handles entry.basedata.x paths. The segments after the entry are collapsed as a basedata
     * path into an id condition, which is then prefixed with the entry name. Example: e.b.name =
     * X, with b referencing entity B, becomes e.b in (ids of B rows named X). The result is cached
     * under the condition's text.
     */
    private static QFilter handleEntryBasedataProp(Map<String, QFilter> convertRuleRowMap, QFilter qfilter, String[] propPartArr, DynamicProperty dyProp) {
        if ((dyProp instanceof BasedataProp) && (propPartArr.length >= 3)) {
            BasedataProp bdProp = (BasedataProp)dyProp;
            // 获取基础资料的所属实体标识
            //hspm_adminorgscopeprop.basedatacondition
            String baseEntityId = bdProp.getBaseEntityId();
            QFilter bdPropInEntry = null;
            //获取子实体的元数据
            MainEntityType subEntityType = EntityMetadataCache.getDataEntityType(baseEntityId);
            //设置qfilter特殊化
            //如：
            //bcl_labordup_placement_desc.labordup.identity_group.days
            //partPropArr[3]源是实体字段属性

            DynamicProperty subEntProp = subEntityType.getProperty(propPartArr[2]);
            // How many segments are passed on depends on the third segment's type in the
            // referenced entity and on how many the path has: three for a basedata property
            // followed by a fourth segment, three or four for an entry followed by a field, two
            // otherwise.
            if (subEntProp instanceof BasedataProp && propPartArr.length > 3) {
                bdPropInEntry = propCollapse(null, convertRuleRowMap, qfilter, new String[]{propPartArr[1], propPartArr[2], propPartArr[3]}, dyProp);
            }else if (subEntProp instanceof EntryProp && propPartArr.length > 3){
                bdPropInEntry = propCollapse(null, convertRuleRowMap, qfilter, Arrays.copyOfRange(propPartArr, 1, Math.min(propPartArr.length, 5)), dyProp);
            }else{
                bdPropInEntry = propCollapse(null, convertRuleRowMap, qfilter, new String[]{propPartArr[1], propPartArr[2]}, dyProp);
            }
            // The collapsed filter keeps its operator and value; only its property is prefixed
            // with the entry name.
            QFilter returnQFilter = new QFilter(propPartArr[0] + "." + bdPropInEntry.getProperty(), bdPropInEntry.getCP(), bdPropInEntry.getValue());
            convertRuleRowMap.put(qfilter.toSerializedString(), returnQFilter);
            return returnQFilter;
        }
        return null;
    }

    /**
     * 折叠页面上的属性，如bizpartner.label.name，只需要一个基础资料或者更小的属性名即可
     * @param baseEntityNum 基础资料的实体id
     * @param convertRuleRowMap 本地缓存
     * @param qFilter 当前的qfilter
     * @param propPartArr 当前的属性分段
     * @param dyProp 子实体属性
     * @return 返回新的 QFilter
     */
    private static QFilter propCollapse(String baseEntityNum, Map<String, QFilter> convertRuleRowMap, QFilter qFilter, String[] propPartArr, DynamicProperty dyProp) {
        // 判断条件的复杂度,抽取相同的操作
        if (propPartArr.length > 2) {
            // Paths with more than two segments go to the multi-level handler; two-segment paths
            // are resolved directly by a query.
            return handleMoreThanTwoLevel(convertRuleRowMap, dyProp, qFilter, propPartArr);
        } else {
            // When no entity number is given, the referenced entity comes from dyProp, which is
            // then read as a BasedataProp.
            if (HRStringUtils.isEmpty(baseEntityNum)) {
                // bizpartner.entryentity.bizpartner.name，树形瘦身后的名称
                baseEntityNum = ((BasedataProp) dyProp).getBaseEntityId();
            }
            return handleLessLevel(convertRuleRowMap, qFilter, propPartArr, baseEntityNum);
        }
    }

    /**
     * Collapses a basedata path a.b.c or a.b.c.d from the inside out: the inner part becomes an id
     * list first, then the outer part is resolved by those ids. Only a BasedataProp dyProp is
     * handled; for any other property the filter comes back as given.
     */
    private static QFilter handleMoreThanTwoLevel(Map<String, QFilter> convertRuleRowMap, DynamicProperty dyProp, QFilter qFilter, String[] propPartArr) {
        QFilter resultFilter = qFilter;
        if (dyProp instanceof BasedataProp) {
            // 获取基础资料的所属实体
            String baseEntityNum = ((BasedataProp) dyProp).getBaseEntityId();
            // 取第一部分，如：bizpartner
            String propKey0 = propPartArr[0];
            // 取第二部分，如：label
            String propKey1 = propPartArr[1];
            // 取第三部分
            String propKey2 = propPartArr[2];
            String propKey3 = "";
            // 取第四部分
            if(propPartArr.length >3){
                // The fourth segment is read only when it is present, so three-segment paths never
                // index past the array.
                propKey3 = propPartArr[3];
            }
            // 获取第二部分属性
            //hspm_adminorgscopeprop.hrempgroup.assessobj
            DynamicProperty subProp = EntityMetadataCache.getDataEntityType(baseEntityNum).getProperty(propKey1);
            // The type of the second segment in the referenced entity selects the handler; any
            // other type returns the filter unchanged.
            if (subProp instanceof BasedataProp) {
               resultFilter = handleBaseDataProp(baseEntityNum, convertRuleRowMap, qFilter, propKey0, propKey1, propKey2, subProp);
            }else if (subProp instanceof EntryProp) {
                // hspm_adminorgscopeprop.hrempgroup.position.leader.user.number
                resultFilter = handleEntryProp(baseEntityNum, convertRuleRowMap, qFilter, dyProp, propKey0, propKey1, propKey2, propKey3, (EntryProp)subProp);
            }else{
                return qFilter;
            }
        }
        return resultFilter;
    }

    /**
     * Resolves a two-segment path a.b against baseEntityNum by querying the ids of rows whose b
     * matches, then returns a condition on a by those ids. Example: a.name = X, with rows 5 and 7
     * named X, gives a in (5, 7).
     */
    private static QFilter handleLessLevel(Map<String, QFilter> convertRuleRowMap, QFilter qFilter, String[] propPartArr, String baseEntityNum) {
        QFilter returnQFilter;
        // Negative operators are made positive for the query and negated on the ids, so a.name <>
        // X becomes a not in (ids of rows named X).
        if (qFilter.getCP().equals("<>") || qFilter.getCP().equals("!=")) {
            final QFilter newQ = new QFilter(propPartArr[1], "=", qFilter.getValue());
            // id
            DynamicObjectCollection doc = QueryServiceHelper.query(baseEntityNum, "id", new QFilter[] {newQ});
            final List<Object> ids = new ArrayList<>();
            for (DynamicObject dObj : doc) {
                ids.add(dObj.get("id"));
            }
            returnQFilter = new QFilter(propPartArr[0], "not in", ids);
        } else if (qFilter.getCP().equals("=") && qFilter.getValue() instanceof QEmptyValue) {
            // A test for an empty value stays an empty test on a itself, instead of querying ids.
            returnQFilter = new QFilter(propPartArr[0], "=", QEmptyValue.value);
        } else if (qFilter.getCP().equalsIgnoreCase("not in")) {
            // not in follows the same negation: query the ids whose b is in the given values, then
            // build a not in over those ids.
            List<Object> ids = QueryServiceHelper.query(baseEntityNum, "id", new QFilter[] {new QFilter(propPartArr[1], "in", qFilter.getValue())}).stream()
                .map(dyo -> dyo.get("id")).collect(Collectors.toList());
            returnQFilter = new QFilter(propPartArr[0], "not in", ids);
        } else {
            // Every other operator is applied to b in the query unchanged; an empty result gives
            // an in condition over an empty list.
            final QFilter newQ = new QFilter(propPartArr[1], qFilter.getCP(), qFilter.getValue());
            // id
            DynamicObjectCollection doc = QueryServiceHelper.query(baseEntityNum, "id", new QFilter[] {newQ});
            final List<Object> ids = new ArrayList<>();
            for (DynamicObject dObj : doc) {
                ids.add(dObj.get("id"));
            }
            returnQFilter = new QFilter(propPartArr[0], "in", ids);
        }
        // Cached under the incoming condition's text, so equal conditions reuse the result and
        // skip the query.
        convertRuleRowMap.put(qFilter.toSerializedString(), returnQFilter);
        return returnQFilter;
    }

    /**
     * Handles a.b.c.d where b is an entry of a's referenced entity and c is a basedata field in
     * its rows. First c.d is collapsed against c's entity into c in (ids). Then a.c with those ids
     * is collapsed against a's entity, querying the field b.c, which yields a in (ids). For a.b.c,
     * with no d, the value applies to b.c itself and only the second step is taken.
     */
    private static QFilter handleEntryProp(String baseEntityNum, Map<String, QFilter> convertRuleRowMap, QFilter qFilter, DynamicProperty dyProp, String propKey0, String propKey1, String propKey2, String propKey3, EntryProp subProp) {
        QFilter resultFilter = qFilter;
        if (!propKey3.isEmpty()) {
            // 获取第三部分属性
            // The third segment is read from the entry's row type and used as a basedata reference
            // to find the entity that holds d.
            DynamicProperty thirdProp = subProp.getDynamicCollectionItemPropertyType().getProperty(propKey2);
            // 第三部分类型，又为基础资料
            String thirdBaseDataEntityNum = ((BasedataProp) thirdProp).getBaseEntityId();
            // 获取第四部分属性
            DynamicProperty lastProp = EntityMetadataCache.getDataEntityType(thirdBaseDataEntityNum).getProperty(propKey3);
            // 折叠第三部分
            resultFilter = new QFilter(propKey2 + "." + propKey3, qFilter.getCP(), qFilter.getValue());
            resultFilter = propCollapse(thirdBaseDataEntityNum, convertRuleRowMap, resultFilter, new String[] {propKey2, propKey3}, lastProp);
        }
        // 折叠第二部分
        resultFilter = new QFilter(propKey0 + "." + propKey2, resultFilter.getCP(), resultFilter.getValue());
        // leader.user  resultFilter = user.name
        resultFilter = propCollapse(baseEntityNum, convertRuleRowMap, resultFilter, new String[] {propKey0, propKey1 + "." + propKey2}, dyProp);
        return resultFilter;
    }

    /**
     * Handles a.b.c where b is a basedata field in a's referenced entity. Example: a.b.name = X
     * first becomes b in (ids of B rows named X). It then becomes a in (ids of A rows whose b is
     * among them).
     */
    private static QFilter handleBaseDataProp(String baseEntityNum, Map<String, QFilter> convertRuleRowMap, QFilter qFilter, String propKey0, String propKey1, String propKey2, DynamicProperty subProp) {
        QFilter resultFilter;// 获取主资料的所属的实体
        String subBaseDataEntityNum = ((BasedataProp) subProp).getBaseEntityId();
        // 获取主资料的属性
        DynamicProperty thirdProp = EntityMetadataCache.getDataEntityType(subBaseDataEntityNum).getProperty(propKey2);
        // 折叠第二部分
        resultFilter = new QFilter(propKey1 + "." + propKey2, qFilter.getCP(), qFilter.getValue());
        resultFilter = propCollapse(subBaseDataEntityNum, convertRuleRowMap, resultFilter, new String[] {propKey1, propKey2}, thirdProp);
        // 折叠第一部分
        resultFilter = new QFilter(propKey0 + "." + propKey1, resultFilter.getCP(), resultFilter.getValue());
        resultFilter = propCollapse(baseEntityNum, convertRuleRowMap, resultFilter, new String[] {propKey0, propKey1}, subProp);
        return resultFilter;
    }

    /**
     * 两个QFilter AND操作
     */
    public static QFilter qFilterAnd(QFilter qFilterOne, QFilter qFilterTwo) {
        // If either side is null the other is returned, so a null start can be folded over a list;
        // if both are null the result is null.
        if (qFilterOne == null) {
            return qFilterTwo;
        }

        if (qFilterTwo == null) {
            return qFilterOne;
        }

        // Equal text forms mean the same condition, so it is not doubled.
        if (HRStringUtils.equals(qFilterOne.toString(), qFilterTwo.toString())) {
            return qFilterOne;
        }

        return qFilterOne.and(qFilterTwo);
    }

    /**
     * 两个QFilter OR操作
     */
    public static QFilter qFilterOr(QFilter qFilterOne, QFilter qFilterTwo) {
        if (qFilterOne == null) {
            return qFilterTwo;
        }

        if (qFilterTwo == null) {
            return qFilterOne;
        }

        if (HRStringUtils.equals(qFilterOne.toString(), qFilterTwo.toString())) {
            return qFilterOne;
        }

        // Two plain in conditions on the same property, with no nested conditions, are merged into
        // one in over the union of their values: f in (1,2) or f in (2,3) gives f in (1,2,3). All
        // other pairs get an ordinary or.
        if (HRStringUtils.equals(qFilterOne.getProperty(), qFilterTwo.getProperty())
            && HRStringUtils.equals(qFilterOne.getCP(), "in")
            && HRStringUtils.equals(qFilterTwo.getCP(), "in")
            && CollectionUtils.isEmpty(qFilterOne.getNests(false))
            && CollectionUtils.isEmpty(qFilterTwo.getNests(false))) {
            Collection collOne = (Collection) qFilterOne.getValue();
            Collection collTwo = (Collection) qFilterTwo.getValue();
            if (Objects.nonNull(collOne) && Objects.nonNull(collTwo)) {
                // The hash set drops values that appear in both lists; the expected size is only
                // its starting capacity.
                Set mergeSet = Sets.newHashSetWithExpectedSize(HRCSBaseConstants.INITCAPACITY_HSAHSET);
                mergeSet.addAll(collOne);
                mergeSet.addAll(collTwo);
                return new QFilter(qFilterOne.getProperty(), "in", mergeSet);
            }
        }

        return qFilterOne.or(qFilterTwo);
    }

    /**
     * 列表转数组
     * @param qFilterList  列表
     * @return 数组
     */
    public static QFilter[] listToQFilters(List<QFilter> qFilterList) {
        // An empty list gives a one-element array holding null, not an empty array.
        if (CollectionUtils.isEmpty(qFilterList)) {
            return new QFilter[] {null};
        }
        // The elements are copied in list order.
        QFilter[] qFilters = new QFilter[qFilterList.size()];
        int size = qFilterList.size();
        for (int i = 0; i < size; i++) {
            qFilters[i] = qFilterList.get(i);
        }
        return qFilters;
    }

    /**
     * 若没有应用id,返回默认值
     * @param showParameter FormShowParameter
     * @param defaultValue 默认值，一般为 HR  HRCS
     * @return 应用id
     */
    public static String getAppNumberFormShowParam(FormShowParameter showParameter, String defaultValue) {
        String appNumber = showParameter.getAppId();
        // An empty app id falls back to the default given by the caller.
        if (HRStringUtils.isEmpty(appNumber)) {
            // 从参数集合中不能获取到应用标识，使用默认值
            return defaultValue;
        }
        return appNumber;
    }

    /**
     * 判断业务单据是否控制功能权限且包含指定的功能权限项
     * @param formNum   业务单据标识
     * @param permItemID    功能权限点标识
     * @return 如果存在返回：true
     */
    public static boolean hasBindingFunctionPerm(String formNum, String permItemID){
        if (HRStringUtils.isEmpty(formNum) || HRStringUtils.isEmpty(permItemID)) {
            return false;
        }

        // The form's entity type is found through its form config. The answer is true only when
        // that entity controls function permission and its permission items contain permItemID.
        String entityNum = FormMetadataCache.getFormConfig(formNum).getEntityTypeId();
        PermissionControlType permControl = EntityMetadataCache.getPermissionControlType(entityNum);

        if (!permControl.isControlFunction()) {
            return false;
        }
        Set<String> permItemIDs = EntityMetadataCache.getPermissionItems(entityNum);
        if (CollectionUtils.isEmpty(permItemIDs)) {
            return false;
        }
        return permItemIDs.contains(permItemID);
    }
}
