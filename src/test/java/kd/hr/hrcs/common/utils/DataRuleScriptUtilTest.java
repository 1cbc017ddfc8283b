/*
 * Checks DataRuleScriptUtil's conversions against expected text: stored JSON rules to scripts for
 * HostFixture.BILL, scripts joined with and / or, and in / not-in QFilters to scripts for hr_bill.
 */
package kd.hr.hrcs.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.orm.query.QFilter;
import kd.hr.hrcs.common.HostFixture;
import kd.hr.hrcs.common.constants.perm.HRPermCommonUtil;

class DataRuleScriptUtilTest {

    @BeforeAll
    static void host() {
        HostFixture.load();
    }

    @Test
    void storedRuleBecomesScript() {
        String rule = "{\"Operator\":\"and\",\"Left\":{\"CompareType\":\"=\",\"Left\":\"billno\",\"Right\":\"B1\"},"
            + "\"Right\":{\"CompareType\":\"in\",\"Left\":\"entry.content\",\"Right\":[\"c1\",\"c2\"]}}";
        // An and-group gives ( left and right ), and an in leaf gets its own parentheses around a
        // list of quoted values.
        assertEquals("( billno = 'B1' and ( entry.content in ('c1', 'c2') ) )", DataRuleScriptUtil.convertJsonToScript(HostFixture.BILL, rule));
        assertNull(DataRuleScriptUtil.convertJsonToScript(HostFixture.BILL, ""));
        // An empty rule and a rule whose Left is null both mean no condition, so null is expected
        // for each.
        assertNull(DataRuleScriptUtil.convertJsonToScript(HostFixture.BILL, "{\"CompareType\":\"0\",\"Left\":null,\"Operator\":\"and\",\"Right\":null}"));
    }

    @Test
    void joinsScripts() {
        assertEquals(" ( a = 1 and b = 2 ) ", DataRuleScriptUtil.scriptAnd("a = 1", "b = 2"));
        assertEquals("b = 2", DataRuleScriptUtil.scriptAnd("", "b = 2"));
        // A blank or null side leaves the other script as it is, with no brackets added.
        assertEquals("a = 1", DataRuleScriptUtil.scriptAnd("a = 1", null));
        assertEquals(" ( a = 1 or b = 2 ) ", DataRuleScriptUtil.scriptOr("a = 1", "b = 2"));
        // Unlike scriptAnd, scriptOr with a blank side expects null rather than the other script.
        assertNull(DataRuleScriptUtil.scriptOr("a = 1", ""));
    }

    @Test
    void inFilterBecomesScript() {
        QFilter converted = HRPermCommonUtil.convertQFilter("hr_bill", new QFilter("org.name", "=", "Sales"));
        assertEquals("( org.id in (2 ) )", DataRuleScriptUtil.convertInQFiltet2Script(converted, "long", "hr_bill"));
        QFilter withEmpty = new QFilter("org", "in", new LinkedHashSet<>(Arrays.asList(2L, 0L)));
        // A 0 id stays in the list and also adds an or-clause testing org.id for null.
        assertEquals("( org.id in (2, 0 ) or org.id = null  )", DataRuleScriptUtil.convertInQFiltet2Script(withEmpty, "long", "hr_bill"));
        QFilter positionOrg = new QFilter("position.org", "in", new LinkedHashSet<>(Arrays.asList(2L)));
        // A basedata path such as position.org gets .id appended, just as org does.
        assertEquals("( position.org.id in (2 ) )", DataRuleScriptUtil.convertInQFiltet2Script(positionOrg, "long", "hr_bill"));
        QFilter names = new QFilter("billno", "not in", Arrays.asList("B1", ""));
        assertEquals("( billno not in ('B1', '' ) )", DataRuleScriptUtil.convertInQFiltet2Script(names, "string", "hr_bill"));
        assertNull(DataRuleScriptUtil.convertInQFiltet2Script(new QFilter("billno", "=", "B1"), "string", "hr_bill"));
        // Only a single in / not-in filter converts; a plain = filter, a combined filter and null
        // each give null.
        assertNull(DataRuleScriptUtil.convertInQFiltet2Script(withEmpty.and(names), "long", "hr_bill"));
        assertNull(DataRuleScriptUtil.convertInQFiltet2Script(null, "long", "hr_bill"));
    }
}
