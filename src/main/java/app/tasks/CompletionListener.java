package app.tasks;

/**
 * Marker interface for listeners queued on a task.
 *
 * @param <TResult>
 *            The result type of the task.
 */
public interface CompletionListener<TResult> {
}
