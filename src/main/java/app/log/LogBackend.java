/*
 * Declares the three per-level calls a logging backend provides, plus the level enum whose names
 * appear in log files.
 */
package app.log;

public interface LogBackend {

    void warn(String className, String message, Throwable t);

    void error(String className, String message, Throwable t);

    void debug(String className, String message, Throwable t);
    
    enum LogLevel {
        DEBUG, 
        WARN, 
        ERROR
    }
}
