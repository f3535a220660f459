/*
 * Tracks active DownloadTasks and which request id each view target currently shows. submit()
 * registers a task before handing it to the executor, so even a task that finishes quickly finds
 * itself registered when it unregisters. Tasks unregister when they report success or failure. The
 * task list is guarded by lock, while the id map is a separate synchronized map keyed by the
 * target's view hash, so the two are not updated atomically together.
 */
package valroLix.iteCallback.dialogFir.download;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

/**
 * 管理下载任务<p>
 */
public class TaskManager {


    private LoaderSettings config;

    private Executor executor;

    /**
     * Maps a view hash to a request id; DownloadTask compares against it to skip updates for views
     * that moved to another request.
     */
    private Map<Integer, String> resultUrls = Collections.synchronizedMap(new HashMap<Integer, String>());

    private List<DownloadTask> tasks = new ArrayList<DownloadTask>();

    private Object lock = new Object();

    public TaskManager(LoaderSettings config) {
        this.config = config;
        this.executor = config.getExecutor();
    }

    private void registerTask(DownloadTask task) {
        synchronized (lock) {
            this.tasks.add(task);
        }
    }

    public LoaderSettings getSettings() {
        return config;
    }


    /**
     * Cancelled tasks stay listed until their run() reports; the id map is cleared afterwards,
     * outside the lock.
     */
    public void cancelAll() {
        synchronized (lock) {
            for (DownloadTask task : tasks) {
                task.cancel();
            }
        }
        resultUrls.clear();
    }

    public boolean attachTarget(String id, String name, ViewTarget target) {
        synchronized (lock) {
            for (DownloadTask task : tasks) {
                LoadRequest request = task.getRequest();
                // Only the first task whose id and name both match gets the target.
                if (request.getId().equals(id)
                        && request.getName().equals(name)) {
                    task.setTarget(target);
                    return true;
                }
            }
            return false;
        }
    }

    public String getResultUrl(ViewTarget target) {
        return resultUrls.get(target.viewHash());
    }

    public int countTasks(String alias) {
        synchronized (lock) {
            // An empty or null alias counts every task. Otherwise a null task alias is treated as
            // "", which matches no non-empty prefix. For example, alias "img" counts "img_1" but
            // not "doc".
            if (TextUtils.isEmpty(alias)) {
                return tasks.size();
            } else {
                int count = 0;
                for (DownloadTask task : tasks) {
                    String prefix = task.getRequest().getAlias();
                    prefix = prefix == null ? "" : prefix;
                    if (prefix.startsWith(alias)) {
                        count++;
                    }
                }
                return count;
            }
        }
    }


    public void removeResultUrl(ViewTarget target) {
        resultUrls.remove(target.viewHash());
    }

    public void unregisterTask(DownloadTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }

    public List<DownloadTask> getTasks() {
        synchronized (lock) {
            // Returns a copy, so callers can iterate without holding the lock.
            List<DownloadTask> list = new ArrayList<DownloadTask>();
            list.addAll(tasks);
            return list;
        }
    }

    public void putResultUrl(ViewTarget target, String id) {
        resultUrls.put(target.viewHash(), id);
    }


    public void submit(DownloadTask task) {
        registerTask(task);
        executor.execute(task);
    }
}
