/*
 * Runs the app under Robolectric and executes a text script line by line against a Host. The first
 * word of each line picks an action, such as permission changes, channel calls, listening,
 * location fixes, providers, focus, network, free space, clock advances, a notification dump or a
 * press. Words no case knows go to CarHost and then VoiceHost. After each line, the log entries it
 * caused are printed under the echoed command. JSON arguments become maps, lists, byte arrays and
 * paths through arguments(), which VoiceGuidanceTest also uses.
 */
package com.zalvaren.app;

import android.app.Notification;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs MainActivity under Robolectric and plays the Dart side and the host from the
 * script named by -Dscript (see example.script beside this file). Not a test; run it with
 * {@code mvn -q test -Dtest=Start -Dscript=FILE}.
 */
@RunWith(RobolectricTestRunner.class)
public final class Start {
    /**
     * Matches the whole word "now" with an optional signed number, as in now+5000; the word
     * boundaries keep "snow" or "nowhere" from matching.
     */
    private static final Pattern NOW = Pattern.compile("\\bnow([+-]\\d+)?\\b");
    /** The script's folder, against which "path:FILE" arguments resolve. */
    static Path folder = Paths.get("src/test/java/com/zalvaren/app").toAbsolutePath();

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script", "src/test/java/com/zalvaren/app/example.script");
        // Set before the first line is read, so that "path:" arguments resolve against the
        // script's own folder.
        folder = Paths.get(script).toAbsolutePath().getParent();
        Host host = new Host();
        // Count of log entries already printed; the loop at the end of each line prints only the
        // newer ones.
        int printed = 0;
        for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A limit of 4 keeps everything after the third word in word[3], so a JSON argument
            // with spaces stays whole: in "call CH start {"a": 1}", word[3] is {"a": 1}.
            String[] word = line.split("\\s+", 4);
            switch (word[0]) {
                case "grant":
                case "deny":
                    for (int i = 1; i < word.length; i++) {
                        // A name without a dot gets the platform prefix, so ACCESS_FINE_LOCATION
                        // becomes android.permission.ACCESS_FINE_LOCATION.
                        String permission = word[i].contains(".") ? word[i] : "android.permission." + word[i];
                        if (word[0].equals("grant")) host.grant(permission); else host.deny(permission);
                    }
                    break;
                case "call":
                    host.call(word[1], word[2], word.length > 3 ? arguments(word[3]) : null);
                    break;
                case "listen":
                    host.listen(word[1], null);
                    break;
                case "cancel":
                    host.cancel(word[1], null);
                    break;
                case "fix":
                    // Split again without a limit, because a fix line may run past four words:
                    // provider, latitude, longitude, accuracy, then age= and speed= options.
                    String[] fix = line.split("\\s+");
                    // A missing fifth word or "-" leaves accuracy null; "fix gps -22.5 17.25 -
                    // age=3000" gives no accuracy and an age of 3000.
                    Float accuracy = fix.length > 4 && !fix[4].equals("-") ? Float.valueOf(fix[4]) : null;
                    long age = 0;
                    Float speed = null;
                    // Options are read from index 5 on, so the accuracy slot must be filled, with
                    // "-" if need be, before any option.
                    for (int i = 5; i < fix.length; i++) {
                        if (fix[i].startsWith("age=")) age = Long.parseLong(fix[i].substring(4));
                        if (fix[i].startsWith("speed=")) speed = Float.valueOf(fix[i].substring(6));
                    }
                    host.fix(fix[1], Double.parseDouble(fix[2]), Double.parseDouble(fix[3]), accuracy, age, speed);
                    break;
                case "provider":
                    // Any word other than "on" turns the provider off, and focus below reads its
                    // word the same way.
                    host.provider(word[1], word[2].equals("on"));
                    break;
                case "focus":
                    host.focus(word[1].equals("on"));
                    break;
                case "removetask":
                    host.removeTask();
                    break;
                case "network":
                    host.network(word[1]);
                    break;
                case "freespace":
                    host.freeSpace(Long.parseLong(word[1]));
                    break;
                case "wait":
                    host.advance(Long.parseLong(word[1]));
                    break;
                case "notification":
                    // Each notification becomes one log line of title and text, with every action
                    // title in brackets; a null action array adds no brackets.
                    for (Notification n : host.notifications()) {
                        StringBuilder text = new StringBuilder("notification: ")
                                .append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                                .append(n.extras.getCharSequence(Notification.EXTRA_TEXT));
                        for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                            text.append(" [").append(action.title).append("]");
                        }
                        host.log.add(text.toString());
                    }
                    break;
                case "press":
                    // Passes the rest of the line, so a label containing spaces stays whole.
                    host.press(line.substring("press".length()).trim());
                    break;
                default:
                    // The car commands are tried first and the voice commands second; the first
                    // that returns true ends the line, and otherwise the script stops with an
                    // exception.
                    if (CarHost.command(host, line) || VoiceHost.command(host, line)) {
                        break;
                    }
                    throw new IllegalArgumentException("Unknown command: " + line);
            }
            // Prints what this line added, including notification lines written straight into the
            // log.
            for (; printed < host.log.size(); printed++) {
                System.out.println(host.log.get(printed));
            }
        }
    }

    /**
     * JSON with two conveniences: {@code now}, {@code now+N} and {@code now-N} stand for the
     * current time in milliseconds, a string "bytes:TEXT" is the UTF-8 bytes of TEXT, and a string
     * "path:FILE" is the absolute path of FILE in the script's folder.
     */
    static Object arguments(String json) throws Exception {
        // "now" is replaced in the raw text before parsing, so it must stand where a number may;
        // even inside a quoted string it is replaced. {"expiresAt":now+600000} becomes a time ten
        // minutes ahead.
        Matcher matcher = NOW.matcher(json);
        StringBuffer expanded = new StringBuffer();
        while (matcher.find()) {
            // The captured group keeps its sign, so now-500 gives an offset of -500.
            long offset = matcher.group(1) == null ? 0 : Long.parseLong(matcher.group(1));
            matcher.appendReplacement(expanded, Long.toString(System.currentTimeMillis() + offset));
        }
        matcher.appendTail(expanded);
        // nextValue reads only the first JSON value in the text.
        return plain(new JSONTokener(expanded.toString()).nextValue());
    }

    /**
     * Converts parsed org.json values to plain Java values recursively. Objects become
     * LinkedHashMaps in the order their keys iterate, arrays become lists, and the two prefixed
     * string forms become bytes or a path. JSONObject.NULL becomes null, and everything else is
     * returned as parsed.
     */
    private static Object plain(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).get(i)));
            }
            return list;
        }
        if (value instanceof String && ((String) value).startsWith("bytes:")) {
            return ((String) value).substring("bytes:".length()).getBytes(StandardCharsets.UTF_8);
        }
        if (value instanceof String && ((String) value).startsWith("path:")) {
            // Resolves against the folder set by run(), or against the default folder when
            // arguments() is called from a test.
            return folder.resolve(((String) value).substring("path:".length())).toString();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
