/*
 * Runs HTTP request tasks on an OkHttp client while limiting how many are active at once, and
 * declares native callbacks for progress and final results. loadCon builds an instance, and
 * blockArrow wraps each request in a RequestTask and hands it to enqueue. enqueue starts the task
 * on the activity's UI thread, or queues it once maxConcurrent tasks are active. finishRequest and
 * freeSlot each give a slot back, and drainQueue then starts waiting tasks. activeCount and the
 * queue are changed only while holding the waitingQueue lock.
 */
package ralveRia.instPlacement.compileContainer;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import ralveRia.instPlacement.network.RequestState;

import codec.ByteStringDecoder;

public class statusQualityByte {
    /**
     * Tag built from decoded bytes and exposed through getTag.
     */
    private static String tag = ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte) -110, new byte[]{});
    static ConcurrentHashMap<String, Boolean> flagCache = new ConcurrentHashMap<>();
    OkHttpClient client = null;
    /**
     * Requests that are in flight, keyed by id; finishRequest acts only on ids still present here.
     */
    ConcurrentHashMap<Integer, RequestState> pendingRequests = new ConcurrentHashMap<>();
    String tempFileSuffix;
    private Queue<Runnable> waitingQueue = new LinkedList<>();
    int requestId;
    private int maxConcurrent;
    /**
     * Number of tasks handed to the UI thread that have not given their slot back yet.
     */
    private int activeCount = 0;

    static String getTag() {
        return tag;
    }

    native void handlerProDat(int requestId, int taskId, long total, long length, long offset);

    native void efficientByFlag(int requestId, int taskId, int flag, String params, byte[] dataBlock);

    public static void blockArrow(statusQualityByte http, int taskId, String url, String path, String[] headers) {
        RequestTask task = new RequestTask(path, url, http, headers, taskId);
        http.enqueue(task);
    }

    public static void deferCon(statusQualityByte http) {
        compositionReferProtocol.getActivity().runOnUiThread(new CancelAllRequestsTask(http));
    }

    public static void imageBus(statusQualityByte http, int taskId) {
        compositionReferProtocol.getActivity().runOnUiThread(new CancelRequestTask(http, taskId));
    }

    final void postProgress(int id, long total, long length, long offset) {
        compositionReferProtocol.postRunnable(new ProgressRunnable(this, id, total, length, offset));
    }

    public static statusQualityByte loadCon(int requestId, int connTimeoutSecs, String tempFileSuffix, int maxConcurrent) {
        statusQualityByte http = new statusQualityByte();
        http.requestId = requestId;
        // A value of 0 or less keeps OkHttp's default connect timeout.
        if (connTimeoutSecs > 0) {
            http.client = (new OkHttpClient()).newBuilder().retryOnConnectionFailure(true).followRedirects(true).connectTimeout(connTimeoutSecs, TimeUnit.SECONDS).build();
        } else {
            http.client = (new OkHttpClient()).newBuilder().retryOnConnectionFailure(true).followRedirects(true).build();
        }

        http.tempFileSuffix = tempFileSuffix;
        http.maxConcurrent = maxConcurrent;
        return http;
    }

    // Runs the request at once while below the concurrency limit, otherwise queues it
    private void enqueue(Runnable rq) {
        // The slot is counted when the task is handed off. With maxConcurrent 2, the first two
        // tasks start and the third waits. With maxConcurrent 0 or less, every task waits in the
        // queue.
        synchronized(this.waitingQueue) {
            if (this.activeCount < this.maxConcurrent) {
                compositionReferProtocol.getActivity().runOnUiThread(rq);
                ++this.activeCount;
            } else {
                this.waitingQueue.add(rq);
            }

        }
    }

    final void finishRequest(int id, int flag, String params, byte[] dataBlock) {
        // Removing the entry before releasing the slot means a second finish for the same id finds
        // nothing and changes no counts.
        RequestState st = this.pendingRequests.get(id);
        if (null != st) {
            this.pendingRequests.remove(id);
            synchronized(this.waitingQueue) {
                --this.activeCount;
            }
            // The result is posted before drainQueue runs, so this request's completion is queued
            // ahead of any newly started task.
            compositionReferProtocol.postRunnable(new RequestFinishedTask(this, id, flag, params, dataBlock));
            this.drainQueue();
        }
    }

    // a task that could not start gives its slot back
    final void freeSlot() {
        // Does not touch pendingRequests; it only returns the slot that enqueue counted.
        synchronized(this.waitingQueue) {
            --this.activeCount;
        }
        this.drainQueue();
    }

    final void drainQueue() {
        synchronized(this.waitingQueue) {
            // Starts queued tasks in FIFO order until the limit is reached. Example: with a limit
            // of 3, 1 active task and 5 waiting, two tasks start and three stay queued.
            while(this.activeCount < this.maxConcurrent && this.waitingQueue.size() > 0) {
                Runnable rq = this.waitingQueue.poll();
                compositionReferProtocol.getActivity().runOnUiThread(rq);
                ++this.activeCount;
            }

        }
    }
}
