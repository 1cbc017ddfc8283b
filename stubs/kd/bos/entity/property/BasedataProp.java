/*
 * Stand-in for the host platform's BasedataProp (stubs/, not the real class): a field whose value
 * is a row of another (basedata) entity.
 */
package kd.bos.entity.property;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.MainEntityType;

public class BasedataProp extends FieldProp {

    private final String baseEntityId;

    private boolean plainType;

    public BasedataProp(String name, String alias, String displayName, String baseEntityId) {
        super(name, alias, displayName, DynamicObject.class);
        this.baseEntityId = baseEntityId;
    }

    public String getBaseEntityId() {
        return baseEntityId;
    }

    public MainEntityType getComplexType() {
        return referencedType(baseEntityId, !plainType);
    }

    /** This field as one level down in a referenced type: its own type holds plain properties only. */
    BasedataProp withPlainType() {
        BasedataProp field = new BasedataProp(getName(), getAlias(), getDisplayName() == null ? null : getDisplayName().getLocaleValue(), baseEntityId);
        field.setSysField(isSysField());
        field.plainType = true;
        return field;
    }

    public DynamicObjectType getDynamicComplexPropertyType() {
        return getComplexType();
    }

    /** True for a basedata field of the same base entity. */
    public boolean isFromSampleMaster(IDataEntityProperty property) {
        return property instanceof BasedataProp && Objects.equals(baseEntityId, ((BasedataProp) property).baseEntityId);
    }
}
