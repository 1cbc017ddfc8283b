/*
 * Stand-in for the host platform's EntityMetadataCache (stubs/, not the real class): answers from
 * the entities and permission settings the host side registered.
 */
package kd.bos.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.exception.KDBizException;

public class EntityMetadataCache {

    private static final Map<String, MainEntityType> TYPES = new HashMap<>();

    private static final Map<String, PermissionControlType> CONTROL_TYPES = new HashMap<>();

    private static final Map<String, Set<String>> PERM_ITEMS = new HashMap<>();

    public static void register(MainEntityType entityType) {
        TYPES.put(entityType.getName(), entityType);
    }

    public static void registerPermission(String entityNumber, boolean controlFunction, Set<String> permItems) {
        CONTROL_TYPES.put(entityNumber, new PermissionControlType(controlFunction));
        PERM_ITEMS.put(entityNumber, permItems);
    }

    /**
     * Only entities passed to register are found here, unlike the platform's cache, which loads
     * entity metadata from the platform itself.
     */
    public static MainEntityType getDataEntityType(String entityNumber) {
        MainEntityType entityType = TYPES.get(entityNumber);
        if (entityType == null) {
            throw new KDBizException("entity not found: " + entityNumber);
        }
        return entityType;
    }

    public static PermissionControlType getPermissionControlType(String entityNumber) {
        getDataEntityType(entityNumber);
        return CONTROL_TYPES.getOrDefault(entityNumber, new PermissionControlType(false));
    }

    public static Set<String> getPermissionItems(String entityNumber) {
        return PERM_ITEMS.getOrDefault(entityNumber, Collections.emptySet());
    }
}
