/*
 * Registers in-memory metadata for an org entity and a bill that points at it, saves four org rows
 * each paired with one bill, then feeds that data to four library calls and prints what each
 * returns. Registration comes before the saves and calls, which name the bill by its number
 * "hr_bill". The recursive print helper walks the last call's tree depth-first.
 */
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.designer.query.QueryEntityTreeBuildParameter;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.TextProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.hr.hrcs.common.constants.perm.HRPermCommonUtil;
import kd.hr.hrcs.common.util.EntityFieldTreeUtil;
import kd.hr.hrcs.common.utils.DataRuleScriptUtil;

/**
 * Does the host's part (an org entity, a bill with a text field, an org field and an entry, a few
 * rows), then turns a stored rule into a filter, collapses an org.name filter into org ids, writes
 * that as a script and prints the bill's field tree.
 */
public class Example {

    public static void main(String[] args) {
        MainEntityType org = new MainEntityType("bos_org", "Org");
        org.addProperty(new TextProp("name", "fname", "Name"));
        MainEntityType bill = new MainEntityType("hr_bill", "HR Bill");
        bill.addProperty(new TextProp("billno", "fbillno", "Bill No"));
        bill.addProperty(new BasedataProp("org", "forgid", "Org", "bos_org"));
        DynamicObjectType entryRow = new DynamicObjectType("entry");
        entryRow.addProperty(new TextProp("content", "fcontent", "Content"));
        bill.addProperty(new EntryProp("entry", "Entry", entryRow));
        // Both types go into the metadata cache; the bill's org field names "bos_org", so that
        // entity is registered too.
        EntityMetadataCache.register(org);
        EntityMetadataCache.register(bill);

        // Sales appears twice, so org ids 2 and 4 both carry that name.
        String[] orgNames = {"HQ", "Sales", "Support", "Sales"};
        for (int i = 0; i < orgNames.length; i++) {
            DynamicObject orgRow = new DynamicObject(org);
            // Org ids run 1 to 4, and bill ids run 100 to 103 with numbers B0 to B3, so bill 101
            // is B1.
            orgRow.set("id", i + 1L);
            orgRow.set("name", orgNames[i]);
            QueryServiceHelper.save(orgRow);
            DynamicObject billRow = new DynamicObject(bill);
            billRow.set("id", 100L + i);
            billRow.set("billno", "B" + i);
            billRow.set("org", orgRow);
            // Each bill gets an empty entry collection, so it has no entry rows.
            billRow.set("entry", new DynamicObjectCollection());
            QueryServiceHelper.save(billRow);
        }

        // An Operator node joins two nested conditions under Left and Right; a CompareType node
        // holds a field on Left and a value on Right, here billno = B1 or org in 1 and 3.
        String rule = "{\"Operator\":\"or\",\"Left\":{\"CompareType\":\"=\",\"Left\":\"billno\",\"Right\":\"B1\"},"
            + "\"Right\":{\"CompareType\":\"in\",\"Left\":\"org\",\"Right\":[1,3]}}";
        System.out.println("rule filter:   " + HRPermCommonUtil.getQFilterFromFilterCondition("hr_bill", rule));
        QFilter converted = HRPermCommonUtil.convertQFilter("hr_bill", new QFilter("org.name", "=", "Sales"));
        System.out.println("org.name = 'Sales' converted: " + converted);
        // The converted filter, which holds Long org ids, is written as a script, with "long"
        // passed as the type.
        System.out.println("as script:     " + DataRuleScriptUtil.convertInQFiltet2Script(converted, "long", "hr_bill"));
        System.out.println("field tree:");
        // A null last argument builds the whole bill rather than one entry, and "_root" follows
        // the entity number in the root's id.
        print(EntityFieldTreeUtil.buildBillTreeNodes(new QueryEntityTreeBuildParameter(bill, null, false), false, "_root", null), "  ");
    }

    /**
     * Prints the node's id and text, then each child two spaces deeper.
     */
    private static void print(TreeNode node, String indent) {
        System.out.println(indent + node.getId() + "  (" + node.getText() + ")");
        for (TreeNode child : node.getChildren()) {
            print(child, indent + "  ");
        }
    }
}
