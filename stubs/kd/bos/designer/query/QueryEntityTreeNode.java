/*
 * Stand-in for the host platform's QueryEntityTreeNode (stubs/, not the real class): an entity of
 * a query, under an alias, with the query entities joined to it.
 */
package kd.bos.designer.query;

import java.util.ArrayList;
import java.util.List;

public class QueryEntityTreeNode {

    private final String entityNumber;

    private final String entityAlias;

    private final List<QueryEntityTreeNode> childList = new ArrayList<>();

    public QueryEntityTreeNode(String entityNumber, String entityAlias) {
        this.entityNumber = entityNumber;
        this.entityAlias = entityAlias;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public String getEntityAlias() {
        return entityAlias;
    }

    public List<QueryEntityTreeNode> getChildList() {
        return childList;
    }
}
