/*
 * Receives start and end notifications for an event, each carrying a task id.
 */
package unnamed;

public interface StateListener {
    void onEventStart(int taskId);
    void onEventEnd(int taskId);
}
