/*
 * Checks DynDim's two equality tests: hasEquals and the looser hasExEquals.
 */
package kd.hr.hrcs.common.model.perm.dyna;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DynDimTest {

    private static DynDim dim(long dimId, String dimVal, boolean all, Long dynaCondId, String valType) {
        DynDim dim = new DynDim();
        dim.setDimId(dimId);
        dim.setDimVal(dimVal);
        dim.setAll(all);
        dim.setDynaCondId(dynaCondId);
        dim.setValType(valType);
        return dim;
    }

    @Test
    void allValuesOnOneDimensionAreEqualWhateverTheValues() {
        // With all set on both sides and the same dimension id, differing values, condition ids
        // and value types still compare equal.
        assertTrue(dim(1L, "a", true, 5L, "org").hasEquals(dim(1L, "b", true, 6L, "team")));
        assertFalse(dim(1L, "a", true, null, null).hasEquals(dim(2L, "a", true, null, null)));
        // Different dimension ids, or all set on one side only, make the two unequal.
        assertFalse(dim(1L, "a", true, null, null).hasEquals(dim(1L, "a", false, null, null)));
        assertTrue(dim(1L, "a", false, 5L, "org").hasEquals(dim(1L, "a", false, 5L, "org")));
    }

    @Test
    void looserComparisonIgnoresAllConditionAndValueType() {
        DynDim one = dim(1L, "a", true, 5L, "org");
        DynDim two = dim(1L, "a", false, 6L, "team");
        // hasExEquals ignores all, the condition id and the value type, but a differing
        // containsSub makes it false.
        assertTrue(one.hasExEquals(two));
        assertFalse(one.hasEquals(two));
        two.setContainsSub(true);
        assertFalse(one.hasExEquals(two));
    }
}
