/*
 * Adds nothing to ClassLoader beyond a constructor that passes the parent loader up.
 */
package kd.hr.hrcs.common.util;

/**
 * 加载用户代码编译出的类；每次编译新建一个，同名的 Impl 类可以再次定义
 */
public class MyClassLoader extends ClassLoader {

    public MyClassLoader(ClassLoader parent) {
        super(parent);
    }
}
