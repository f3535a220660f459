/*
 * Requests an in-app review flow for the activity through the Play review API and launches the
 * flow when the request succeeds. A delayed warning fires after five seconds unless the request
 * completes first. Failed requests go to ReviewHelper.handleReviewResult, while failed launches
 * and thrown exceptions are only logged.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class ReviewRequestTask implements Runnable {
    final Activity activity;

    ReviewRequestTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final ReviewManager reviewManager = ReviewManagerFactory.create(this.activity);
            Task<ReviewInfo> requestFlow = reviewManager.requestReviewFlow();
            // new Handler() binds to the calling thread's Looper, so run() needs a thread that has
            // one, such as the main thread. Otherwise the constructor throws and the catch below
            // logs it.
            Handler handler = new Handler();
            // Logs if the review flow request has not completed within 5 seconds
            handler.postDelayed(() -> Logger.warn(
                    Decoder.decodeWithSeed(new byte[]{}, (byte) 23, new byte[]{}),
                    Decoder.decodeWithLeadingSeed((byte) 23, new byte[]{}, new byte[]{})
            ), 5000L);
            requestFlow.addOnCompleteListener(task -> {
                // Clears every callback and message on this private handler, which cancels the
                // five-second warning whatever the outcome.
                handler.removeCallbacksAndMessages(null);
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Logger.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 23, new byte[]{}),
                            Decoder.decodeWithLeadingSeed((byte) 23, new byte[]{}, new byte[]{})
                                    + reviewInfo.describeContents()
                    );
                    // Success or failure of the launch is only logged, and nothing else reacts to
                    // it.
                    reviewManager.launchReviewFlow(this.activity, reviewInfo)
                            .addOnCompleteListener(launchTask -> {
                                if (launchTask.isSuccessful()) {
                                    Logger.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 23, new byte[]{}),
                                            Decoder.decodeWithLeadingSeed((byte) 23, new byte[]{}, new byte[]{})
                                    );
                                } else {
                                    Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) 23, new byte[]{}),
                                            Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 23),
                                            launchTask.getException()
                                    );
                                }
                            });
                } else {
                    // Unsuccessful requests are handed to ReviewHelper instead of being logged
                    // here.
                    ReviewHelper.handleReviewResult(task);
                }
            });
        } catch (Exception ex) {
            // Catches exceptions thrown synchronously while setting up the request. Failures
            // reported through the task arrive in the listener instead.
            Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) 23, new byte[]{}),
                    Decoder.decodeWithLeadingSeed((byte) 23, new byte[]{}, new byte[]{}),
                    ex
            );
        }
    }
}
