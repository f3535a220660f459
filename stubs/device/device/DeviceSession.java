package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import engine.EngineRecorder;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;

/**
 * The device session: launches the app, then reads engine calls, one a line,
 * "package.Class.method arg1 arg2 ...", and calls that public static method as the engine would.
 * After each call it idles the main looper and prints what the call returned and what the engine received.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSession {

    @Test
    public void run() throws Exception {
        ActivityController<IntegrateHandler> app =
                Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        settle();
        report("launched");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                Object returned = call(line);
                settle();
                report("returned " + (returned instanceof Object[] ? Arrays.toString((Object[]) returned) : returned));
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                settle();
                report("failed " + cause);
            }
        }
        // the input has ended: the app is closed as a device would close it
        app.pause().stop().destroy();
        settle();
    }

    /** Plays the lines (engine calls) on a device session and answers what it printed. */
    public static String play(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new DeviceSession().run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    private static void report(String what) {
        List<String> calls = EngineRecorder.calls();
        EngineRecorder.clear();
        System.out.println("device: " + what + (calls.isEmpty() ? "" : ", engine received " + calls.size() + " call(s)"));
    }

    private static Object call(String line) throws Exception {
        List<String> words = split(line);
        String target = words.get(0);
        int dot = target.lastIndexOf('.');
        Class<?> type = Class.forName(target.substring(0, dot));
        String name = target.substring(dot + 1);
        List<String> args = words.subList(1, words.size());
        List<Method> candidates = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.size()) {
                candidates.add(method);
            }
        }
        // a word that reads as a number or a boolean goes to the overload that takes one
        candidates.sort(Comparator.comparingLong(m -> Arrays.stream(m.getParameterTypes()).filter(String.class::equals).count()));
        for (Method method : candidates) {
            Object[] values = new Object[args.size()];
            Class<?>[] types = method.getParameterTypes();
            try {
                for (int i = 0; i < values.length; i++) {
                    values[i] = convert(args.get(i), types[i]);
                }
            } catch (IllegalArgumentException notThisOverload) {
                continue;
            }
            method.setAccessible(true);
            return method.invoke(null, values);
        }
        throw new NoSuchMethodException(target + " taking " + args);
    }

    private static Object convert(String word, Class<?> type) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(word);
        if (type == long.class || type == Long.class) return Long.parseLong(word);
        if (type == float.class || type == Float.class) return Float.parseFloat(word);
        if (type == double.class || type == Double.class) return Double.parseDouble(word);
        if ((type == boolean.class || type == Boolean.class) && (word.equals("true") || word.equals("false"))) {
            return Boolean.parseBoolean(word);
        }
        if (type == String.class) return word.equals("null") ? null : word;
        throw new IllegalArgumentException("can't pass " + word + " as " + type.getSimpleName());
    }

    /** Words split on blanks; "double quotes" keep blanks in one word. */
    private static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) words.add(word.toString());
                word.setLength(0);
                any = false;
            } else {
                word.append(c);
                any = true;
            }
        }
        if (any) words.add(word.toString());
        return words;
    }
}
