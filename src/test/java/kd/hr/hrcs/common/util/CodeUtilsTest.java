/*
 * Exercises CodeUtils, which compiles a method given as source into a subclass of a given class
 * and returns the compiled Method. The tests cover the import lookup for declared types, compiling
 * more than once, imports by package, primitive and array parameters, and the KDBizException
 * thrown for bad code or a missing imported class.
 */
package kd.hr.hrcs.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;

class CodeUtilsTest {

    /**
     * Public, static and with a default constructor, so a generated class can extend it and be
     * built through newInstance.
     */
    public static class Greeter {
    }

    @Test
    void namesTheImportOfADeclaredType() {
        // Array brackets are stripped before the lookup; java.lang types such as String need no
        // import and give an empty Optional.
        assertEquals(Optional.of("java.util.Date"), CodeUtils.getImportCodeByClassType("Date[]"));
        assertEquals(Optional.of("java.math.BigDecimal"), CodeUtils.getImportCodeByClassType("BigDecimal"));
        assertEquals(Optional.empty(), CodeUtils.getImportCodeByClassType("String"));
    }

    @Test
    void compilesAMethodIntoASubclassAgainAndAgain() throws Exception {
        // Compiling the same method twice must succeed and give a working subclass each time.
        for (int i = 0; i < 2; i++) {
            Method method = CodeUtils.getMethod(Greeter.class, "public String greet(String n) { return \"hi \" + n; }",
                Collections.emptySet());
            // The returned Method belongs to the generated subclass, which is built through its
            // no-argument constructor.
            Object impl = method.getDeclaringClass().getDeclaredConstructor().newInstance();
            assertTrue(impl instanceof Greeter);
            assertEquals("hi Ann", method.invoke(impl, "Ann"));
        }
        // Imports are given as package names; java.math lets the body use BigDecimal.
        Method imported = CodeUtils.getMethod(Greeter.class, "public BigDecimal half(BigDecimal[] v) { return v[0].divide(new BigDecimal(2)); }",
            Collections.singleton("java.math"));
        Object impl = imported.getDeclaringClass().getDeclaredConstructor().newInstance();
        // The array is cast to Object so invoke passes it as the single argument instead of
        // spreading it as varargs; 3 divided by 2 gives 1.5.
        assertEquals(new BigDecimal("1.5"), imported.invoke(impl, (Object) new BigDecimal[] {new BigDecimal(3)}));
        // This check passes by not throwing.
        CodeUtils.checkJavaFunctionCode(Greeter.class, "public Integer twice(Integer x) { return Integer.valueOf(x.intValue() * 2); }", Collections.emptySet());
        // Primitive and primitive-array parameters work: 2 plus 3 gives 5.
        Method primitive = CodeUtils.getMethod(Greeter.class, "public long sum(int a, long[] b) { return a + b[0]; }", Collections.emptySet());
        assertEquals(5L, primitive.invoke(primitive.getDeclaringClass().getDeclaredConstructor().newInstance(), 2, new long[] {3L}));
    }

    @Test
    void reportsBadCodeAndAnImportedClassThatIsMissing() {
        KDBizException bad = assertThrows(KDBizException.class,
            () -> CodeUtils.getMethod(Greeter.class, "public String broken( {", Collections.emptySet()));
        // A syntax error is reported with no error code.
        assertNull(bad.getErrorCode());
        KDBizException missing = assertThrows(KDBizException.class, () -> CodeUtils.getMethod(Greeter.class,
            "public Object make() { return new Missing(); }", Collections.singleton("com.example.Missing")));
        // An import that names a class that does not exist carries the code CLASS_FIND_IN_IMPORT.
        assertEquals("CLASS_FIND_IN_IMPORT", missing.getErrorCode().getCode());
        // checkJavaFunctionCode also throws when the body uses a class that its imports do not
        // provide.
        assertThrows(KDBizException.class, () -> CodeUtils.checkJavaFunctionCode(Greeter.class,
            "public Object make() { return new Missing(); }", Collections.singleton("com.example.Other")));
    }
}
