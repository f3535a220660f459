/*
 * A LoadCallback that keeps the result of the latest success so it can be read through getResult;
 * onFailure stores nothing, so the held result keeps its earlier value, which is null until the
 * first success.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.network.loader.callback.LoadCallback;

class ResultHolder implements LoadCallback {
    final RequestManager carrier;

    ResultHolder(RequestManager carrier) {
        this.carrier = carrier;
    }

    private Object result;

    @Override
    public void onSuccess(LoadRequest request, Object result) {
        this.result = result;
    }

    @Override
    public void onFailure(LoadRequest request, int errorCode, String errorMsg) {
    }

    public Object getResult() {
        return result;
    }
}
