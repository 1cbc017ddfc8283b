/*
 * Builds TreeNode hierarchies of selectable fields from entity metadata, and resolves dotted field
 * paths back to display names and value types. The two public tree builders create a root node,
 * fill it with a header node holding fields (expanding basedata fields into the fields of the
 * entity they reference) or with entry nodes, then hang the flat nodes from buildFldTreeNodes for
 * the linked query entities under matching parents. Node ids are dotted paths that begin with an
 * entity name or alias, optionally wrapped in braces for dynamic text or suffixed with "$" and an
 * activity id; isSelectedField depends on that format. buildFldTreeNodes shortens the parameter's
 * query entity list as it recurses, so a parameter serves one build only.
 * getDisplayNameContainsEntry and getType walk the same dotted paths segment by segment through
 * entries, basedata and bill references.
 */
package kd.hr.hrcs.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.designer.query.QueryEntityTreeBuildParameter;
import kd.bos.designer.query.QueryEntityTreeNode;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IFieldHandle;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.property.RefBillProp;
import kd.bos.entity.property.TextProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hrcs.common.constants.HRCSBaseConstants;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds field selection trees from entity metadata.
 */
public class EntityFieldTreeUtil {

    /**
     * Records exceptions that isSelectedField swallows and that getDisplayNameContainsEntry logs
     * before rethrowing.
     */
    private static final Log LOGGER = LogFactory.getLog(EntityFieldTreeUtil.class);

    /**
     * Returns a root node whose id is the entity name followed by val. Below it goes either the
     * one entry named entryNumber (when entryNumber is non-empty) or a header node with the
     * entity's fields, and then the nodes of the query entities. For example, entity "hrbill" with
     * val "_root" gives the root id "hrbill_root".
     */
    public static TreeNode buildBillTreeNodes(QueryEntityTreeBuildParameter parameter, boolean isShowId, String val, String entryNumber) {

        MainEntityType mainType = parameter.getMainType();
        // An empty parent id marks this node as the top of the tree; val keeps root ids apart when
        // several trees are built for the same entity.
        TreeNode billNode = new TreeNode("", mainType.getName() + val,
                mainType.getDisplayName().toString());
        // The root starts open when ids are hidden and collapsed when they are shown.
        billNode.setIsOpened(!isShowId);

        // flat nodes of the query entities
        List<TreeNode> fldNodes = buildFldTreeNodes(parameter, isShowId);

        // Indexes the flat query-entity nodes by id so the attach loop below can find each node's
        // parent among them; with duplicate ids the later node wins.
        Map<String, TreeNode> nodeMap = new HashMap<>(HRCSBaseConstants.INITCAPACITY_HASHMAP);
        for (TreeNode node : fldNodes) {
            nodeMap.put(node.getId(), node);
        }

        // Entry mode places only the entry whose property name equals entryNumber under the root
        // and leaves the header node out entirely.
        if(HRStringUtils.isNotEmpty(entryNumber)){

            // only the requested entry
            List<TreeNode> entryNodes = buildEntryFldRefPropNodes(mainType, null, null,
                    billNode, mainType.getName(), parameter.isDynamicText(), isShowId, entryNumber);

            // The list is empty when no entry has that name, so the root then carries only the
            // query-entity nodes.
            billNode.addChildren(entryNodes);

        }else {
            // bill header node
            TreeNode entityNode = new TreeNode(mainType.getName(), mainType.getName() + "billhead",
                    ResManager.loadKDString("\u5355\u636e\u5934","EntityFieldTreeUtil_0","hrmp-hrcs-common",new Object[0] ));

            // The header node, with a localized label from resource key EntityFieldTreeUtil_0,
            // starts expanded.
            entityNode.setIsOpened(true);

            // The id node's id has the form "<entity>.id", for example "hrbill.id".
            if(isShowId){
                TreeNode idNode = new TreeNode(mainType.getName(), mainType.getName() + ".id","id");
                entityNode.addChild(idNode);
            }

            // A null propertyType applies no type filter. Field ids take the entity name as
            // prefix, for example "hrbill.name", and their parent id is taken from the root node
            // because billNode is passed as the parent, although they are added to the header's
            // children.
            List<TreeNode> refNodes = buildBDFldRefPropNodes(mainType, null, null,
                    billNode, mainType.getName(), parameter.isDynamicText(), null, isShowId);

            entityNode.addChildren(refNodes);

            billNode.addChild(entityNode);
        }


        // A flat node whose parent id matches another flat node is nested there, which is how
        // field nodes land under their query-entity node. A node whose parent id is not among the
        // flat nodes, such as a first-level query-entity node whose parent is the head alias, is
        // re-parented to the root. Children keep the order of fldNodes.
        for (TreeNode node : fldNodes) {
            TreeNode parentNode = nodeMap.get(node.getParentid());
            if (parentNode == null) {
                node.setParentid(billNode.getId());
                billNode.addChild(node);
            } else {
                parentNode.addChild(node);
            }
        }

        return billNode;
    }
    /**
     * Activity variant of buildBillTreeNodes. Ids carry "$" plus activityid, fields whose stripped
     * name appears in targetFieldList are left out, and propertyType filters by value type: a
     * class name, a basedata entity number, "all", or "only". isLoadBaseDataRef decides whether
     * basedata fields are expanded into the fields of the entity they reference.
     */
    public static TreeNode buildFieldTreeNodes(QueryEntityTreeBuildParameter parameter,String val,String activityid,String propertyType,List<String> targetFieldList,boolean isLoadBaseDataRef) {
        // activityid is appended to node ids to keep them unique
        MainEntityType mainType = parameter.getMainType();
        // For example, entity "hrbill", val "_tree" and activityid "act1" give the root id
        // "hrbill_tree$act1".
        TreeNode billNode = new TreeNode("", mainType.getName() + val + "$"+activityid ,
                mainType.getDisplayName().toString());
        billNode.setIsOpened(true);

        // flat nodes of the query entities
        List<TreeNode> fldNodes = buildFldTreeNodes(parameter,activityid,propertyType);

        Map<String, TreeNode> nodeMap = new HashMap<>(HRCSBaseConstants.INITCAPACITY_HASHMAP);
        for (TreeNode node : fldNodes) {
            nodeMap.put(node.getId(), node);
        }

        // bill header node
        TreeNode entityNode = new TreeNode(mainType.getName(), mainType.getName() + "billhead",
                ResManager.loadKDString("\u5355\u636e\u5934","EntityFieldTreeUtil_0","hrmp-hrcs-common",new Object[0] ));

        // The header's children are ordered with field and basedata nodes first, then entry nodes,
        // because of the order of the two addChildren calls below.
        entityNode.setIsOpened(true);
        // entry nodes
        List<TreeNode> entryNodes = buildEntryFldRefPropNodes(mainType, null, null,
                billNode, mainType.getName(), parameter.isDynamicText(), propertyType, false);
        // field and basedata nodes
        List<TreeNode> refNodes = buildBDFieldPropNodes(mainType, null, null,
                billNode, mainType.getName(), parameter.isDynamicText(), activityid, propertyType,targetFieldList,isLoadBaseDataRef);

        // Entry nodes are built with propertyType, so entries without fields of that type are
        // dropped unless propertyType is null, empty, "all" or "only".
        entityNode.addChildren(refNodes);
        entityNode.addChildren(entryNodes);
        billNode.addChild(entityNode);

        // Same attach rule as in buildBillTreeNodes: a node nests under a flat parent when its
        // parent id is found, and otherwise under the root.
        for (TreeNode node : fldNodes) {
            TreeNode parentNode = nodeMap.get(node.getParentid());
            if (parentNode == null) {
                node.setParentid(billNode.getId());
                billNode.addChild(node);
            } else {
                parentNode.addChild(node);
            }
        }

        return billNode;
    }

