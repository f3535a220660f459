package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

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
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import engine.EngineRecorder;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;

/**
 * The device session: launches the app, then reads engine calls, one a line,
 * "package.Class.method arg1 arg2 ...", and calls that static method as the engine would; "$3.method args"
 * calls a method on what an earlier line returned ($app is the activity). The player's lines are
 * "touch down|up|move|cancel x y", "key BACK" and "press positive|negative|neutral" (a button of the last dialog).
 * After each line it idles the main looper and prints what the call returned and what the engine received.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSession {
    // what the lines returned, by handle ("$1", "$2", ...), and the launched activity as "$app"
    private final Map<String, Object> kept = new HashMap<>();
    private Activity activity;

    @Test
    public void run() throws Exception {
        ActivityController<IntegrateHandler> app =
                Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        activity = app.get();
        kept.put("$app", activity);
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
                Object returned = act(split(line));
                settle();
                String handle = "$" + kept.size();
                if (returned != null) kept.put(handle, returned);
                report("returned " + (returned instanceof Object[] ? Arrays.toString((Object[]) returned) : returned)
                        + (returned != null ? " as " + handle : ""));
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                settle();
                report("failed " + cause);
            }
        }
        // the input has ended: the app is closed as a device would close it, running what it posts when stopped
        app.pause().stop();
        settle();
        app.destroy();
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

    private Object act(List<String> words) throws Exception {
        switch (words.get(0)) {
            case "touch": {
                long now = SystemClock.uptimeMillis();
                int action = Arrays.asList("down", "up", "move", "cancel").indexOf(words.get(1));
                return activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                        Float.parseFloat(words.get(2)), Float.parseFloat(words.get(3)), 0));
            }
            case "key": {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + words.get(1));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
            case "press": {
                // DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL are -1, -2, -3
                int which = -1 - Arrays.asList("positive", "negative", "neutral").indexOf(words.get(1));
                return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
            }
            default:
                return call(words);
        }
    }

    private Object call(List<String> words) throws Exception {
        String target = words.get(0);
        int dot = target.lastIndexOf('.');
        Object self = kept.get(target.substring(0, dot));
        Class<?> type = self != null ? self.getClass() : Class.forName(target.substring(0, dot));
        String name = target.substring(dot + 1);
        List<String> args = words.subList(1, words.size());
        // declared ones, and the public ones that the class inherits (an alias subclass's statics)
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(type.getDeclaredMethods()));
        methods.addAll(Arrays.asList(type.getMethods()));
        List<Method> candidates = new ArrayList<>();
        for (Method method : methods) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers()) == (self == null)
                    && Arrays.stream(method.getParameterTypes()).filter(t -> !isActivity(t)).count() == args.size()) {
                candidates.add(method);
            }
        }
        // a word that reads as a number or a boolean goes to the overload that takes one
        candidates.sort(Comparator.comparingLong(m -> Arrays.stream(m.getParameterTypes()).filter(String.class::equals).count()));
        for (Method method : candidates) {
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            try {
                // a parameter of the activity's type (Context, Activity) takes the launched activity, and no word
                for (int i = 0, word = 0; i < values.length; i++) {
                    values[i] = isActivity(types[i]) ? activity : convert(args.get(word++), types[i]);
                }
            } catch (IllegalArgumentException notThisOverload) {
                continue;
            }
            method.setAccessible(true);
            return method.invoke(self, values);
        }
        throw new NoSuchMethodException(target + " taking " + args);
    }

    private boolean isActivity(Class<?> type) {
        return Context.class.isAssignableFrom(type) && type.isInstance(activity);
    }

    private Object convert(String word, Class<?> type) {
        if (type.isInstance(kept.get(word))) return kept.get(word);
        if (type == int.class || type == Integer.class) return Integer.parseInt(word);
        if (type == long.class || type == Long.class) return Long.parseLong(word);
        if (type == float.class || type == Float.class) return Float.parseFloat(word);
        if (type == double.class || type == Double.class) return Double.parseDouble(word);
        if ((type == boolean.class || type == Boolean.class) && (word.equals("true") || word.equals("false"))) {
            return Boolean.parseBoolean(word);
        }
        if (type == String.class) return word.equals("null") ? null : word;
        if (type == String[].class) return word.split(",");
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
