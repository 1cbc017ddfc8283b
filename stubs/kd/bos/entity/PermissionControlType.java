/*
 * Stand-in for the host platform's PermissionControlType (stubs/, not the real class).
 */
package kd.bos.entity;

public class PermissionControlType {

    private final boolean controlFunction;

    public PermissionControlType(boolean controlFunction) {
        this.controlFunction = controlFunction;
    }

    public boolean isControlFunction() {
        return controlFunction;
    }
}