    /**
     * Produces a flat list for the query entities. For each child of the head query entity it adds
     * an entity node (parent id is the head's alias, id is the child's alias), then an optional id
     * node, the child's field nodes and its entry nodes, all with ids prefixed by the child's
     * alias. It then recurses on the rest of the list, and the callers assemble the hierarchy from
     * the parent ids.
     */
    public static List<TreeNode> buildFldTreeNodes(QueryEntityTreeBuildParameter parameter,boolean isShowId) {
        List<TreeNode> nodes = new ArrayList<>();
        List<TreeNode> entityFldNodes = new ArrayList<>();
        List<QueryEntityTreeNode> queryChildEntityList;
        if (parameter.getQueryEntityList() != null) {
            // Each call handles only the children of the first list element; later elements are
            // reached through the recursion below.
            queryChildEntityList = parameter.getQueryEntityList().get(0).getChildList();
            if (queryChildEntityList != null) {
                for (QueryEntityTreeNode queryEntityTreeNode : queryChildEntityList) {
                    // The child's metadata is looked up by entity number, and its display name
                    // labels the node whose id is the child's alias.
                    MainEntityType queryentityType = EntityMetadataCache.getDataEntityType(queryEntityTreeNode.getEntityNumber());
                    TreeNode queryentityNode = new TreeNode(parameter.getQueryEntityList().get(0).getEntityAlias(), queryEntityTreeNode.getEntityAlias(),
                            queryentityType.getDisplayName().toString());
                    entityFldNodes.add(queryentityNode);
                    TreeNode entityNode = new TreeNode(queryEntityTreeNode.getEntityAlias(),
                            queryEntityTreeNode.getEntityAlias() + "billhead",
                            ResManager.loadKDString("\u5355\u636e\u5934","EntityFieldTreeUtil_0","hrmp-hrcs-common",new Object[0] ));
                    entityNode.setIsOpened(false);
                    // Entry nodes get the query-entity node as parent and ids like
                    // "<alias>.<entry>". With a null propertyType, an entry that has no qualifying
                    // fields still yields an empty entry node.
                    List<TreeNode> entryNodes = buildEntryFldRefPropNodes(queryentityType, null, null,
                            queryentityNode, queryEntityTreeNode.getEntityAlias(), parameter.isDynamicText(), null,isShowId);

                    // Field ids start with the alias, for example "alias1.name", so the same
                    // entity reached under two aliases gives distinct ids.
                    List<TreeNode> refNodes = buildBDFldRefPropNodes(queryentityType, null, null,
                            queryentityNode, queryEntityTreeNode.getEntityAlias(), parameter.isDynamicText(), null,isShowId);

                    // The id node's id uses the entity's name, for example "hr_person.id", not
                    // the alias used by the field nodes beside it; its parent is the query-entity node.
                    if(isShowId){
                        TreeNode idNode = new TreeNode(queryEntityTreeNode.getEntityAlias(), queryentityType.getName() + ".id","id");
                        entityFldNodes.add(idNode);
                    }

                    if (refNodes.size() > 0) {
                        entityFldNodes.addAll(refNodes);
                    }

                    if(entryNodes.size() > 0){
                        entityFldNodes.addAll(entryNodes);
                    }
                }

            }
        }
        nodes.addAll(entityFldNodes);
        // Removes the head of the parameter's list and recurses, stopping when one element
        // remains. A list of three elements gives three levels of processing and leaves the
        // caller's list with only its last element, so reusing the parameter sees a shorter list.
        if (parameter.getQueryEntityList() != null && parameter.getQueryEntityList().size() > 1) {
            parameter.getQueryEntityList().remove(0);
            List<TreeNode> fldNodes = buildFldTreeNodes(parameter,isShowId);
            nodes.addAll(fldNodes);
        }

        return nodes;
    }

