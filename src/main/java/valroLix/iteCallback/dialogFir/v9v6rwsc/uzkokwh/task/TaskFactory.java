package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task;

import valroLix.iteCallback.dialogFir.net.download.task.TaskResult;

/**
 * Turns a response body into a result.
 */
public abstract class TaskFactory {
    public abstract TaskResult createTask(String body) throws Exception;
}
