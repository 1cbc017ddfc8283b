/*
 * Stand-in for the host platform's ORM CollectionUtils (stubs/, not the real class).
 */
package kd.bos.orm.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return kd.bos.util.CollectionUtils.isEmpty(collection);
    }
}