    /**
     * Activity variant of buildFldTreeNodes. It adds no id nodes, builds field ids with the
     * "$activityid" suffix, and filters entries and fields by propertyType; it otherwise follows
     * the same head-then-recurse scheme.
     */
    public static List<TreeNode> buildFldTreeNodes(QueryEntityTreeBuildParameter parameter,String activityid,String propertyType) {
        List<TreeNode> nodes = new ArrayList<>();

        List<TreeNode> entityFldNodes = new ArrayList<>();
        List<QueryEntityTreeNode> queryChildEntityList;
        if (parameter.getQueryEntityList() != null) {
            queryChildEntityList = parameter.getQueryEntityList().get(0).getChildList();
            if (queryChildEntityList != null) {
                for (QueryEntityTreeNode queryEntityTreeNode : queryChildEntityList) {
                    MainEntityType queryentityType = EntityMetadataCache.getDataEntityType(queryEntityTreeNode.getEntityNumber());
                    TreeNode queryentityNode = new TreeNode(parameter.getQueryEntityList().get(0).getEntityAlias(),
                            queryEntityTreeNode.getEntityAlias(), queryentityType.getDisplayName().toString());
                    entityFldNodes.add(queryentityNode);
                    TreeNode entityNode = new TreeNode(queryEntityTreeNode.getEntityAlias(),
                            queryEntityTreeNode.getEntityAlias() + "billhead",
                            ResManager.loadKDString("\u5355\u636e\u5934","EntityFieldTreeUtil_0","hrmp-hrcs-common",new Object[0] ));
                    entityNode.setIsOpened(false);
                    List<TreeNode> entryNodes = buildEntryFldRefPropNodes(queryentityType, null, null,
                            queryentityNode, queryEntityTreeNode.getEntityAlias(), parameter.isDynamicText(), propertyType,false);
                    // A null targetFieldList means nothing counts as already selected.
                    // isLoadBaseDataRef false means basedata fields are not expanded and survive
                    // only when their entity number equals propertyType or propertyType is "all".
                    List<TreeNode> refNodes = buildBDFieldPropNodes(queryentityType, null, null,
                            queryentityNode, queryEntityTreeNode.getEntityAlias(), parameter.isDynamicText(), activityid, propertyType,null,false);

                    if (refNodes.size() > 0) {
                        entityFldNodes.addAll(refNodes);
                    }

                    if(entryNodes.size() > 0){
                        entityFldNodes.addAll(entryNodes);
                    }
                }

            }
        }
        nodes.addAll(entityFldNodes);
        if (parameter.getQueryEntityList() != null && parameter.getQueryEntityList().size() > 1) {
            // Consumes the parameter's query entity list exactly as the other overload does.
            parameter.getQueryEntityList().remove(0);
            List<TreeNode> fldNodes = buildFldTreeNodes(parameter,activityid,propertyType);
            nodes.addAll(fldNodes);
        }

        return nodes;
    }

