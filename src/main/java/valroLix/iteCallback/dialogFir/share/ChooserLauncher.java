/*
 * Builds and opens a system share chooser from the values held in ShareState, and is scheduled by
 * ShareManager.startShare on the main looper. Subject and title become extras only when non-empty,
 * the extra text is turned into a content Uri, and a successful launch records the time that
 * ShareManager.onResume later measures.
 */
package valroLix.iteCallback.dialogFir.share;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import valroLix.buttonsRefactoringConn.util.log.LogUtils;

import garroLor.Decoder;

class ChooserLauncher implements Runnable {
  public void run() {
    String subject = ShareState.getSubject();
    String title = ShareState.getTitle();
    String extraText = ShareState.getExtraText();

    LogUtils.info(
        Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}),
        Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}) + subject
            + Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{})
            + title
            + Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{})
            + extraText);
    try {
      Intent intent = new Intent(Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}));
      if (!TextUtils.isEmpty(subject)) {
        intent.setType(Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}));
        intent.putExtra(Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}), subject);
      }
      if (!TextUtils.isEmpty(title)) {
        intent.setType(Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}));
        intent.putExtra(Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}), title);
      }

      // The extra text is treated as a path; toShareUri returns null for empty or unresolvable
      // input, and then no data, stream extra or read permission is added.
      Uri uri = ShareManager.toShareUri(ShareManager.activity, extraText);
      if (uri != null) {
        intent.setDataAndType(uri, Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}));
        intent.putExtra(Decoder.decodeWithSeed(new byte[]{}, (byte) 213, new byte[]{}), uri);
        // Lets the receiving app read a FileProvider Uri without holding its own permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }

      Intent chooserIntent = Intent.createChooser(intent, null);
      ShareManager.activity.startActivity(chooserIntent);
      // Set only after startActivity returns; if it throws, the catch leaves both flags untouched,
      // so onResume reports no result.
      ShareManager.launchTime = System.currentTimeMillis();
      ShareManager.chooserLaunched = true;
    } catch (Exception e) {
      LogUtils.error(
          Decoder.decodeWithLeadingSeed((byte) 213, new byte[]{}, new byte[]{}),
          Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 213) + e.getMessage());
    }
  }
}
