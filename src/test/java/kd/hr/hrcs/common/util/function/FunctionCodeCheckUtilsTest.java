/*
 * Checks three text scans over user code: for system command calls, database deletes and
 * System.exit.
 */
package kd.hr.hrcs.common.util.function;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FunctionCodeCheckUtilsTest {

    @Test
    void findsSystemCommandsEvenWhenSpaced() {
        // Whitespace between tokens, such as spaces around getRuntime or a tab after new, does not
        // hide the call; plain or empty code passes.
        assertTrue(FunctionCodeCheckUtils.checkIsLinuxExecProcess("Runtime. getRuntime ().exec(cmd);"));
        assertTrue(FunctionCodeCheckUtils.checkIsLinuxExecProcess("new ProcessBuilder(cmd).start();"));
        assertTrue(FunctionCodeCheckUtils.checkIsLinuxExecProcess("new\tProcessBuilder(cmd).start();"));
        assertFalse(FunctionCodeCheckUtils.checkIsLinuxExecProcess("return a + b;"));
        assertFalse(FunctionCodeCheckUtils.checkIsLinuxExecProcess(""));
    }

    @Test
    void findsDatabaseWritesAndSystemExit() {
        // DELETE FROM matches in any letter case, but a select does not.
        assertTrue(FunctionCodeCheckUtils.checkDBKey("run(\"DELETE FROM t\");"));
        assertTrue(FunctionCodeCheckUtils.checkDBKey("run(\"Delete from t\");"));
        assertFalse(FunctionCodeCheckUtils.checkDBKey("return \"select name from t\";"));
        // System. exit is found across spaces or a newline, but other System calls are not.
        assertTrue(FunctionCodeCheckUtils.checkJavaKeyMethod("System. exit(0);"));
        assertTrue(FunctionCodeCheckUtils.checkJavaKeyMethod("System.\nexit(0);"));
        assertFalse(FunctionCodeCheckUtils.checkJavaKeyMethod("System.out.println(0);"));
    }
}