    /**
     * Builds the nodes of all entries of the entity, filtered by property type.
     */
    private static List<TreeNode> buildEntryFldRefPropNodes(MainEntityType bdType, IDataEntityProperty matchedProperty, Class<?> matchedClassType,
                                                            TreeNode bdFldNode, String prefix, boolean isDynamicText, String propertyType,boolean isShowId) {

        // For each entry property of the entity, builds an entry node (id prefix.entryName, parent
        // id taken from bdFldNode) and fills it with the entry's text, multilingual text and
        // basedata fields. Basedata fields are expanded through buildBDFldRefPropNodes.
        // propertyType filters plain fields and decides whether entries left without children are
        // kept.
        List<TreeNode> refNodes = new ArrayList<>();
        IDataEntityType dataEntityType = EntityMetadataCache.getDataEntityType(bdType.getName());
        DataEntityPropertyCollection properties = dataEntityType.getProperties();
        for (IDataEntityProperty property : properties) {
            if (property instanceof EntryProp) {
                EntryProp entryProp = (EntryProp) property;
                // Skips an entry when its parent's name is not this entity's name, which keeps
                // subentries nested inside an entry out of this level.
                if(entryProp.getParent().getName()!= dataEntityType.getName()){
                    continue;
                }
                IDataEntityType entryEntitytype = entryProp.getItemType();
                DataEntityPropertyCollection entryProperties = entryEntitytype.getProperties();
                // The entry node id is, for example, "hrbill.entryentity", and its fields extend
                // that prefix to ids such as "hrbill.entryentity.remark".
                TreeNode entityNode = new TreeNode(bdFldNode.getId(), prefix + "." + property.getName(), property.getDisplayName().toString());
                entityNode.setIsOpened(false);
                String entryPrefix = prefix + "." + property.getName();
                for (IDataEntityProperty entryProperty : entryProperties) {
                    String entryPropertyName = entryProperty.getName();
                    // Keeps only non-system field handles with a non-blank alias that are text,
                    // multilingual text or basedata fields. The entry's own id and seq, long
                    // properties named "..._id", and nested entries are all excluded.
                    if (!"id".equals(entryPropertyName) && !"seq".equals(entryPropertyName)
                            && !(entryPropertyName.endsWith("_id") && (entryProperty instanceof LongProp)) && (entryProperty instanceof IFieldHandle)
                            && !((IFieldHandle) entryProperty).isSysField() && !StringUtils.isBlank(entryProperty.getAlias()) && isIncludeField(entryProperty) && !(entryProperty instanceof EntryProp)) {
                        // Returns null only on a failed type match; every call in this class
                        // passes null match criteria, so the node is built here.
                        TreeNode fldNode = buildFldTreeNode(entryProperty, matchedProperty, matchedClassType, entityNode, entryPrefix,
                                isDynamicText);

                        if (entryProperty instanceof BasedataProp) {

                            // Retries without match criteria so that a basedata field can still
                            // act as a parent for matching fields of the entity it references.
                            if (fldNode == null) {
                                fldNode = buildFldTreeNode(entryProperty, null, null, entityNode, entryPrefix,
                                        isDynamicText);
                            }

                            // basedata fields get the fields of the referenced entity as children
                            BasedataProp basedataProp = (BasedataProp) entryProperty;
                            MainEntityType basedataType = (MainEntityType) basedataProp.getComplexType();
                            String subPrefix = entryPrefix + "." + entryProperty.getName();
                            // Children get ids one segment longer, for example
                            // "hrbill.entryentity.org.name". The basedata field joins the entry
                            // only when this expansion returns at least one node, so a basedata
                            // field that offers nothing is dropped.
                            List<TreeNode> subRefNodes = buildBDFldRefPropNodes(basedataType, matchedProperty, matchedClassType,
                                    fldNode, subPrefix, isDynamicText, propertyType,isShowId);

                            if (subRefNodes.size() > 0) {
                                fldNode.addChildren(subRefNodes);
                                entityNode.addChild(fldNode);
                            }
                        } else {

                            // A plain entry field is kept when its value type's class name equals
                            // propertyType or propertyType is "all" or "only". For example,
                            // "java.lang.String" keeps fields whose value type is String; a null
                            // propertyType keeps every field.
                            if (propertyType != null) {
                                String name = entryProperty.getPropertyType().getName();
                                if(!name.equals(propertyType) && !"all".equals(propertyType) && !"only".equals(propertyType)){
                                    continue ;
                                }
                            }

                            if(fldNode !=null ){
                                entityNode.addChild(fldNode);
                            }
                        }
                    }
                }
                // An entry with children is always kept. An empty entry is kept when propertyType
                // is null, empty, "all" or "only", so a specific type filter hides entries that
                // have no fields of that type.
                if(CollectionUtils.isEmpty(entityNode.getChildren()) && (propertyType == null || "".equals(propertyType))){
                    refNodes.add(entityNode);
                }else if(CollectionUtils.isEmpty(entityNode.getChildren())){
                    if("all".equals(propertyType) || "only".equals(propertyType)){
                        refNodes.add(entityNode);
                    }
                }else if(!CollectionUtils.isEmpty(entityNode.getChildren())){
                    refNodes.add(entityNode);
                }


            }
        }

        return refNodes;
    }

    /**
     * Builds the node of the entry named entryNumber.
     */
    private static List<TreeNode> buildEntryFldRefPropNodes(MainEntityType bdType, IDataEntityProperty matchedProperty, Class<?> matchedClassType,
                                                            TreeNode bdFldNode, String prefix, boolean isDynamicText,boolean isShowId,String entryNumber) {
        // Single-entry counterpart of the overload above: it handles only the entry named
        // entryNumber, applies no propertyType filter, and always adds the entry node even when it
        // is empty. The two overloads differ only in their trailing parameter order, which selects
        // between them.
        List<TreeNode> refNodes = new ArrayList<>();
        IDataEntityType dataEntityType = EntityMetadataCache.getDataEntityType(bdType.getName());
        DataEntityPropertyCollection properties = dataEntityType.getProperties();
        for (IDataEntityProperty property : properties) {
            if (property instanceof EntryProp) {
                EntryProp entryProp = (EntryProp) property;
                // Every entry other than entryNumber, and every entry whose parent's name differs
                // from this entity's, is skipped.
                if(!property.getName().equals(entryNumber) || entryProp.getParent().getName()!= dataEntityType.getName()){
                    continue;
                }
                IDataEntityType entryEntitytype = entryProp.getItemType();
                DataEntityPropertyCollection entryProperties = entryEntitytype.getProperties();
                TreeNode entityNode = new TreeNode(bdFldNode.getId(), prefix + "." + property.getName(), property.getDisplayName().toString());
                entityNode.setIsOpened(false);
                String entryPrefix = prefix + "." + property.getName();
                for (IDataEntityProperty entryProperty : entryProperties) {
                    String entryPropertyName = entryProperty.getName();
                    if (!"id".equals(entryPropertyName) && !"seq".equals(entryPropertyName)
                            && !(entryPropertyName.endsWith("_id") && (entryProperty instanceof LongProp)) && (entryProperty instanceof IFieldHandle)
                            && !((IFieldHandle) entryProperty).isSysField() && !StringUtils.isBlank(entryProperty.getAlias()) && isIncludeField(entryProperty) && !(entryProperty instanceof EntryProp)) {
                        TreeNode fldNode = buildFldTreeNode(entryProperty, matchedProperty, matchedClassType, entityNode, entryPrefix,
                                isDynamicText);

                        if (entryProperty instanceof BasedataProp) {

                            if (fldNode == null) {
                                fldNode = buildFldTreeNode(entryProperty, null, null, entityNode, entryPrefix,
                                        isDynamicText);
                            }

                            // basedata fields get the fields of the referenced entity as children
                            BasedataProp basedataProp = (BasedataProp) entryProperty;
                            MainEntityType basedataType = (MainEntityType) basedataProp.getComplexType();
                            String subPrefix = entryPrefix + "." + entryProperty.getName();
                            // A null propertyType passes every field of the referenced basedata
                            // entity into the expansion.
                            List<TreeNode> subRefNodes = buildBDFldRefPropNodes(basedataType, matchedProperty, matchedClassType,
                                    fldNode, subPrefix, isDynamicText, null,isShowId);

                            if (subRefNodes.size() > 0) {
                                fldNode.addChildren(subRefNodes);
                                entityNode.addChild(fldNode);
                            }
                        } else {

                            if(fldNode !=null ){
                                entityNode.addChild(fldNode);
                            }
                        }
                    }
                }
                // Added unconditionally, so a named entry without qualifying fields still appears
                // as an empty node.
                refNodes.add(entityNode);
            }
        }

        return refNodes;
    }

