package ralveRia.instPlacement.network;

import okhttp3.Call;

/**
 * State of one download task: its call and its byte counters.
 */
public class RequestState {
    public Call call;
    // bytes already in the temporary file when the task started (resumed download)
    public long downloadStart;
    // bytes received so far, downloadStart included
    public long received;
}
