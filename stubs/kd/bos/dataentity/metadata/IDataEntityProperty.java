/*
 * Stand-in for the host platform's IDataEntityProperty (stubs/, not the real interface).
 */
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.LocaleString;

public interface IDataEntityProperty {

    String getName();

    /** The storage column; business-only fields have none. */
    String getAlias();

    LocaleString getDisplayName();

    /** The class of the property's value. */
    Class<?> getPropertyType();
}
