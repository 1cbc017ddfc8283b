/*
 * Stand-in for the host platform's IFieldHandle (stubs/, not the real interface): marks a property
 * that is a field.
 */
package kd.bos.entity.property;

public interface IFieldHandle {

    boolean isSysField();
}
