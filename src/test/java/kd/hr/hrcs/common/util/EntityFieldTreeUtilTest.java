/*
 * Checks the trees that EntityFieldTreeUtil builds for the hr_bill fixture, plus its display-name
 * and type lookups for dotted paths. The helpers read only a node's direct children, so each
 * assertion pins the ids and order of one level. Tree ids join the entity number and the field
 * path with dots. Some builders add a suffix, wrap ids in braces, or append $ and an activity id,
 * as the expected lists show.
 */
package kd.hr.hrcs.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.designer.query.QueryEntityTreeBuildParameter;
import kd.bos.designer.query.QueryEntityTreeNode;
import kd.bos.entity.tree.TreeNode;
import kd.bos.exception.KDBizException;
import kd.hr.hrcs.common.HostFixture;

class EntityFieldTreeUtilTest {

    /**
     * Wraps the bill type with optional query entities and the dynamic-text flag.
     */
    private static QueryEntityTreeBuildParameter parameter(List<QueryEntityTreeNode> queryEntities, boolean dynamicText) {
        return new QueryEntityTreeBuildParameter(HostFixture.BILL, queryEntities, dynamicText);
    }

    /**
     * Ids of the direct children, in tree order.
     */
    private static List<String> ids(TreeNode node) {
        return node.getChildren().stream().map(TreeNode::getId).collect(Collectors.toList());
    }

