/*
 * Stand-in for the host platform's form configuration (stubs/, not the real class): the entity
 * type a form is bound to.
 */
package kd.bos.form;

public class FormConfig {

    private final String entityTypeId;

    public FormConfig(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }
}