    /**
     * Text, multilingual text and basedata fields are offered.
     */
    private static Boolean isIncludeField(IDataEntityProperty entryProperty) {
        // Used as a boolean condition through auto-unboxing in the filters that call it.
        return entryProperty instanceof TextProp ||
               entryProperty instanceof BasedataProp ||
               entryProperty instanceof MuliLangTextProp;
    }

    /**
     * Builds the field nodes of a basedata entity.
     *
     * @param bdType 基础資料实体类型信息
     * @param matchedProperty 实体属性类型
     * @param matchedClassType  属性值类型
     * @param bdFldNode  实体节点
     * @param prefix 实体属性的前缀
     * @param isDynamicText 是否动态文本
     * @param isShowId 是否展示id
     */
    private static List<TreeNode> buildBDFldRefPropNodes(MainEntityType bdType, IDataEntityProperty matchedProperty,
                                                         Class<?> matchedClassType, TreeNode bdFldNode, String prefix, boolean isDynamicText,String propertyType,boolean isShowId) {
        // Lists nodes for the entity's fields, with parent id taken from bdFldNode and ids of the
        // form prefix.field. Unlike the entry builders, it also accepts bill reference fields and
        // rejects multi-basedata fields. Basedata fields recurse into the entity they reference,
        // adding one id segment per level, for example "hrbill.org.parent.name".
        List<TreeNode> refNodes = new ArrayList<>();
        if(!isShowId){
            TreeNode idNode = new TreeNode(bdFldNode.getId(), prefix + ".id", "id");
            refNodes.add(idNode);
        }

        // getFields() yields field properties only, so nothing outside getFields() is visited.
        for (IDataEntityProperty property : bdType.getFields().values()) {
            if (property instanceof IFieldHandle && !((IFieldHandle) property).isSysField()
                    && !StringUtils.isBlank(property.getAlias()) && (isIncludeField(property) || property instanceof RefBillProp) && !(property instanceof EntryProp) && !(property instanceof MulBasedataProp)) {
                TreeNode fldNode = buildFldTreeNode(property, matchedProperty, matchedClassType, bdFldNode, prefix,
                        isDynamicText);
                if (property instanceof BasedataProp) {
                    if (fldNode == null) {
                        fldNode = buildFldTreeNode(property, null, null, bdFldNode, prefix,
                                isDynamicText);
                    }

                    BasedataProp basedataProp = (BasedataProp) property;
                    MainEntityType basedataType = (MainEntityType) basedataProp.getComplexType();

                    String subPrefix = prefix + "." + property.getName();


                    // When the referenced type is null the basedata field is omitted entirely
                    // rather than kept as a leaf.
                    if(basedataType !=null){
                        // The expansion's nodes become the basedata node's children. With no
                        // children and a non-null propertyType, the basedata field itself is kept
                        // only when its own value type name matches, or propertyType is "all" or
                        // "only".
                        List<TreeNode> subRefNodes = buildBDFldRefPropNodes(basedataType, matchedProperty, matchedClassType,
                                fldNode, subPrefix, isDynamicText, propertyType,isShowId);

                        if (subRefNodes.size() > 0) {
                            fldNode.addChildren(subRefNodes);
                        }else if(propertyType != null){
                            String name = property.getPropertyType().getName();
                            if(!name.equals(propertyType) && !"all".equals(propertyType) && !"only".equals(propertyType)){
                                continue;
                            }
                        }
                        refNodes.add(fldNode);
                    }
                    // Stops a basedata field from also passing through the plain-field filter
                    // below and being added twice.
                    continue;
                }


                // Plain fields, bill references included, follow the same rule: kept when the
                // value type name equals propertyType, when propertyType is "all" or "only", or
                // when propertyType is null.
                if(propertyType != null){
                    String name = property.getPropertyType().getName();
                    if(!name.equals(propertyType) && !"all".equals(propertyType) && !"only".equals(propertyType)){
                        continue;
                    }
                }

                if(fldNode !=null ){
                    refNodes.add(fldNode);
                }
            }
        }

        return refNodes;
    }

