/*
 * Screens function expression text by plain substring search after spaces are stripped, so spacing
 * cannot split a keyword; each check returns true as soon as one listed fragment appears.
 */
package kd.hr.hrcs.common.util.function;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import kd.hr.hbp.common.util.HRStringUtils;

/**
 * 函数代码校验
 */
public class FunctionCodeCheckUtils {

    /**
     * 检测 Linux 执行系统命令或过程
     * @param functionExp 函数表达式
     * @return true：含有非法命令 false：不含有非法命令
     */
    public static boolean checkIsLinuxExecProcess(String functionExp) {
        // 去掉空格处理
        if(HRStringUtils.isEmpty(functionExp)){
            return false;
        }
        // Removing all whitespace turns "new ProcessBuilder(" into "newProcessBuilder(", which is
        // why that pattern has no space.
        String trimFunctionExp = functionExp.replaceAll("\\s","");

        if(trimFunctionExp.contains("Runtime.getRuntime()")){
            return true;
        }

        if(trimFunctionExp.contains("newProcessBuilder")){
            return true;
        }

        if(trimFunctionExp.contains("OperatingSystemMXBean")){
            return true;
        }

        if(trimFunctionExp.contains("ManagementFactory.getOperatingSystemMXBean")){
            return true;
        }

        if(trimFunctionExp.contains("execCommand")){
            return true;
        }

        return false;
    }



    private static final List<String> DB_KEY_WORDS = Lists.newArrayList("insert", "INSERT", "drop", "DROP", "delete", "DELETE"
            , "update", "UPDATE", "alter", "ALTER", "grant", "GRANT", "revoke", "REVOKE", "create", "CREATE");

    /**
     * 是否含数据库关键字
     */
    public static boolean checkDBKey( String functionExp){

        // 检测数据库写操作关键字
        String trimFunctionExp = functionExp.replaceAll(" ","").toLowerCase(Locale.ROOT);
        // The input is lowercased first, so only the lowercase entries can match, and the test is
        // a bare substring search: "updateTime" counts as containing "update". A null expression
        // throws NullPointerException on the line above.
        Optional<String> optional = DB_KEY_WORDS.stream().filter(trimFunctionExp::contains).findFirst();
        return optional.isPresent();

    }

    public static boolean checkJavaKeyMethod( String functionExp){
        // Whitespace removal also catches spaced forms such as "System . exit ( 0 )".
        String trimFunctionExp = functionExp.replaceAll("\\s", "");
        if (trimFunctionExp.contains("System.exit")){
            return true;
        }
        return false;
    }

}
