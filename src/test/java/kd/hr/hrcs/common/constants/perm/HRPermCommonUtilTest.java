/*
 * Checks HRPermCommonUtil against the shared host data. It covers turning stored JSON rules into
 * QFilter objects, dropping columns, rewriting basedata name paths into id conditions, merging
 * filters, and small parameter and permission lookups. Most assertions compare the filters'
 * toString output, so spacing, quoting and parentheses are part of what each test pins down. Every
 * test relies on the ids fixed in HostFixture.
 */
package kd.hr.hrcs.common.constants.perm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.entity.filter.FilterCondition;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.orm.query.QEmptyValue;
import kd.bos.orm.query.QFilter;
import kd.hr.hrcs.common.HostFixture;

class HRPermCommonUtilTest {

    @BeforeAll
    static void host() {
        // The body of load is empty; calling it forces HostFixture's static initializer to run
        // before any test here.
        HostFixture.load();
    }

    /**
     * Shorthand that converts one single-condition filter on hr_bill and returns its printed form.
     */
    private static String convert(String property, String cp, Object value) {
        return HRPermCommonUtil.convertQFilter("hr_bill", new QFilter(property, cp, value)).toString();
    }

    @Test
    void buildsFilterFromStoredRule() {
        // A leaf with a CompareType ignores its Operator, giving just billno = 'B1'.
        QFilter leaf = HRPermCommonUtil.getQFilterFromFilterCondition("hr_bill",
            "{\"CompareType\":\"=\",\"Left\":\"billno\",\"Operator\":\"and\",\"Right\":\"B1\"}");
        assertEquals("billno = 'B1'", leaf.toString());
        // In a group, the second condition is printed inside parentheses after or.
        QFilter group = HRPermCommonUtil.getQFilterFromFilterCondition("hr_bill", "{\"Operator\":\"or\","
            + "\"Left\":{\"CompareType\":\"=\",\"Left\":\"billno\",\"Right\":\"B1\"},"
            + "\"Right\":{\"CompareType\":\"in\",\"Left\":\"entry.dept\",\"Right\":[2,3]}}");
        assertEquals("billno = 'B1' or (entry.dept in (2, 3))", group.toString());
        // A field reached through the join keeps the join's entity number as its prefix.
        assertEquals("hr_position.name = 'Manager'", HRPermCommonUtil.getQFilterFromFilterCondition("hr_bill",
            "{\"CompareType\":\"=\",\"Left\":\"hr_position.name\",\"Right\":\"Manager\"}").toString());
        // The overload that takes an entity type returns null for an empty condition.
        assertNull(HRPermCommonUtil.getQFilterFromFilterCondition(HostFixture.BILL, new FilterCondition()));
        // Naming a field the bill lacks throws KDBizException instead of returning a filter.
        assertThrows(KDBizException.class, () -> HRPermCommonUtil.getQFilterFromFilterCondition("hr_bill",
            "{\"CompareType\":\"=\",\"Left\":\"nosuchfield\",\"Right\":\"B1\"}"));
    }

    @Test
    void removesColumnsOfFieldsWithoutAlias() {
        List<Map<String, Object>> columns = new ArrayList<>();
        // remark is the bill's field with a null alias, so both remark and remark.x go, while
        // billno and org.name stay in order.
        for (String field : Arrays.asList("billno", "remark", "org.name", "remark.x")) {
            columns.add(Collections.singletonMap("fieldName", field));
        }
        HRPermCommonUtil.removeExtraColumn(columns, HostFixture.BILL);
        assertEquals(Arrays.asList(Collections.singletonMap("fieldName", "billno"), Collections.singletonMap("fieldName", "org.name")),
            columns);
    }

    @Test
    void convertsBasedataPathsToIdConditions() {
        // Only the org.name part is rewritten: Sales is org 2, so it becomes org in (2), and
        // billno = 'B1' is left as it is.
        QFilter src = new QFilter("billno", "=", "B1").and(new QFilter("org.name", "=", "Sales"));
        assertEquals("billno = 'B1' and (org in (2))", HRPermCommonUtil.convertQFilter("hr_bill", src).toString());
        // Both <> and != become not in, over the ids whose name matches.
        assertEquals("org not in (2)", convert("org.name", "<>", "Sales"));
        assertEquals("org not in (3)", convert("org.name", "!=", "Support"));
        // A not in list of names maps to the ids of all those names, here HQ 1 and Sales 2.
        assertEquals("org not in (1, 2)", convert("org.name", "not in", Arrays.asList("HQ", "Sales")));
        // An empty-value test is not looked up: the path is cut to org and the empty test is kept.
        assertEquals("org = empty", convert("org.name", "=", QEmptyValue.value));
        // A null filter gives null back.
        assertNull(HRPermCommonUtil.convertQFilter("hr_bill", null));
    }

