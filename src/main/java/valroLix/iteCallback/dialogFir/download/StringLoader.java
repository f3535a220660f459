/*
 * TaskFactory whose createTask wraps the given string in an already-ready SentinelLoadResult, with
 * no loading or conversion.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.task.TaskFactory;
import valroLix.iteCallback.dialogFir.net.download.task.TaskResult;

public class StringLoader extends TaskFactory {

    @Override
    public TaskResult<String> createTask(String str) throws Exception {
        return new SentinelLoadResult(this, str);
    }
}
