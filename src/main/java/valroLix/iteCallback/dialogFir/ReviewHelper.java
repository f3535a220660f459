/*
 * Runs the in-app review flow. requestReview checks the activity, logs, and hands a
 * ReviewRequestTask to the UI thread. handleReviewResult takes a finished review task and logs its
 * outcome, sorting it into a review error code, another exception, or no exception at all.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

public class ReviewHelper {
    /**
     * One tag is shared by every log line in this class.
     */
    private static final String logTag = Decoder.decodeWithLeadingSeed((byte) 38, new byte[] {}, new byte[] {});

    static void handleReviewResult(Task task)
    {
        logReviewError(task);
    }

    public static void requestReview(Activity activity)
    {
        // A null activity ends the request after an error log, because runOnUiThread needs an
        // instance.
        if (activity == null) {
            DebugLog.error(logTag, Decoder.decodeWithLeadingSeed((byte) 38, new byte[] {}, new byte[] {}));
            return;
        }

        DebugLog.warn(logTag, Decoder.decodeWithLeadingSeed((byte) 38, new byte[] {}, new byte[] {}));
        activity.runOnUiThread(new ReviewRequestTask(activity));
    }

    /**
     * There are three cases. A ReviewException is logged as a warning with its numeric error code.
     * Any other exception is logged as an error with its class name and stack trace. A task with
     * no exception is also logged as an error.
     */
    private static void logReviewError(Task<ReviewInfo> task)
    {
        Exception exception = task.getException();
        if (exception instanceof ReviewException) {
            ReviewException reviewException = (ReviewException) exception;
            int errorCode = reviewException.getErrorCode();
            DebugLog.warn(logTag, Decoder.decodeWithLeadingSeed((byte) 38, new byte[] {}, new byte[] {}) + errorCode);
        } else if (exception != null) {
            DebugLog.error(logTag, Decoder.decodeWithSeed(new byte[] {}, (byte) 38, new byte[] {}) + exception.getClass().getName(), exception);
        } else
            DebugLog.error(logTag, Decoder.decodeWithLeadingSeed((byte) 38, new byte[] {}, new byte[] {}));
    }
}
