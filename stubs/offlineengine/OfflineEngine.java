// Stand-in for the offline route engine libwedding_navigation, which can't be had: stubs/native/wedding_navigation.c hands each native call of NativeNavigationEngine to this class. It tracks a device along a route it is given, computing everything from its input.
package offlineengine;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all engine state in static fields behind synchronized entry points. open accepts the path
 * of an existing file and hands out a handle. execute decodes the UTF-8 action and JSON request,
 * dispatches to session begin, fix, status, skip or end, and turns anything thrown into an error
 * JSON. begin checks the route points and stops, then build splits the route at unskipped stops
 * into legs with turn maneuvers and shapes encoded at 1e6 precision. state snaps the last fix onto
 * the nearest segment to get progress, state and announcements. close drops the handle and its
 * sessions.
 */
public final class OfflineEngine {
    private static final double R = 6371000, SPEED = 13.9;
    private static final String[][] DIRS = {
        {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"},
        {"Norden", "Nordosten", "Osten", "Südosten", "Süden", "Südwesten", "Westen", "Nordwesten"},
        {"norte", "noreste", "este", "sureste", "sur", "suroeste", "oeste", "noroeste"}};
    private static final String[] HEAD = {"Head %s.", "Richtung %s fahren.", "Diríjase al %s."};
    private static final String[][] TURNS = {
        {"Bear %s.", "Turn %s.", "Turn sharp %s.", "Make a U-turn."},
        {"Leicht %s abbiegen.", "%s abbiegen.", "Scharf %s abbiegen.", "Wenden."},
        {"Gire ligeramente a la %s.", "Gire a la %s.", "Gire bruscamente a la %s.", "Haga un cambio de sentido."}};
    private static final String[][] SIDES = {{"right", "left"}, {"rechts", "links"}, {"derecha", "izquierda"}};
    private static final String[] ARRIVE = {"You have arrived at your destination.", "Sie haben Ihr Ziel erreicht.",
        "Ha llegado a su destino."};
    private static final String[] REACHED = {"You have reached stop %s.", "Sie haben den Halt %s erreicht.",
        "Ha llegado a la parada %s."};
    private static final String[] IN = {"In %d m, ", "In %d m ", "En %d m, "};
    private static final String[] STATES = {"locating", "gps_lost", "rerouting", "arrived", "following"};
    private static final String[] REASONS = {"waiting_for_fix", "no_recent_fix", "off_route", "destination_reached",
        null};

    private static final Map<Long, String> handles = new HashMap<>();
    private static final Map<String, Session> sessions = new HashMap<>();
    private static long nextHandle = 1;
    private static int nextSession = 1;

    private static final class Stop {
        String id;
        int point;
        boolean skipped, passed;
    }

    private static final class Maneuver {
        double pos;
        int point, type;
        String text;
    }

    private static final class Session {
        long handle, ts;
        String id, lang;
        int languageIndex, revision;
        double[][] pts;
        double[] cum;
        List<Stop> stops = new ArrayList<>();
        List<Maneuver> mans = new ArrayList<>();
        JSONObject route;
        boolean hasFix;
        double lat, lon, acc, speed;
    }

    public static synchronized byte[] version() {
        return "wedding_navigation stand-in 1.0".getBytes(StandardCharsets.UTF_8);
    }

    public static synchronized long open(byte[] configPath) {
        String path = configPath == null ? "" : new String(configPath, StandardCharsets.UTF_8);
        if (path.isEmpty() || !new File(path).isFile()) return 0;
        handles.put(nextHandle, path);
        return nextHandle++;
    }

    public static synchronized void close(long handle) {
        handles.remove(handle);
        sessions.values().removeIf(s -> s.handle == handle);
    }

    public static synchronized byte[] execute(long handle, byte[] action, byte[] request) {
        String out;
        try {
            out = run(handle, action == null ? "" : new String(action, StandardCharsets.UTF_8),
                    request == null ? "" : new String(request, StandardCharsets.UTF_8)).toString();
        } catch (Throwable e) {
            out = error(e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return out.getBytes(StandardCharsets.UTF_8);
    }

    private static String error(String message) {
        return "{\"error\":{\"message\":" + JSONObject.quote(message) + "}}";
    }

    private static IllegalArgumentException fail(String message) {
        return new IllegalArgumentException(message);
    }

    private static Object run(long handle, String action, String text) throws Exception {
        if (!handles.containsKey(handle)) return error("engine is not open");
        JSONObject req;
        try {
            req = new JSONObject(text);
        } catch (Exception e) {
            return error("bad request: " + e.getMessage());
        }
        switch (action) {
            case "tracking_session_begin":
                return begin(handle, req);
            case "tracking_session_fix": {
                Session s = session(handle, req);
                JSONObject f = req.optJSONObject("fix");
                if (f == null) throw fail("missing fix");
                double lat = f.getDouble("lat"), lon = f.getDouble("lon"), acc = f.optDouble("accuracyM", 0);
                if (!Double.isFinite(lat) || !Double.isFinite(lon)) throw fail("bad fix position");
                s.lat = lat;
                s.lon = lon;
                s.acc = Double.isFinite(acc) ? Math.max(0, acc) : 0;
                s.speed = Double.isFinite(f.optDouble("speedMps", 0)) ? f.optDouble("speedMps", 0) : 0;
                s.ts = f.optLong("timestampMs", System.currentTimeMillis());
                s.hasFix = true;
                return state(s, false);
            }
            case "tracking_session_status":
                return state(session(handle, req), true);
            case "tracking_session_skip_stops":
                return skip(session(handle, req), req);
            case "tracking_session_end": {
                Session s = session(handle, req);
                sessions.remove(s.id);
                return new JSONObject().put("state", "ended").put("sessionId", s.id);
            }
            default:
                return error("unknown action: " + action);
        }
    }

    private static Session session(long handle, JSONObject req) {
        String id = req.optString("sessionId", "");
        if (id.isEmpty()) throw fail("missing sessionId");
        Session s = sessions.get(id);
        if (s == null || s.handle != handle) throw fail("unknown sessionId: " + id);
        return s;
    }

    private static Object begin(long handle, JSONObject req) throws Exception {
        Session s = new Session();
        s.handle = handle;
        s.lang = req.optString("language", "de");
        s.languageIndex = s.lang.equals("en") ? 0 : s.lang.equals("es") ? 2 : 1;
        if (s.languageIndex == 1) s.lang = "de";
        JSONObject route = req.optJSONObject("route");
        if (route == null) throw fail("missing route");
        JSONArray pa = route.optJSONArray("points");
        if (pa == null || pa.length() < 2) throw fail("route needs at least 2 points");
        int n = pa.length();
        s.pts = new double[n][];
        s.cum = new double[n];
        for (int i = 0; i < n; i++) {
            JSONArray p = pa.optJSONArray(i);
            s.pts[i] = p == null ? new double[] {Double.NaN, 0} : new double[] {p.optDouble(0), p.optDouble(1)};
            if (!Double.isFinite(s.pts[i][0]) || !Double.isFinite(s.pts[i][1])) throw fail("bad point " + i);
            if (i > 0) s.cum[i] = s.cum[i - 1] + dist(s.pts[i - 1], s.pts[i]);
        }
        JSONArray sa = route.optJSONArray("stops");
        Set<String> ids = new HashSet<>();
        Set<Integer> at = new HashSet<>();
        for (int i = 0; sa != null && i < sa.length(); i++) {
            JSONObject so = sa.optJSONObject(i);
            if (so == null) throw fail("bad stop " + i);
            Stop stop = new Stop();
            stop.id = so.optString("id", "");
            stop.point = so.optInt("point", -1);
            if (stop.id.isEmpty()) throw fail("stop " + i + " has no id");
            if (!ids.add(stop.id)) throw fail("duplicate stop id: " + stop.id);
            if (stop.point <= 0 || stop.point >= n - 1) {
                throw fail("stop " + stop.id + " point out of range: " + stop.point);
            }
            if (!at.add(stop.point)) throw fail("more than one stop at point " + stop.point);
            s.stops.add(stop);
        }
        s.stops.sort((a, b) -> Integer.compare(a.point, b.point));
        s.id = "t" + nextSession++;
        s.revision = 1;
        build(s);
        sessions.put(s.id, s);
        return state(s, false);
    }

    private static Object skip(Session s, JSONObject req) throws Exception {
        JSONArray arr = req.optJSONArray("skipStopIds");
        if (arr == null) throw fail("missing skipStopIds");
        List<Stop> chosen = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            String id = arr.optString(i, "");
            Stop found = null;
            for (Stop stop : s.stops) if (stop.id.equals(id)) found = stop;
            if (found == null) throw fail("unknown stop id: " + id);
            if (found.skipped || chosen.contains(found)) throw fail("stop already skipped: " + id);
            if (found.passed) throw fail("stop already passed: " + id);
            chosen.add(found);
        }
        for (Stop stop : chosen) stop.skipped = true;
        s.revision++;
        build(s);
        return state(s, false);
    }

    private static void build(Session s) throws Exception {
        double[][] p = s.pts;
        List<Stop> left = new ArrayList<>();
        for (Stop stop : s.stops) if (!stop.skipped) left.add(stop);
        JSONArray legs = new JSONArray();
        s.mans.clear();
        for (int l = 0, a = 0; l <= left.size(); l++) {
            int e = l < left.size() ? left.get(l).point : p.length - 1;
            List<Maneuver> mans = new ArrayList<>();
            double b0 = bearing(p[a], p[a + 1]);
            add(s, mans, a, 1, String.format(HEAD[s.languageIndex], DIRS[s.languageIndex][(int) Math.round(b0 / 45) % 8]));
            for (int i = a + 1; i < e; i++) {
                double d = bearing(p[i], p[i + 1]) - bearing(p[i - 1], p[i]);
                while (d <= -180) d += 360;
                while (d > 180) d -= 360;
                double ad = Math.abs(d);
                if (ad < 20) continue;
                int k = ad < 45 ? 0 : ad < 135 ? 1 : ad < 170 ? 2 : 3;
                String text = String.format(TURNS[s.languageIndex][k], SIDES[s.languageIndex][d > 0 ? 0 : 1]);
                add(s, mans, i, d > 0 ? 9 + k : 16 - k, Character.toUpperCase(text.charAt(0)) + text.substring(1));
            }
            add(s, mans, e, 4, l < left.size() ? String.format(REACHED[s.languageIndex], left.get(l).id) : ARRIVE[s.languageIndex]);
            JSONArray ms = new JSONArray();
            for (int j = 0; j < mans.size(); j++) {
                int pt = mans.get(j).point, nx = j + 1 < mans.size() ? mans.get(j + 1).point : pt;
                double len = s.cum[nx] - s.cum[pt];
                JSONObject m = new JSONObject().put("type", mans.get(j).type).put("instruction", mans.get(j).text)
                        .put("begin_shape_index", pt - a).put("end_shape_index", nx - a)
                        .put("length", km(len)).put("time", r1(len / SPEED));
                if (pt > a) m.put("bearing_before", (int) Math.round(bearing(p[pt - 1], p[pt])) % 360);
                if (pt < e) m.put("bearing_after", (int) Math.round(bearing(p[pt], p[pt + 1])) % 360);
                ms.put(m.put("street_names", new JSONArray()));
            }
            double legLen = s.cum[e] - s.cum[a];
            legs.put(new JSONObject().put("shape", encode(p, a, e)).put("maneuvers", ms).put("summary",
                    new JSONObject().put("length", km(legLen)).put("time", r1(legLen / SPEED))));
            a = e;
        }
        double total = s.cum[p.length - 1];
        s.route = new JSONObject().put("trip", new JSONObject().put("language", s.lang).put("legs", legs)
                .put("summary", new JSONObject().put("length", km(total)).put("time", r1(total / SPEED))));
    }

    private static void add(Session s, List<Maneuver> mans, int point, int type, String text) {
        Maneuver m = new Maneuver();
        m.pos = s.cum[point];
        m.point = point;
        m.type = type;
        m.text = text;
        mans.add(m);
        s.mans.add(m);
    }

    private static JSONObject state(Session s, boolean statusCall) throws Exception {
        double[][] p = s.pts;
        double total = s.cum[p.length - 1], progress = 0, perp = 0, snapLat = 0, snapLon = 0, brg = 0;
        if (s.hasFix) {
            double cos = Math.cos(Math.toRadians(s.lat)), k = Math.PI / 180 * R;
            perp = Double.MAX_VALUE;
            for (int i = 0; i + 1 < p.length; i++) {
                double ax = (p[i][1] - s.lon) * cos * k, ay = (p[i][0] - s.lat) * k;
                double dx = (p[i + 1][1] - p[i][1]) * cos * k, dy = (p[i + 1][0] - p[i][0]) * k;
                double len2 = dx * dx + dy * dy;
                double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
                double d = Math.hypot(ax + t * dx, ay + t * dy);
                if (d < perp) {
                    perp = d;
                    progress = s.cum[i] + t * (s.cum[i + 1] - s.cum[i]);
                    snapLat = p[i][0] + t * (p[i + 1][0] - p[i][0]);
                    snapLon = p[i][1] + t * (p[i + 1][1] - p[i][1]);
                    brg = bearing(p[i], p[i + 1]);
                }
            }
            for (Stop stop : s.stops) if (progress >= s.cum[stop.point] - 20) stop.passed = true;
        }
        double remaining = Math.max(0, total - progress);
        int st = !s.hasFix ? 0 : statusCall && System.currentTimeMillis() - s.ts > 10000 ? 1
                : perp > 30 + s.acc ? 2 : remaining <= 20 ? 3 : 4;
        String state = STATES[st], reason = REASONS[st];
        boolean reliable = st >= 3;
        int last = s.mans.size() - 1, next = 0;
        while (next < last && s.mans.get(next).pos <= progress) next++;
        Maneuver nm = s.mans.get(next);
        double toMan = Math.max(0, nm.pos - progress);
        String rev = String.valueOf(s.revision);
        JSONArray unresolved = new JSONArray();
        for (Stop stop : s.stops) if (!stop.passed && !stop.skipped) unresolved.put(stop.id);
        JSONObject guidance = new JSONObject().put("routeRevision", rev).put("nextManeuverIndex", next)
                .put("metersToManeuver", r1(toMan)).put("remainingMeters", r1(remaining))
                .put("remainingSeconds", r1(remaining / SPEED));
        if (st == 4 && (next == last ? toMan <= 100 : nm.type != 1 && toMan <= 400)) {
            boolean now = next == last || toMan <= 60;
            String id = rev + (next == last ? ":arrival" : ":" + next + (now ? ":now" : ":prepare"));
            String lower = nm.text.startsWith("Sie ") ? nm.text
                    : Character.toLowerCase(nm.text.charAt(0)) + nm.text.substring(1);
            String text = now ? nm.text : String.format(IN[s.languageIndex], (int) (Math.round(toMan / 10) * 10)) + lower;
            guidance.put("announcement", new JSONObject().put("id", id).put("text", text));
        }
        guidance.put("unresolvedStopIds", unresolved).put("route", s.route);
        JSONObject out = new JSONObject().put("state", state);
        if (reason != null) out.put("reason", reason);
        out.put("sessionId", s.id).put("speedMps", s.hasFix ? s.speed : 0)
                .put("guidanceActive", st == 4).put("hasReliableRoutePosition", reliable);
        if (s.hasFix) {
            out.put("position", new JSONObject().put("lat", reliable ? snapLat : s.lat)
                    .put("lon", reliable ? snapLon : s.lon).put("bearing", r1(brg)));
        }
        return out.put("guidance", guidance);
    }

    private static double dist(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * R * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double bearing(double[] a, double[] b) {
        double la = Math.toRadians(a[0]), lb = Math.toRadians(b[0]), dLon = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLon) * Math.cos(lb);
        double x = Math.cos(la) * Math.sin(lb) - Math.sin(la) * Math.cos(lb) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static String encode(double[][] p, int from, int to) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (int i = from; i <= to; i++) {
            long lat = Math.round(p[i][0] * 1e6), lon = Math.round(p[i][1] * 1e6);
            for (long v : new long[] {lat - lastLat, lon - lastLon}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return sb.toString();
    }

    private static double r1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double km(double meters) {
        return Math.round(meters) / 1000.0;
    }
}
