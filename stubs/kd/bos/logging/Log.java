/*
 * Stand-in for the host platform's Log (stubs/, not the real interface).
 */
package kd.bos.logging;

public interface Log {

    void error(Throwable throwable);
}