    private static List<TreeNode> buildBDFieldPropNodes(MainEntityType bdType, IDataEntityProperty matchedProperty,
                                                        Class<?> matchedClassType, TreeNode bdFldNode, String prefix, boolean isDynamicText, String activityid,
                                                        String propertyType, List<String> targetFieldList, boolean isLoadBaseDataRef) {
        // Builds activity-suffixed field nodes for every non-system field with a non-blank alias
        // except entries; there is no text-or-basedata restriction here. Plain fields are filtered
        // by value type class name and basedata fields by referenced entity number, and fields
        // already present in targetFieldList are excluded.
        List<TreeNode> refNodes = new ArrayList<>();
        for (IDataEntityProperty property : bdType.getFields().values()) {
            if (property instanceof IFieldHandle && !((IFieldHandle) property).isSysField()
                    && !StringUtils.isBlank(property.getAlias()) && !(property instanceof EntryProp)) {
                TreeNode fldNode = buildFieldTreeNode(property, matchedProperty, matchedClassType, bdFldNode, prefix,
                        isDynamicText, activityid);
                if (property instanceof BasedataProp) {
                    // "only" drops every basedata field, while plain fields of any type remain.
                    if ("only".equals(propertyType)) {
                        continue;
                    }
                    // For a basedata field, propertyType is compared with the referenced entity
                    // number rather than with a class name; getType returns that same number for a
                    // path ending at a basedata field.
                    String baseEntityId = ((BasedataProp) property).getBaseEntityId();
                    if (fldNode == null) {
                        fldNode = buildFieldTreeNode(property, null, null, bdFldNode, prefix,
                                isDynamicText, activityid);
                    }

                    BasedataProp basedataProp = (BasedataProp) property;
                    MainEntityType basedataType = (MainEntityType) basedataProp.getComplexType();

                    String subPrefix = prefix + "." + property.getName();

                    if (basedataType != null) {
                        // For example, with propertyType "bos_org" a field referencing "bos_org"
                        // has isDiff false and is kept even without children. With
                        // "java.lang.String", isDiff is true, so the field is kept only when the
                        // expansion found matching String fields.
                        boolean isDiff = !baseEntityId.equals(propertyType) && !"all".equals(propertyType);
                        // optionally load the fields of the referenced basedata as children
                        if (isLoadBaseDataRef) {
                            // Recurses into the referenced entity with the same filters, so
                            // basedata nested at any depth is filtered the same way.
                            List<TreeNode> subRefNodes = buildBDFieldPropNodes(basedataType, matchedProperty, matchedClassType,
                                    fldNode, subPrefix, isDynamicText, activityid, propertyType, targetFieldList, isLoadBaseDataRef);
                            if (subRefNodes.size() > 0) {
                                fldNode.addChildren(subRefNodes);
                            } else if (isDiff) {
                                // no matching children and the basedata type does not match either
                                continue;
                            }
                        } else if (isDiff){
                            continue;
                        }
                        // The basedata node is left out when its stripped name is already in
                        // targetFieldList, even if it has children.
                        if (!isSelectedField(targetFieldList, fldNode)) {
                            refNodes.add(fldNode);
                        }
                    }
                    continue;
                }
                // A plain field survives only when its value type name equals propertyType or
                // propertyType is "all" or "only". A null propertyType therefore keeps no plain
                // fields here, unlike in buildBDFldRefPropNodes.
                String name = property.getPropertyType().getName();
                if((name.equals(propertyType) || "all".equals(propertyType) || "only".equals(propertyType)) && fldNode != null){
                    if (!isSelectedField(targetFieldList, fldNode)) {
                        refNodes.add(fldNode);
                    }
                }
            }
        }
        return refNodes;
    }

    /**
     * Reports whether the node's stripped field name is in targetFieldList. A null or empty list
     * gives false, and any exception is logged and also treated as not selected, so the field
     * stays in the tree.
     */
    private static boolean isSelectedField(List<String> targetFieldList, TreeNode fldNode) {
        try {
            String currentFieldName = getCurrentFieldName(fldNode);
            if (CollectionUtils.isNotEmpty(targetFieldList) && targetFieldList.contains(currentFieldName)) {
                return true;
            }
            return false;
        } catch (Exception exception) {
            LOGGER.error(exception);
            return false;
        }

    }

    /**
     * Strips the activity suffix and the entity prefix from a node id.
     */
    private static String getCurrentFieldName(TreeNode fldNode) {
        // For example, "hrbill.org.name$act1" becomes "hrbill.org.name" and then "org.name"; the
        // braces of a dynamic-text id such as "{hrbill.org.name}$act1" go too. An id without "$"
        // is returned unchanged, first segment included.
        String currNodeId = fldNode.getId();
        String currNode = currNodeId;
        if (currNodeId.contains("$")) {
            currNode = currNodeId.substring(0, currNodeId.indexOf("$")).replace("}", "");
            currNode = currNode.substring(currNode.indexOf(".") + 1);
        }
        return currNode;
    }


    /**
     * Builds a field node; with isDynamicText the id is wrapped in braces.
     */
    private static TreeNode buildFldTreeNode(IDataEntityProperty fldProperty, IDataEntityProperty matchedProperty,
                                             Class<?> matchedClassType, TreeNode parentNode, String prefix, boolean isDynamicText) {
        // Returns null when the property fails isMatchType. Otherwise the id is prefix.name, or
        // the bare name when the prefix is blank, wrapped as "{hrbill.name}" when isDynamicText is
        // set. The parent id comes from parentNode, and the label is the display name, falling
        // back to the property name.
        TreeNode fldNode = null;
        boolean isMatch = isMatchType(fldProperty, matchedProperty, matchedClassType);
        DynamicProperty prop = (DynamicProperty) fldProperty;
        if (isMatch && prop != null) {
            String fullPropName = StringUtils.isBlank(prefix) ? prop.getName() : prefix + "." + prop.getName();
            String fldNodeId = fullPropName;
            if (isDynamicText){
                fldNodeId = "{" + fullPropName + "}";
            }
            String fldNodeName = prop.getDisplayName() == null ? prop.getName() : prop.getDisplayName().toString();
            fldNode = new TreeNode(parentNode.getId(), fldNodeId, fldNodeName);
            fldNode.setIsOpened(false);
        }
        return fldNode;
    }

