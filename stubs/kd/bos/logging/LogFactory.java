/*
 * Stand-in for the host platform's LogFactory (stubs/, not the real class): hands on to
 * java.util.logging.
 */
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogFactory {

    public static Log getLog(Class<?> owner) {
        Logger logger = Logger.getLogger(owner.getName());
        return throwable -> logger.log(Level.SEVERE, throwable.getMessage(), throwable);
    }
}
