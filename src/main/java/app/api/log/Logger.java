package app.api.log;

/**
 * A logger that is controlled by a priority threshold and by log categories.
 */
public interface Logger {

    /**
     * Logs a message with a given priority.
     *
     * @param priority   the logging priority
     * @param identifier the logging identifier
     * @param tag        the logging tag
     * @param message    the message to log
     * @param t          an Exception
     */
    void log(int priority, String identifier, String tag, String message, Throwable t);

    /**
     * Gets the minimum threshold priority for logging operations.
     *
     * @return the minimum threshold priority for logging operations
     */
    int getPriority();

    /**
     * Sets the minimum threshold priority for logging.
     *
     * @param priority the minimum threshold priority for logging
     */
    void setPriority(int priority);

    /**
     * Gets the log categories that are loggable.
     *
     * @return the log categories
     */
    String[] getLogCategories();

    /**
     * Sets the categories that are enabled for logging.
     *
     * @param logCategories the categories
     */
    void setLogCategories(String[] logCategories);
}
