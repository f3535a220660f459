/*
 * Checks file logging in two ways. The first goes through the host activity, whose start-up is
 * expected to reach AppLogger's init and leave no log file behind. The second drives LogBackend
 * directly, with a CacheLogger built on a temporary folder. Within that second test, the steps run
 * in a fixed order: writing, pruning of old files, size-based rotation, and then the LogConfig
 * switch. Each step reads the files the step before it left.
 */
package valroLix.buttonsRefactoringConn.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backup.SizeAndCountLimiter;
import clean.MaxAgePruneFilter;
import valroLix.buttonsRefactoringConn.common.util.LogUtils;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.logging.core.LogContextBuilder;
import valroLix.logging.core.config.LogConfig;
import valroLix.logging.core.config.file.naming.SessionKeyPolicy;
import valroLix.logging.core.format.LogFormatter;

@RunWith(RobolectricTestRunner.class)
public class FileLoggingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theHostStartsLoggingWhichGivesUpWhileTheSessionKeyCannotBeMade() throws Exception {
        // setup() takes the activity through create, start and resume, so AppLogger's context can
        // be compared with this host right after.
        ActivityController<IntegrateHandler> controller = Robolectric.buildActivity(IntegrateHandler.class).setup();
        IntegrateHandler host = controller.get();
        LogUtils.info("tag", "a line");
        // init ran on the host, but the session key's alphabet is a hidden string (""): every try throws, and after
        // its retries init resets its count and gives up, so nothing is written
        assertSame(host, AppLogger.getAppContext());
        // initAttempts is private, so it is read by reflection; get(null) works because the field
        // is static.
        Field attempts = AppLogger.class.getDeclaredField("initAttempts");
        attempts.setAccessible(true);
        assertEquals(0, attempts.get(null));
        assertFalse(new File(AppLogger.getLogFilePath(host)).exists());
        // Runs the rest of the lifecycle so the host's pause, stop and destroy hooks also run
        // without error.
        controller.pause().stop().destroy();
    }

    @Test
    public void backendWritesFormattedLinesAndRotatesFullFiles() throws Exception {
        File dir = folder.newFolder("logs");
        File old = new File(dir, "stale");
        Files.write(old.toPath(), new byte[]{1});
        // Ten seconds old is twice the 5_000 ms age limit set below, so the prune filter removes
        // this file once the logger writes.
        old.setLastModified(System.currentTimeMillis() - 10_000);
        CacheLogger logger = new CacheLoggerBuilder(dir.getPath())
                .setKeyPolicy(new SessionKeyPolicy("session"))
                .setPackageName("pkg.name")
                .setFileFilter(new SizeAndCountLimiter(60, 3))
                .setPruneFilter(new MaxAgePruneFilter(5_000))
                .setFormatter(new LogFormatter())
                .build();
        // Binds the backend to the tag from LogContextBuilder and an enabled config; the line
        // checked below ends in " W/app", the level letter and that tag.
        LogBackend.initialize(new LogContextBuilder().build(), new LogConfig(true), logger);

        LogBackend.warn("first message");
        // The live file is named after the session key alone. Its first line is the package name
        // given to the builder, and log lines follow it.
        List<String> lines = Files.readAllLines(new File(dir, "session").toPath());
        assertEquals("pkg.name", lines.get(0));
        assertTrue(lines.get(1), lines.get(1).endsWith(" W/app: first message"));
        assertFalse(old.exists());

        // Six error lines overflow the 60-byte limit of SizeAndCountLimiter(60, 3), so the file is
        // rotated into numbered copies. With a count of 3, only session.1 and session.2 sit beside
        // the live file.
        for (int i = 0; i < 6; i++) {
            LogBackend.error("message number " + i);
        }
        assertTrue(new File(dir, "session.1").exists());
        assertTrue(new File(dir, "session.2").exists());
        assertFalse(new File(dir, "session.3").exists());

        // Re-initialises the same logger with a disabled config; the size taken before the next
        // call shows that a later error adds no bytes.
        LogBackend.initialize(new LogContextBuilder().build(), new LogConfig(false), logger);
        long size = new File(dir, "session").length();
        LogBackend.error("not printed");
        assertEquals(size, new File(dir, "session").length());
    }
}
