/*
 * Wraps the task that LocationSettingsCall passes to the service as its callback binder.
 */
package app.wallpaper;

import api.tasks.TaskSource;

public final class TaskResultHolder extends TaskResultBase {
    public final TaskSource taskSource;

    public TaskResultHolder(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
