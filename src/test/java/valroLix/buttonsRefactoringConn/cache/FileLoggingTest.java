package valroLix.buttonsRefactoringConn.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backup.SizeAndCountLimiter;
import clean.MaxAgePruneFilter;
import valroLix.buttonsRefactoringConn.common.util.LogUtils;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.logging.core.LogContextBuilder;
import valroLix.logging.core.config.LogConfig;
import valroLix.logging.core.config.file.naming.SessionKeyPolicy;
import valroLix.logging.core.format.LogFormatter;

@RunWith(RobolectricTestRunner.class)
public class FileLoggingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void initThenLogWritesNothingWhileTheSessionKeyCannotBeMade() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager.init(context);
        LogUtils.init(context, "debug");
        LogUtils.info("tag", "a line");
        // The hidden strings decode empty: the session key's alphabet is empty, so init never completes.
        assertFalse(new File(AppLogger.getLogFilePath(context)).exists());
    }

    @Test
    public void backendWritesFormattedLinesAndRotatesFullFiles() throws Exception {
        File dir = folder.newFolder("logs");
        File old = new File(dir, "stale");
        Files.write(old.toPath(), new byte[]{1});
        old.setLastModified(System.currentTimeMillis() - 10_000);
        CacheLogger logger = new CacheLoggerBuilder(dir.getPath())
                .setKeyPolicy(new SessionKeyPolicy("session"))
                .setPackageName("pkg.name")
                .setFileFilter(new SizeAndCountLimiter(60, 3))
                .setPruneFilter(new MaxAgePruneFilter(5_000))
                .setFormatter(new LogFormatter())
                .build();
        LogBackend.initialize(new LogContextBuilder().build(), new LogConfig(true), logger);

        LogBackend.warn("first message");
        List<String> lines = Files.readAllLines(new File(dir, "session").toPath());
        assertEquals("pkg.name", lines.get(0));
        assertTrue(lines.get(1), lines.get(1).endsWith(" W/app: first message"));
        assertFalse(old.exists());

        for (int i = 0; i < 6; i++) {
            LogBackend.error("message number " + i);
        }
        assertTrue(new File(dir, "session.1").exists());
        assertTrue(new File(dir, "session.2").exists());
        assertFalse(new File(dir, "session.3").exists());

        LogBackend.initialize(new LogContextBuilder().build(), new LogConfig(false), logger);
        long size = new File(dir, "session").length();
        LogBackend.error("not printed");
        assertEquals(size, new File(dir, "session").length());
    }
}
