/*
 * Stand-in for the host platform's DynamicProperty (stubs/, not the real class): a named property
 * with a storage alias, a display name, the class of its value and the type that owns it.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicProperty implements IDataEntityProperty {

    private final String name;

    private final String alias;

    private final LocaleString displayName;

    private final Class<?> propertyType;

    private IDataEntityType parent;

    public DynamicProperty(String name, String alias, String displayName, Class<?> propertyType) {
        this.name = name;
        this.alias = alias;
        this.displayName = displayName == null ? null : new LocaleString(displayName);
        this.propertyType = propertyType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public LocaleString getDisplayName() {
        return displayName;
    }

    @Override
    public Class<?> getPropertyType() {
        return propertyType;
    }

    public IDataEntityType getParent() {
        return parent;
    }

    void setParent(IDataEntityType parent) {
        this.parent = parent;
    }
}