    /**
     * Builds a field node whose id carries the activity id after a "$".
     */
    private static TreeNode buildFieldTreeNode(IDataEntityProperty fldProperty, IDataEntityProperty matchedProperty,
                                               Class<?> matchedClassType, TreeNode parentNode, String prefix, boolean isDynamicText,String activityid) {
        // Same as buildFldTreeNode except that "$" and activityid are appended after any braces,
        // for example "{hrbill.name}$act1", which is the form getCurrentFieldName later strips.
        TreeNode fldNode = null;
        boolean isMatch = isMatchType(fldProperty, matchedProperty, matchedClassType);
        DynamicProperty prop = (DynamicProperty) fldProperty;
        if (isMatch && prop != null) {
            String fullPropName = StringUtils.isBlank(prefix) ? prop.getName() : prefix + "." + prop.getName();
            String fldNodeId = fullPropName;
            if (isDynamicText){
                fldNodeId = "{" + fullPropName + "}";
            }
            String fldNodeName = prop.getDisplayName() == null ? prop.getName() : prop.getDisplayName().toString();
            fldNode = new TreeNode(parentNode.getId(), fldNodeId+ "$" + activityid, fldNodeName);
            fldNode.setIsOpened(false);
        }
        return fldNode;
    }


    private static boolean isMatchType(IDataEntityProperty fldProperty, IDataEntityProperty matchedProperty,
                                       Class<?> matchedClassType) {
        // With both criteria null the result is true. A class criterion requires fldProperty to be
        // an instance of it. A basedata criterion accepts properties for which isFromSampleMaster
        // holds, and any other criterion requires fldProperty to be an instance of the criterion's
        // runtime class or a subclass.
        boolean isMatch = true;
        if(matchedClassType !=null){
            if(!matchedClassType.isInstance(fldProperty)){
                isMatch = false;
            }
        }

        if (matchedProperty != null) {
            // basedata fields match any property of the same basedata entity
            if (matchedProperty instanceof BasedataProp) {
                if (!((BasedataProp) matchedProperty).isFromSampleMaster(fldProperty)) {
                    isMatch = false;
                }
            } else {
                if (!matchedProperty.getClass().isInstance(fldProperty)) {
                    isMatch = false;
                }
            }
        }
        return isMatch;
    }

    /**
     * Returns the display name of a dotted field path that may pass through entries and basedata.
     */
    public static String getDisplayNameContainsEntry(String rightProp, Boolean isEntityPrefix){
        // Takes a path "entity.field[.more]": the first segment is an entity number and the second
        // is a property of it. It returns the second segment's display name, extended by
        // ".<display name>" for each further segment reached through entries or basedata; for
        // example "hrbill.org.name" gives the display names of org and name joined by a dot.
        try {
            // An empty path is rejected with a localized business exception, which the catch below
            // logs and rethrows.
            if (HRStringUtils.isEmpty(rightProp)) {
                throw new KDBizException(ResManager.loadKDString("\u8bf7\u9009\u62e9\u5b57\u6bb5",
                        "TplVariableConfigPlugin_12", "hrmp-hrcs-formplugin", new Object[0]));
            }
            String[] split = rightProp.split("\\.");
            // A path with a single segment names no field and is rejected the same way.
            if (split.length <= 1) {
                throw new KDBizException(ResManager.loadKDString("\u8bf7\u9009\u62e9\u5408\u89c4\u7684\u5b57\u6bb5\u3002",
                        "TplVariableConfigPlugin_18", "hrmp-hrcs-formplugin", new Object[0]));
            }
            int index = 1;
            // An unknown entity number or field makes the lookups below fail; the catch converts
            // that failure into a KDBizException.
            MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(split[0]);
            String entityDisplayName = "";
            LocaleString entityLocaleString = dataEntityType.getDisplayName();
            if (null != entityLocaleString) {
                entityDisplayName = entityLocaleString.getLocaleValue();
            }
            DataEntityPropertyCollection properties = dataEntityType.getProperties();
            // Index 1 is the first field segment after the entity number.
            IDataEntityProperty iDataEntityProperty = properties.get(split[index]);
            if (split.length <= 1) {
                return entityDisplayName;
            }
            String displayName;
            // Falls back to the property name when no display name is defined.
            if (null == iDataEntityProperty.getDisplayName()) {
                displayName = iDataEntityProperty.getName();
            } else {
                displayName = iDataEntityProperty.getDisplayName().getLocaleValue();
            }
            // A two-segment path such as "hrbill.name" returns just that field's display name.
            if (split.length - 1 == index) {
                return displayName;
            }
            // Plain fields followed by further segments stop here, so any segments after a
            // non-entry, non-basedata field are ignored.
            if (iDataEntityProperty instanceof EntryProp) {
                displayName = entryEntity(split, index, displayName, iDataEntityProperty);
            }else if (iDataEntityProperty instanceof BasedataProp) {
                displayName = baseDataEntity(split, index, displayName, iDataEntityProperty);
            }
            return displayName;
        } catch (Exception exception) {
            LOGGER.error(exception);
            throw new KDBizException(exception.getMessage());
        }
    }

