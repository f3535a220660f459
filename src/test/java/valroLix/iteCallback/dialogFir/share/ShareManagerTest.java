package valroLix.iteCallback.dialogFir.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void theLauncherAttachesTheSheetWhichSharesTheTextAndReportsOnTheNextResume() throws Exception {
        ActivityController<IntegrateHandler> controller =
                Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        idle();
        IntegrateHandler host = controller.get();
        List<Integer> results = new ArrayList<>();
        ShareState.setListener((path, code, msg) -> results.add(code));
        File file = new File(host.getCacheDir(), "shot.jpg");
        file.createNewFile();

        ShareManager.postSubject("subject");
        ShareManager.postTitle("title");
        ShareManager.postExtraText(file.getPath());
        idle();
        assertEquals("subject title", ShareState.getSubject() + " " + ShareState.getTitle());
        assertTrue(ShareManager.startShare());
        idle();

        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // the hidden URL prefix "" matches every path, so the file is shared as a plain Uri (no FileProvider);
        // the hidden extra keys are all "": the stream Uri overwrites subject and title
        assertEquals(Uri.parse(file.getPath()), share.getData());
        assertEquals(share.getData(), share.getParcelableExtra(""));

        // back within 4 seconds: cancelled (0); back later: shared (200); a resume with no sheet open reports nothing
        controller.pause().stop().restart().start().resume();
        assertTrue(ShareManager.startShare());
        idle();
        Thread.sleep(4100); // the sheet's launch time is read from the wall clock
        controller.pause().stop().restart().start().resume();
        controller.pause().stop().restart().start().resume();
        assertEquals("[0, 200]", results.toString());
        controller.pause().stop().destroy();
        ShareState.setListener(null);
    }
}
