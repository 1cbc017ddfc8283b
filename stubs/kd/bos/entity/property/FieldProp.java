/*
 * Stand-in for the host platform's field property base (stubs/, not the real class): a property
 * that is a field, possibly a system field.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;

public class FieldProp extends DynamicProperty implements IFieldHandle {

    private boolean sysField;

    public FieldProp(String name, String alias, String displayName, Class<?> propertyType) {
        super(name, alias, displayName, propertyType);
    }

    @Override
    public boolean isSysField() {
        return sysField;
    }

    public void setSysField(boolean sysField) {
        this.sysField = sysField;
    }

    /**
     * The type of the data a reference field carries: the referenced entity's own plain
     * properties and, with references, its basedata fields, each carrying a type of plain
     * properties only; entries are left out. So walking it always ends (an org that references
     * its parent org does not lead on for ever).
     */
    static MainEntityType referencedType(String entityNumber, boolean withReferences) {
        MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityNumber);
        MainEntityType referenced = new MainEntityType(entityType.getName(), entityType.getDisplayName().getLocaleValue());
        for (IDataEntityProperty property : entityType.getProperties()) {
            if (withReferences && property instanceof BasedataProp) {
                referenced.getProperties().add(((BasedataProp) property).withPlainType());
            } else if (!(property instanceof BasedataProp) && !(property instanceof DynamicCollectionProperty)) {
                referenced.getProperties().add(property);
            }
        }
        return referenced;
    }
}
