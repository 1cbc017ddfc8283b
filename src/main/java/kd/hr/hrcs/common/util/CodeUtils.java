/*
 * Compiles Java method source supplied at runtime with Javassist and returns the reflected Method.
 * getMethod builds a throwaway child ClassPool that carries the requested imports. It defines a
 * subclass of the given class that holds the new method, loads that subclass through its own class
 * loader, and looks the method up by name and resolved parameter types. Compile and lookup
 * failures become KDBizException, with a dedicated error code when the missing class matches one
 * of the imports.
 */
package kd.hr.hrcs.common.util;

import com.google.common.collect.Sets;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javassist.CannotCompileException;
import javassist.ClassClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.CtNewMethod;
import javassist.NotFoundException;

import org.apache.commons.lang3.ClassUtils;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.hr.hbp.common.util.HRStringUtils;

public class CodeUtils {

	/**
	 * Shared parent pool built with the system class path; each call layers a fresh child pool on
	 * it, so per-call imports never reach this instance.
	 */
	private static final ClassPool POOL = new ClassPool(true);

	/**
	 * Registers each import once, and a null set imports nothing; the local set only filters
	 * duplicates and is emptied before returning.
	 */
	private static void initPoolPackage(ClassPool pool, Set<String> importPackages) {
		final Set<String> packageNameSet = Sets.newHashSet();
		if (Objects.nonNull(importPackages)) {
			for (String packageName : importPackages) {
				if (packageNameSet.add(packageName)) {
					pool.importPackage(packageName);
				}
			}
		}
		packageNameSet.clear();
	}

	/**
	 * Maps a scalar or one-dimensional type name to the import it needs, e.g. "BigDecimal[]" gives
	 * "java.math.BigDecimal"; any other name, such as "String", gives empty.
	 */
	public static Optional<String> getImportCodeByClassType(String classType) {
		if ("Date".equals(classType) || "Date[]".equals(classType)) {
			return Optional.of("java.util.Date");
		} else if ("BigDecimal".equals(classType) || "BigDecimal[]".equals(classType)) {
			return Optional.of("java.math.BigDecimal");
		}

		return Optional.empty();
	}

	public static void checkJavaFunctionCode(Class<?> classObj, String functionCode, Set<String> importCodes) {
		final Method method = getMethod(classObj, functionCode, importCodes);
		if (Objects.isNull(method)) {
			throw new KDBizException(ResManager.loadKDString("Java代码解析失败，请仔细检查是否存在语法糖或其他语法问题。", "CodeUtils_0",
					"hrmp-hrcs-common", new Object[] {}));
		}
	}

	/**
	 * 将方法代码编译到classObj的子类中，并返回对应的Method
	 */
	public static Method getMethod(Class<?> classObj, String functionCode, Set<String> importCodes) throws KDBizException {
		final ClassPool childPool = getPool(importCodes);
		CtClass ctClass = null;
		try {
			// Lets the child pool find classObj through classObj's own class loader, so the
			// superclass lookup below can succeed.
			childPool.insertClassPath(new ClassClassPath(classObj));

			// 1.生成类
			ctClass = childPool.makeClass(classObj.getName() + "Impl", childPool.get(classObj.getName()));
			// 2.添加方法
			CtMethod ctMethod = CtNewMethod.make(functionCode, ctClass);
			ctClass.addMethod(ctMethod);

			// 3.实例化，通过自定义ClassLoader去加载类
			Class clazz = ctClass.toClass(new MyClassLoader(classObj.getClassLoader()), classObj.getProtectionDomain());
			// Class.getMethod finds only public methods, so source declaring a non-public method
			// ends in NoSuchMethodException and then a KDBizException.
			return clazz.getMethod(ctMethod.getName(), getMethodParameterTypes(ctMethod));
		} catch (CannotCompileException | NotFoundException | ClassNotFoundException | NoSuchMethodException e) {
			// javassist.CannotCompileException: [source error] no such class: ImportClass
			if (e instanceof CannotCompileException) {
				final String reason = ((CannotCompileException) e).getReason();
				if (HRStringUtils.isNotEmpty(reason) && reason.startsWith("[source error] no such class: ") && Objects.nonNull(importCodes)) {
					String className = reason.substring("[source error] no such class: ".length());
					boolean find = false;
					for (String importCode : importCodes) {
						int dotIndex = importCode.lastIndexOf(".");
						// An import ending in a dot, such as "java.util.Date.", is trimmed to
						// "java.util.Date" before its simple name "Date" is taken; an import
						// without any dot is compared whole.
						if (dotIndex == importCode.length() - 1) {
							importCode = importCode.substring(0, dotIndex);
							dotIndex = importCode.lastIndexOf(".");
						}
						String importClassName;
						// 取最后一个 "." 之后的类名
						if (dotIndex >= 0) {
							importClassName = importCode.substring(dotIndex + 1);
						} else {
							importClassName = importCode;
						}
						if (className.equals(importClassName)) {
							find = true;
							break;
						}
					}
					// The unresolved class was requested as an import, so the error carries the
					// CLASS_FIND_IN_IMPORT code with the raw compiler message; in every other case
					// only the raw message is used.
					if (find) {
						// 找不到的类在导入列表中
						throw new KDBizException(new ErrorCode("CLASS_FIND_IN_IMPORT", e.getMessage()), new Object[0]);
					}
				}
			}
			throw new KDBizException(e.getMessage());
		} catch (java.lang.VerifyError e) {
			// Bytecode that compiles but fails verification at load time gets the same localized
			// parse-failure message that checkJavaFunctionCode uses.
			throw new KDBizException(ResManager.loadKDString("Java代码解析失败，请仔细检查是否存在语法糖或其他语法问题。", "CodeUtils_0",
					"hrmp-hrcs-common", new Object[] {}));
		} finally {
			if (Objects.nonNull(ctClass)) {
				// detach 之后 对应类就会从classpool中移除
				ctClass.detach();
				ctClass.defrost();
			}
		}
	}

	/**
	 * Resolves Javassist parameter types to Class objects through this utility's class loader. An
	 * array parameter is rebuilt from its component type by creating an empty array and taking
	 * that array's class.
	 */
	private static Class<?>[] getMethodParameterTypes(CtMethod ctMethod) throws NotFoundException, ClassNotFoundException {
		final CtClass[] parameterTypes = ctMethod.getParameterTypes();
		if (Objects.nonNull(parameterTypes)) {
			Class<?>[] parameterClasses = new Class[parameterTypes.length];
			for (int index = 0; index < parameterTypes.length; index++) {
				CtClass parameterType = parameterTypes[index];
				if (parameterType.isArray()) {
					// 参数类型 为 数组需要特别处理一下
					parameterClasses[index] = Array.newInstance(ClassUtils.getClass(CodeUtils.class.getClassLoader(), parameterType.getComponentType().getName()), 0).getClass();
				} else {
					parameterClasses[index] = ClassUtils.getClass(CodeUtils.class.getClassLoader(), parameterType.getName());
				}
			}
			return parameterClasses;
		}
		return null;
	}

	private static ClassPool getPool(Set<String> importCodes) {
		final ClassPool childPool = new ClassPool(POOL);
		initPoolPackage(childPool, importCodes);
		return childPool;
	}
}
