package valroLix.iteCallback.dialogFir.net.download.task;

/**
 * A parsed response: the payload, and whether it is usable (otherwise getLabel gives the error text).
 */
public abstract class TaskResult<T> {
    public T payload;

    public TaskResult(T data) {
        this.payload = data;
    }

    public abstract boolean isReady();

    public abstract String getLabel();
}
