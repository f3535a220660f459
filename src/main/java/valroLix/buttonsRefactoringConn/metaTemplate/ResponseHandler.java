/*
 * Receives the outcome of reporting one purchase over HTTP and turns it into a notification
 * through deFa, reading the product ID, Purchase and extra info from the PurchaseCallback it was
 * built with. On success the server body and the callback's extraInfo are both parsed as JSON,
 * merged by BillingManager.mergeJson, and the merged text is posted as a recovered purchase. On
 * failure, or when either string is not valid JSON, an error is posted instead. Each outcome is
 * also recorded twice through incQualified.slotInt, once with the product ID and once with the
 * order ID.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import org.json.JSONException;
import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.net.http.ResponseListener;
import valroLix.buttonsRefactoringConn.core.util.SdkLogger;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

/**
 * 响应处理器 - 用于处理上报结果
 *
 *
 * 上报成功时解析服务器返回的数据，与附加信息合并后通过PurchaseManager通知上层；
 * 上报失败时通过PurchaseManager通知错误。
 */
class ResponseHandler implements ResponseListener {
    final PurchaseCallback callback; // 关联的PurchaseCallback实例

    /**
     * 构造函数，关联到PurchaseCallback实例。
     *
     * @param callback 关联的PurchaseCallback实例
     */
    ResponseHandler(PurchaseCallback callback) {
        this.callback = callback;
    }

    /**
     * 上报成功回调方法。
     * 解析服务器返回的JSON数据，与附加信息合并后通知上层。
     *
     * @param data 服务器返回的响应数据（格式为JSON字符串）
     */
    @Override
    public void onSuccess(String data) {
        try {
            // 记录上报成功的产品ID和订单ID
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -64, new byte[]{}), callback.productId);
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -64, new byte[]{}), callback.purchase.getOrderId());
            SdkLogger.error(Decoder.decodeWithLeadingSeed((byte) -64, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -64, new byte[]{}, new byte[]{}) + data);

            // 解析服务器返回的JSON数据
            JSONObject response = new JSONObject(data);
            // extraInfo must itself be a JSON object string; otherwise the catch below turns an
            // accepted report into a purchase error.
            JSONObject extra = new JSONObject(callback.extraInfo);

            // 合并数据，构建最终的验证结果
            JSONObject merged = BillingManager.mergeJson(extra, response);

            // 通知上层应用
            deFa.postProcessPurchaseRecovered(callback.purchase, merged.toString());

        } catch (JSONException e) {
            // 记录JSON解析异常并通知上层
            SdkLogger.error(Decoder.decodeWithLeadingSeed((byte) -64, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -64) + e.getMessage());
            
            
            
            
            // A parse failure has no server code, so -1 is posted along with the exception
            // message.
            deFa.postPurchaseError(-1, e.getMessage());
        }
    }

    /**
     * 上报失败回调方法。
     * 记录错误信息并通知上层应用。
     *
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void onError(int code, String message) {
        // 记录上报失败的产品ID和订单ID
        incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) -64, new byte[]{}, new byte[]{}), callback.productId);
        incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) -64, new byte[]{}, new byte[]{}), callback.purchase.getOrderId());
        SdkLogger.error(Decoder.decodeWithLeadingSeed((byte) -64, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -64) + code + Decoder.decodeWithLeadingSeed((byte) -64, new byte[]{}, new byte[]{}) + message);
        
        
        
        
        
        
        
        
        // The server's code is passed through, but the message posted upward is fixed text; the
        // server's own message reaches only the log above.
        deFa.postPurchaseError(code, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -64));
    }
}