    @Test
    void collapsesLongerPathsThroughEntriesBasedataAndJoins() {
        // Through an entry the path stops at entry.dept; Support is org 3.
        assertEquals("entry.dept in (3)", convert("entry.dept.name", "=", "Support"));
        assertEquals("entry.dept not in (3)", convert("entry.dept.name", "<>", "Support"));
        assertEquals("entry.dept = empty", convert("entry.dept.name", "=", QEmptyValue.value));
        // Position 10 is the one in Sales, so the whole path collapses to the bill's position
        // field.
        assertEquals("position in (10)", convert("position.org.name", "=", "Sales"));
        // Bob leads only position 11, so the match through the leader entry gives that id.
        assertEquals("position in (11)", convert("position.leaders.user.name", "=", "Bob"));
        // The negated form becomes not in over the same id.
        assertEquals("position not in (11)", convert("position.leaders.user.name", "<>", "Bob"));
        // A path that ends at a basedata field compares ids directly: user 100 leads position 10.
        assertEquals("position in (10)", convert("position.leaders.user", "=", 100L));
        // Sales (2) and Support (3) both have HQ (1) as parent.
        assertEquals("entry.dept in (2, 3)", convert("entry.dept.parent", "=", 1L));
        // Through the join the prefix stays, and the path is cut at org.
        assertEquals("hr_position.org in (3)", convert("hr_position.org.name", "=", "Support"));
    }

    @Test
    void sameMapAnswersFromItsCache() {
        Map<String, QFilter> cache = new HashMap<>();
        QFilter src = new QFilter("org.number", "=", "cache-1");
        // No org has the number cache-1 yet, so the id list is empty.
        QFilter first = HRPermCommonUtil.convertQFilter("hr_bill", src, cache);
        assertEquals("org in ()", first.toString());
        // Adds org 9 with that number; the row stays in the shared data afterwards, with no name
        // and no parent.
        HostFixture.save(HostFixture.ORG, "id", 9L, "number", "cache-1");
        // Given the same map, an equal filter returns the first result object, so the new row is
        // not seen.
        assertSame(first, HRPermCommonUtil.convertQFilter("hr_bill", new QFilter("org.number", "=", "cache-1"), cache));
        // Without the map the lookup runs again and finds id 9.
        assertEquals("org in (9)", HRPermCommonUtil.convertQFilter("hr_bill", src).toString());
    }

    @Test
    void combinesFiltersWithAndOr() {
        QFilter one = new QFilter("org", "in", Arrays.asList(1L, 2L));
        QFilter two = new QFilter("org", "in", Arrays.asList(2L, 3L));
        // qFilterAnd returns the other argument when one is null, and null when both are.
        assertNull(HRPermCommonUtil.qFilterAnd(null, null));
        assertSame(one, HRPermCommonUtil.qFilterAnd(null, one));
        assertSame(one, HRPermCommonUtil.qFilterOr(one, null));
        // An argument equal to the first, though a different object, gives back the first
        // unchanged.
        assertSame(one, HRPermCommonUtil.qFilterAnd(one, new QFilter("org", "in", Arrays.asList(1L, 2L))));
        assertEquals("org in (1, 2) and (org in (2, 3))", HRPermCommonUtil.qFilterAnd(one, two).toString());
        // Two in-filters on the same property with no nested filters merge into one filter over
        // the union, here 1, 2 and 3, with no nests.
        QFilter merged = HRPermCommonUtil.qFilterOr(one, two);
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L)), merged.getValue());
        assertTrue(merged.getNests(false).isEmpty());
        QFilter nested = one.and(new QFilter("billno", "=", "B1"));
        // Once one side has a nested filter, the two are joined with or instead of being merged.
        assertEquals("org in (1, 2) and (billno = 'B1') or (org in (2, 3))", HRPermCommonUtil.qFilterOr(nested, two).toString());
        // Filters on different properties are also joined with or.
        assertEquals("org in (1, 2) or (billno = 'B1')", HRPermCommonUtil.qFilterOr(one, new QFilter("billno", "=", "B1")).toString());
    }

    @Test
    void listBecomesArray() {
        QFilter filter = new QFilter("billno", "=", "B1");
        // An empty list still yields an array of one null element, and a null in the list is
        // carried through in its place.
        assertArrayEquals(new QFilter[] {null}, HRPermCommonUtil.listToQFilters(Collections.emptyList()));
        assertArrayEquals(new QFilter[] {filter, null}, HRPermCommonUtil.listToQFilters(Arrays.asList(filter, null)));
    }

    @Test
    void appIdFallsBackToDefault() {
        FormShowParameter parameter = new FormShowParameter();
        // With no app id set on the parameter the default is returned; once an id is set, the
        // parameter's id is used.
        assertEquals("hrcs", HRPermCommonUtil.getAppNumberFormShowParam(parameter, "hrcs"));
        parameter.setAppId("hspm");
        assertEquals("hspm", HRPermCommonUtil.getAppNumberFormShowParam(parameter, "hrcs"));
    }

    @Test
    void functionPermissionNeedsControlAndItem() {
        // hr_bill has permission control on with the item view, so view passes and delete does
        // not.
        assertTrue(HRPermCommonUtil.hasBindingFunctionPerm("hr_bill_form", "view"));
        assertFalse(HRPermCommonUtil.hasBindingFunctionPerm("hr_bill_form", "delete"));
        // bos_org's flag is false, so even view fails; a blank form number or a null item also
        // gives false.
        assertFalse(HRPermCommonUtil.hasBindingFunctionPerm("bos_org_form", "view"));
        assertFalse(HRPermCommonUtil.hasBindingFunctionPerm("", "view"));
        assertFalse(HRPermCommonUtil.hasBindingFunctionPerm("hr_bill_form", null));
    }
}