    /**
     * Finds a direct child by id and fails the test with AssertionError if there is none.
     */
    private static TreeNode child(TreeNode node, String id) {
        return node.getChildren().stream().filter(c -> c.getId().equals(id)).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    void billTreeHoldsHeaderFieldsAndIdOnce() {
        // Only these header fields appear; remark, amount, modifier, orgs, the entry and the join
        // are left out of the header.
        List<String> headerIds = Arrays.asList("hr_bill.id", "hr_bill.billno", "hr_bill.title", "hr_bill.org", "hr_bill.position",
            "hr_bill.srcbill");
        TreeNode root = EntityFieldTreeUtil.buildBillTreeNodes(parameter(null, false), false, "_root", null);
        // The root id is the entity number followed by the given suffix, and the root's only child
        // is the header node.
        assertEquals("hr_bill_root", root.getId());
        assertEquals(Collections.singletonList("hr_billbillhead"), ids(root));
        TreeNode header = child(root, "hr_billbillhead");
        assertEquals(headerIds, ids(header));
        TreeNode org = child(header, "hr_bill.org");
        // A basedata node expands its target entity's fields; the nested parent level lists id,
        // name and number but no further parent.
        assertEquals(Arrays.asList("hr_bill.org.id", "hr_bill.org.name", "hr_bill.org.number", "hr_bill.org.parent"), ids(org));
        assertEquals(Arrays.asList("hr_bill.org.parent.id", "hr_bill.org.parent.name", "hr_bill.org.parent.number"),
            ids(child(org, "hr_bill.org.parent")));
        // With the flag true the header is unchanged, but the id nodes under basedata fields are
        // dropped.
        TreeNode shownHeader = child(EntityFieldTreeUtil.buildBillTreeNodes(parameter(null, false), true, "_root", null), "hr_billbillhead");
        assertEquals(headerIds, ids(shownHeader));
        assertEquals(Arrays.asList("hr_bill.org.name", "hr_bill.org.number", "hr_bill.org.parent"),
            ids(child(shownHeader, "hr_bill.org")));
    }

    @Test
    void billTreeOfOneEntryWithDynamicText() {
        // Passing the entry key builds that entry alone, and dynamic text wraps each field id in
        // braces.
        TreeNode root = EntityFieldTreeUtil.buildBillTreeNodes(parameter(null, true), true, "_root", "entry");
        assertEquals(Collections.singletonList("hr_bill.entry"), ids(root));
        TreeNode entry = child(root, "hr_bill.entry");
        // dept_id is not listed among the entry's fields.
        assertEquals(Arrays.asList("{hr_bill.entry.content}", "{hr_bill.entry.dept}"), ids(entry));
        assertEquals(Arrays.asList("{hr_bill.entry.dept.name}", "{hr_bill.entry.dept.number}", "{hr_bill.entry.dept.parent}"),
            ids(child(entry, "{hr_bill.entry.dept}")));
    }

    @Test
    void queryEntitiesHangUnderTheirParents() {
        // Each query node pairs an entity number with an alias; pos sits under the bill head and
        // usr under pos.
        QueryEntityTreeNode head = new QueryEntityTreeNode("hr_bill", "hr_bill");
        QueryEntityTreeNode position = new QueryEntityTreeNode("hr_position", "pos");
        head.getChildList().add(position);
        position.getChildList().add(new QueryEntityTreeNode("hr_user", "usr"));
        // The list holds the head and pos but not usr, which is reached only as a child of pos.
        TreeNode root = EntityFieldTreeUtil.buildBillTreeNodes(parameter(new ArrayList<>(Arrays.asList(head, position)), false), false,
            "_root", null);
        // The root's children are the bill header and then the pos query entity, named by its
        // alias.
        assertEquals(Arrays.asList("hr_billbillhead", "pos"), ids(root));
        TreeNode positionNode = child(root, "pos");
        // The alias replaces the entity number in ids, and the child query entity usr comes after
        // pos's own fields.
        assertEquals(Arrays.asList("pos.id", "pos.name", "pos.org", "pos.leaders", "usr"), ids(positionNode));
        assertEquals(Collections.singletonList("pos.leaders.user"), ids(child(positionNode, "pos.leaders")));
        assertEquals(Arrays.asList("usr.id", "usr.name"), ids(child(positionNode, "usr")));
    }

    @Test
    void activityTreeFiltersByValueType() {
        // Arguments: suffix _t, activity act1, value type all, the list [billno], and true.
        TreeNode all = EntityFieldTreeUtil.buildFieldTreeNodes(parameter(null, false), "_t", "act1", "all",
            Collections.singletonList("billno"), true);
        // Every id except the entry node's ends in $act1, the root id included.
        assertEquals("hr_bill_t$act1", all.getId());
        TreeNode header = child(all, "hr_billbillhead");
        // billno, named in the list, is left out, and so is id; the entry node keeps a bare id.
        assertEquals(Arrays.asList("hr_bill.title$act1", "hr_bill.amount$act1", "hr_bill.org$act1", "hr_bill.position$act1",
            "hr_bill.orgs$act1", "hr_bill.srcbill$act1", "hr_bill.entry"), ids(header));
        TreeNode org = child(header, "hr_bill.org$act1");
        assertEquals(Arrays.asList("hr_bill.org.name$act1", "hr_bill.org.number$act1", "hr_bill.org.parent$act1"), ids(org));
        assertEquals(Arrays.asList("hr_bill.org.parent.name$act1", "hr_bill.org.parent.number$act1"),
            ids(child(org, "hr_bill.org.parent$act1")));
        // With only and no list, billno is back while org and position drop out.
        TreeNode only = child(EntityFieldTreeUtil.buildFieldTreeNodes(parameter(null, false), "_t", "act1", "only", null, true),
            "hr_billbillhead");
        assertEquals(Arrays.asList("hr_bill.billno$act1", "hr_bill.title$act1", "hr_bill.amount$act1", "hr_bill.orgs$act1",
            "hr_bill.srcbill$act1", "hr_bill.entry"), ids(only));
        // Filtering on java.lang.String keeps billno and title plus the basedata fields org and
        // position.
        TreeNode strings = child(EntityFieldTreeUtil.buildFieldTreeNodes(parameter(null, false), "_t", "act1", "java.lang.String", null,
            true), "hr_billbillhead");
        assertEquals(Arrays.asList("hr_bill.billno$act1", "hr_bill.title$act1", "hr_bill.org$act1", "hr_bill.position$act1",
            "hr_bill.entry"), ids(strings));
        // Filtering on bos_org keeps only the org field, with no children when the last flag is
        // false; the entry node stays.
        TreeNode orgs = child(EntityFieldTreeUtil.buildFieldTreeNodes(parameter(null, false), "_t", "act1", "bos_org", null, false),
            "hr_billbillhead");
        assertEquals(Arrays.asList("hr_bill.org$act1", "hr_bill.entry"), ids(orgs));
        assertEquals(Collections.emptyList(), ids(child(orgs, "hr_bill.org$act1")));
    }

    @Test
    void displayNameFollowsEntriesAndBasedata() {
        // The display names of each step are joined with dots, entry steps included; a plain field
        // gives only its own name.
        assertEquals("Org.Name", EntityFieldTreeUtil.getDisplayNameContainsEntry("hr_bill.org.name", true));
        assertEquals("Entry.Dept.Name", EntityFieldTreeUtil.getDisplayNameContainsEntry("hr_bill.entry.dept.name", true));
        assertEquals("Bill No", EntityFieldTreeUtil.getDisplayNameContainsEntry("hr_bill.billno", true));
        // An empty path, a bare entity number and an unknown field each throw KDBizException.
        assertThrows(KDBizException.class, () -> EntityFieldTreeUtil.getDisplayNameContainsEntry("", true));
        assertThrows(KDBizException.class, () -> EntityFieldTreeUtil.getDisplayNameContainsEntry("hr_bill", true));
        assertThrows(KDBizException.class, () -> EntityFieldTreeUtil.getDisplayNameContainsEntry("hr_bill.nosuchfield", true));
    }

    @Test
    void typeOfAFieldPath() {
        // The result is the value's class name for a plain field and the target entity number for
        // basedata, through entries and basedata alike.
        assertEquals("java.lang.String", EntityFieldTreeUtil.getType("hr_bill", new String[] {"org", "name"}));
        assertEquals("bos_org", EntityFieldTreeUtil.getType("hr_bill", new String[] {"entry", "dept"}));
        assertEquals("bos_org", EntityFieldTreeUtil.getType("hr_bill", new String[] {"position", "org"}));
        assertEquals("java.lang.String", EntityFieldTreeUtil.getType("hr_bill", new String[] {"position", "org", "name"}));
        assertEquals("hr_bill", EntityFieldTreeUtil.getType("hr_bill", new String[] {"srcbill"}));
        // An entry gives the class name of its row collection.
        assertEquals("kd.bos.dataentity.entity.DynamicObjectCollection", EntityFieldTreeUtil.getType("hr_bill", new String[] {"entry"}));
        // Steps after a non-basedata field are ignored, so amount.x still gives java.lang.Long.
        assertEquals("java.lang.Long", EntityFieldTreeUtil.getType("hr_bill", new String[] {"amount", "x"}));
        // An unknown field at any step gives an empty string rather than an exception.
        assertEquals("", EntityFieldTreeUtil.getType("hr_bill", new String[] {"nosuchfield"}));
        assertEquals("", EntityFieldTreeUtil.getType("hr_bill", new String[] {"org", "nosuchfield"}));
    }
}
