/*
 * Checks that cloning a RoleRuleInfo copies its plain fields while both objects share the same
 * map, and checks what toString prints.
 */
package kd.hr.hrcs.common.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RoleRuleInfoTest {

    @Test
    void cloneCopiesValuesButSharesMaps() {
        RoleRuleInfo rule = new RoleRuleInfo("role1", "hr_bill", 7L, "org");
        Map<Long, Long> projects = new HashMap<>();
        rule.setStructProjectMap(projects);
        RoleRuleInfo copy = (RoleRuleInfo) rule.clone();
        copy.setRoleId("role2");
        assertEquals("role1", rule.getRoleId());
        // The structure project map is the same object in both, so a change made through one shows
        // in the other.
        assertSame(projects, copy.getStructProjectMap());
        assertTrue(rule.toString().contains("roleId='role1', entityNum='hr_bill', propkey='org', dimensionId=7"));
    }
}
