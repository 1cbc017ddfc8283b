/*
 * Stand-in for the host platform's TreeNode (stubs/, not the real class): a node with its parent's
 * id, its own id, a text and child nodes.
 */
package kd.bos.entity.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private String parentid;

    private final String id;

    private final String text;

    private boolean isOpened;

    private final List<TreeNode> children = new ArrayList<>();

    public TreeNode(String parentid, String id, String text) {
        this.parentid = parentid;
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getText() {
        return text;
    }

    public void setIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public void addChildren(List<TreeNode> nodes) {
        children.addAll(nodes);
    }

    public List<TreeNode> getChildren() {
        return children;
    }
}
