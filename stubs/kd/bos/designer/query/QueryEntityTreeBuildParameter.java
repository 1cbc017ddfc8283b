/*
 * Stand-in for the host platform's QueryEntityTreeBuildParameter (stubs/, not the real class): the
 * main entity, the query's entities (the head first, or null for none) and whether ids are
 * written as dynamic text.
 */
package kd.bos.designer.query;

import java.util.List;

import kd.bos.entity.MainEntityType;

public class QueryEntityTreeBuildParameter {

    private final MainEntityType mainType;

    private final List<QueryEntityTreeNode> queryEntityList;

    private final boolean dynamicText;

    public QueryEntityTreeBuildParameter(MainEntityType mainType, List<QueryEntityTreeNode> queryEntityList, boolean dynamicText) {
        this.mainType = mainType;
        this.queryEntityList = queryEntityList;
        this.dynamicText = dynamicText;
    }

    public MainEntityType getMainType() {
        return mainType;
    }

    public List<QueryEntityTreeNode> getQueryEntityList() {
        return queryEntityList;
    }

    public boolean isDynamicText() {
        return dynamicText;
    }
}