    /**
     * Appends the display name of the next path segment inside an entry.
     */
    private static String entryEntity(String[] split, int index, String displayName, IDataEntityProperty iDataEntityProperty) {
        // Moves to the next segment, looks it up in the entry's row type, appends its display name
        // (or its name when none is set), and recurses for nested entries or basedata. index is a
        // local copy, so each level sees the position passed to it. When the path ends at the
        // entry itself, the accumulated name is returned unchanged.
        index += 1;
        if (split.length == index) {
            return displayName;
        }
        DynamicObjectType dynamicCollectionItemPropertyType = ((EntryProp)iDataEntityProperty).getDynamicCollectionItemPropertyType();
        DynamicProperty property = dynamicCollectionItemPropertyType.getProperty(split[index]);
        if(null == property.getDisplayName()) {
            displayName += "." + property.getName();
        } else {
            displayName += "." + property.getDisplayName().getLocaleValue();
        }
        if(property instanceof EntryProp) {
            displayName = entryEntity(split, index, displayName, property);
        }else if(property instanceof BasedataProp) {
            displayName = baseDataEntity(split, index, displayName, property);
        }
        return displayName;
    }

    /**
     * Appends the display name of the next path segment inside a basedata entity.
     */
    private static String baseDataEntity(String[] split, int index, String displayName, IDataEntityProperty iDataEntityProperty) {
        // Moves to the next segment inside the entity referenced by the basedata field, loaded by
        // its entity number. When the path ends at the basedata field itself, the accumulated name
        // is returned unchanged.
        index += 1;
        String baseEntityId = ((BasedataProp) iDataEntityProperty).getBaseEntityId();
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(baseEntityId);
        DataEntityPropertyCollection properties = dataEntityType.getProperties();
        // Guards the case where the basedata field was the last segment, so split[index] is not
        // read past the end.
        if (split.length == index) {
            return displayName;
        }
        IDataEntityProperty subEntityProperty = properties.get(split[index]);
        if (null == subEntityProperty.getDisplayName()) {
            displayName += "." + subEntityProperty.getName();
        } else {
            displayName += "." + subEntityProperty.getDisplayName().getLocaleValue();
        }
        if (subEntityProperty instanceof EntryProp) {
            displayName = entryEntity(split, index, displayName, subEntityProperty);
        } else if (subEntityProperty instanceof BasedataProp) {
            displayName = baseDataEntity(split, index, displayName, subEntityProperty);
        }
        return displayName;
    }


    /**
     * Resolves the type of a field path such as model.group.basedata.name.
     */
    public static String getType(String entityNumber, String[] split) {
        // split is the path without the entity number; its first segment is matched against the
        // entity's top-level properties. For example, with entity "hrbill" and ["org","name"], org
        // is a basedata field, name is resolved inside its referenced type, and the class name of
        // name's value type is returned. An unmatched first segment or a null result gives "".
        MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(entityNumber);
        DataEntityPropertyCollection properties = mainEntityType.getProperties();
        for (IDataEntityProperty property : properties) {
            String fieldKey = split[0];
            if (fieldKey.equals(property.getName())) {
                String propertyName = getType(property, split, 0);
                return propertyName == null ? "" : propertyName;
            }
        }
        return "";
    }

    private static String getType(IDataEntityProperty property, String[] split, int i) {
        // Advances i to the next segment. A path ending at an entry returns the entry's property
        // type class name, one ending at a basedata field returns the referenced entity number,
        // and one ending at a bill reference returns the bill entity id. A plain field returns its
        // value type class name, or "" when that type is null.
        i +=1;
        Class<?> propertyType = property.getPropertyType();
        // Entries are recognized as collection properties, and the next segment is looked up among
        // the entry's row properties.
        if(property instanceof DynamicCollectionProperty) {
            if (i >= split.length) {
                if(propertyType ==null){
                    return "";
                }
                return propertyType.getName();
            }
            DynamicCollectionProperty prop = (DynamicCollectionProperty) property;
            DataEntityPropertyCollection entryProperties = prop.getDynamicCollectionItemPropertyType().getProperties();
            for (IDataEntityProperty entryProperty : entryProperties) {
                String fieldKey = split[i];
                if (fieldKey.equals(entryProperty.getName())) {
                    return getType(entryProperty, split, i);
                }
            }
        }else if(property instanceof BasedataProp) {
            BasedataProp basedataProp = (BasedataProp) property;
            // Returns an entity number rather than a class name, which matches how
            // buildBDFieldPropNodes compares propertyType for basedata fields.
            if (i >= split.length) {
                return basedataProp.getBaseEntityId();
            }
            // Looks up the next segment among the properties of the referenced basedata's complex
            // type.
            DataEntityPropertyCollection properties = basedataProp.getDynamicComplexPropertyType().getProperties();
            for (IDataEntityProperty iDataEntityProperty : properties) {
                String fieldKey = split[i];
                if (fieldKey.equals(iDataEntityProperty.getName())) {
                    return getType(iDataEntityProperty, split, i);
                }
            }
        }else if(property instanceof RefBillProp){
            RefBillProp refBillProp = (RefBillProp) property;
            // A path ending at a bill reference returns the referenced bill's entity id; otherwise
            // the search continues in its complex type.
            if(i >= split.length){
                return refBillProp.getBillEntityId();
            }
            DataEntityPropertyCollection properties = refBillProp.getDynamicComplexPropertyType().getProperties();
            for (IDataEntityProperty iDataEntityProperty : properties) {
                String fieldKey = split[i];
                if (fieldKey.equals(iDataEntityProperty.getName())) {
                    return getType(iDataEntityProperty, split, i);
                }
            }
        } else{
            // plain field: its own value type
            if(propertyType ==null){
                // Segments after a plain field are ignored, so ["name","x"] resolves to the type
                // of name.
                return "";
            }
            return propertyType.getName();
        }

        // Reached when a segment after an entry, basedata or bill reference matches no property,
        // for example ["org","nosuchfield"], which yields "".
        return "";
    }


}
