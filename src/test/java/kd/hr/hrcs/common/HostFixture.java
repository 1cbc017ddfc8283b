/*
 * Builds the metadata and rows that every test shares inside one static initializer, which the JVM
 * runs once, when the class is first initialized. Types are defined first, then registered.
 * Permission and form entries are added next, and the rows are saved last. The save, row and rows
 * helpers take alternating name and value arguments. Save also stores the row and returns it, so
 * later rows can point at earlier ones as basedata values.
 */
package kd.hr.hrcs.common;

import java.util.Arrays;
import java.util.Collections;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.list.JoinProperty;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.LongProp;
import kd.bos.entity.property.MulBasedataProp;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.property.RefBillProp;
import kd.bos.entity.property.TextProp;
import kd.bos.form.FormMetadataCache;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * The host's part for the tests: registers the entities, permission settings, forms and rows
 * once. bos_org (parent org), hr_user, hr_position (org, entry leaders with user) and the bill
 * hr_bill (header fields of every kind, entry "entry" with dept, a join to hr_position).
 */
public final class HostFixture {

    /**
     * Public so that tests can pass it as metadata and save extra org rows through save, as the
     * converter cache test does with org 9.
     */
    public static final MainEntityType ORG = new MainEntityType("bos_org", "Org");

    /**
     * Holds one field of each property kind the tests check, plus an entry and a join.
     */
    public static final MainEntityType BILL = new MainEntityType("hr_bill", "HR Bill");

    static {
        ORG.addProperty(new TextProp("name", "fname", "Name"));
        ORG.addProperty(new TextProp("number", "fnumber", "Number"));
        // The parent field points back at bos_org, so the orgs form a tree with Sales (2) and
        // Support (3) below HQ (1).
        ORG.addProperty(new BasedataProp("parent", "fparentid", "Parent", "bos_org"));
        MainEntityType user = new MainEntityType("hr_user", "User");
        user.addProperty(new TextProp("name", "fname", "Name"));
        MainEntityType position = new MainEntityType("hr_position", "Position");
        position.addProperty(new TextProp("name", "fname", "Name"));
        position.addProperty(new BasedataProp("org", "forgid", "Org", "bos_org"));
        // Entry row type for position leaders; each leader row refers to one hr_user.
        DynamicObjectType leaderRow = new DynamicObjectType("leaders");
        leaderRow.addProperty(new BasedataProp("user", "fuserid", "Leader", "hr_user"));
        position.addProperty(new EntryProp("leaders", "Leaders", leaderRow));

        BILL.addProperty(new TextProp("billno", "fbillno", "Bill No"));
        // Remark has a null column alias; removeExtraColumn drops its columns, and it shows in
        // none of the expected field trees.
        BILL.addProperty(new TextProp("remark", null, "Remark"));
        BILL.addProperty(new MuliLangTextProp("title", "ftitle", "Title"));
        BILL.addProperty(new LongProp("amount", "famount", "Amount"));
        // Marked as a system field; it appears in none of the trees the tests expect.
        TextProp modifier = new TextProp("modifier", "fmodifier", "Modifier");
        modifier.setSysField(true);
        BILL.addProperty(modifier);
        BILL.addProperty(new BasedataProp("org", "forgid", "Org", "bos_org"));
        BILL.addProperty(new BasedataProp("position", "fpositionid", "Position", "hr_position"));
        // Multi-valued basedata built without a target entity name.
        BILL.addProperty(new MulBasedataProp("orgs", "forgs", "Orgs"));
        // Refers back to hr_bill itself, and getType reports hr_bill for it.
        BILL.addProperty(new RefBillProp("srcbill", "fsrcbillid", "Source Bill", "hr_bill"));
        DynamicObjectType entryRow = new DynamicObjectType("entry");
        entryRow.addProperty(new TextProp("content", "fcontent", "Content"));
        entryRow.addProperty(new BasedataProp("dept", "fdeptid", "Dept", "bos_org"));
        // A plain Long field inside the entry, named like the dept id; the one-entry tree lists
        // only content and dept.
        entryRow.addProperty(new LongProp("dept_id", "fdept_id", "Dept Id"));
        BILL.addProperty(new EntryProp("entry", "Entry", entryRow));
        // Joins hr_position under its entity number, so paths such as hr_position.org.name resolve
        // through the join.
        BILL.addProperty(new JoinProperty("hr_position", "Position"));
        for (MainEntityType type : Arrays.asList(ORG, user, position, BILL)) {
            EntityMetadataCache.register(type);
        }
        // hr_bill is registered with the flag true and bos_org with false, both with the item
        // view; only hr_bill_form passes the function permission check.
        EntityMetadataCache.registerPermission("hr_bill", true, Collections.singleton("view"));
        EntityMetadataCache.registerPermission("bos_org", false, Collections.singleton("view"));
        // Maps form numbers to entity numbers; the permission tests query by form number.
        FormMetadataCache.register("hr_bill_form", "hr_bill");
        FormMetadataCache.register("bos_org_form", "bos_org");

        // Rows are kept so that later rows can use them as basedata values; org ids 1, 2 and 3 are
        // the ids that converted filters print.
        DynamicObject hq = save(ORG, "id", 1L, "name", "HQ");
        DynamicObject sales = save(ORG, "id", 2L, "name", "Sales", "parent", hq);
        DynamicObject support = save(ORG, "id", 3L, "name", "Support", "parent", hq);
        // User 100 (Ann) leads position 10, Manager in Sales; user 101 (Bob) leads position 11,
        // Clerk in Support.
        DynamicObject ann = save(user, "id", 100L, "name", "Ann");
        DynamicObject bob = save(user, "id", 101L, "name", "Bob");
        DynamicObject manager = save(position, "id", 10L, "name", "Manager", "org", sales,
            "leaders", rows(row(leaderRow, "user", ann)));
        DynamicObject clerk = save(position, "id", 11L, "name", "Clerk", "org", support,
            "leaders", rows(row(leaderRow, "user", bob)));
        // Bill 1000 (B1) belongs to Sales and has one entry row for the dept Sales; bill 1001 (B2)
        // does the same for Support.
        save(BILL, "id", 1000L, "billno", "B1", "org", sales, "position", manager,
            "entry", rows(row(entryRow, "content", "c1", "dept", sales)));
        save(BILL, "id", 1001L, "billno", "B2", "org", support, "position", clerk,
            "entry", rows(row(entryRow, "content", "c2", "dept", support)));
    }

    /**
     * Never instantiated; every member is static.
     */
    private HostFixture() {
    }

    /** Registers everything once; call it before using the host's metadata or rows. */
    public static void load() {
    }

    /**
     * Builds the row through row, stores it with QueryServiceHelper and returns that same object.
     */
    public static DynamicObject save(DynamicObjectType type, Object... namesAndValues) {
        DynamicObject row = row(type, namesAndValues);
        QueryServiceHelper.save(row);
        return row;
    }

    /**
     * Reads the arguments as name and value pairs. An odd count throws
     * ArrayIndexOutOfBoundsException at the last name, and a non-String name throws
     * ClassCastException.
     */
    private static DynamicObject row(DynamicObjectType type, Object... namesAndValues) {
        DynamicObject row = new DynamicObject(type);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    /**
     * Wraps the rows in a new collection, keeping their order, for use as entry values.
     */
    private static DynamicObjectCollection rows(DynamicObject... rows) {
        DynamicObjectCollection collection = new DynamicObjectCollection();
        collection.addAll(Arrays.asList(rows));
        return collection;
    }
}
