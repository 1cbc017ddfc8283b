/*
 * Stand-in for the host platform's FormShowParameter (stubs/, not the real class): only the app id.
 */
package kd.bos.form;

public class FormShowParameter {

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
