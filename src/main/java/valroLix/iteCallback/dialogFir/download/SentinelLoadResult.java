/*
 * TaskResult that wraps the given data and reports itself ready at once with a null label;
 * StringLoader uses it to hand back its input unchanged.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.net.download.task.TaskResult;

class SentinelLoadResult extends TaskResult {
    final StringLoader owner;

    SentinelLoadResult(StringLoader loader, Object data) {
        super(data);
        this.owner = loader;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
