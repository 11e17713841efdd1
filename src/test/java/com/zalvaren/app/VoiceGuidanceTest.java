/*
 * Tests the navigation voice through the engine channel, using voice files in a folder beside the
 * tests. It covers the voice script's checks and revision handling, and the clip voice and its
 * lookup. It covers the neural voice, which loads on first use, and the status reply. It checks
 * the order of clips, then neural, then system when one cannot speak, and cues spoken during
 * device tracking. heard() returns everything recorded so far in the test, not just the newest
 * speech, as the lists checked after several steps show. Arguments pass through Start.arguments,
 * so JSON text is parsed as a script line would be.
 */
package com.zalvaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.navigation.NavigationBridge;
import app.navigation.NavigationVoice;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs V1-V6 on "com.zalvaren.app/navigation/engine": the voice script, the clip voice, the neural
 * voice, the status, speaking through clips, then the neural voice, then the system voice, and the
 * cues during a tracking session.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceGuidanceTest {
    private static final String ENGINE = "com.zalvaren.app/navigation/engine";
    private static final String DIR = new File("src/test/java/com/zalvaren/app/voice").getAbsolutePath();
    /**
     * One German clip voice with absolute audio and lookup paths; clipVoiceReadsItsLookup swaps
     * DIR for a relative path to test the refusal.
     */
    private static final String CLIPS = "{\"clips\":{\"de\":{\"voiceId\":\"anna\",\"audio\":\"" + DIR
            + "/clips.wav\",\"lookup\":\"" + DIR + "/clips.json\"}}}";
    /**
     * Four slots: revision, cue text, the cue's minMeters, and extra top-level fields after cues.
     * For example, ("r3","Rechts","301","") yields minMeters 301 against maxMeters 300. Each
     * distance band pairs a metre bound with its words, and the last band's bound is null.
     */
    private static final String SCRIPT = "{\"revision\":\"%s\",\"arrival\":\"Ziel\",\"distances\":[[300,\"300 m\"],[null,\"1 km\"]],"
            + "\"cues\":[{\"id\":\"c\",\"maneuver\":0,\"text\":\"%s\",\"leadSeconds\":10,\"minMeters\":%s,\"maxMeters\":300,"
            + "\"notBelowMeters\":20}]%s}";

    private Host host;

    @Before
    public void start() {
        host = new Host();
    }

    private String call(String method, String json) throws Exception {
        return host.call(ENGINE, method, Start.arguments(json));
    }

    private String neural(String lang, String model) {
        // The model file is named relative to DIR, and the data folder path ends in the folder
        // name that neuralVoiceLoadsWhenFirstUsed strips.
        return "{\"voices\":{\"" + lang + "\":{\"voiceId\":\"thorsten\",\"model\":\"" + DIR + "/" + model
                + "\",\"tokens\":\"" + DIR + "/tokens.txt\",\"dataDir\":\"" + DIR + "/espeak-ng-data\"}}}";
    }

    private String script(String json) throws Exception {
        // The script travels as a JSON string value, so JSONObject.quote escapes it; the text
        // after " -> " is returned, for example "success true".
        String reply = call("setNavigationVoiceScript", "{\"script\":" + JSONObject.quote(json) + "}");
        return reply.substring(reply.indexOf(" -> ") + 4);
    }

    private String script(String revision, String text, String minMeters, String extra) throws Exception {
        return script(String.format(SCRIPT, revision, text, minMeters, extra));
    }

    private List<String> heard() {
        return VoiceHost.of(host).heard();
    }

    @Test
    public void voiceScriptFollowsParseRouteRules() throws Exception {
        // The extra fields add a language tag and a screen list to the script.
        assertEquals("success true", script("r1", "In {distance} rechts", "100", ",\"language\":\"de-DE-x-long\",\"screen\":[\"Rechts\"]"));
        NavigationVoice voice = NavigationBridge.cachedInstance.guidance;
        // A language tag over 8 characters is kept as "".
        assertEquals("", voice.navigationRoute.language);
        // {distance} takes "300 m", the words of the first band, and the spoken cue is remembered
        // as revision plus cue id, "r1:c".
        assertEquals("In 300 m rechts", voice.navigationRoute.nextAnnouncement(0, 250, 30, voice.seenRouteKeys));
        assertEquals(new HashSet<>(Arrays.asList("r1:c")), voice.seenRouteKeys);
        // The same revision keeps the spoken cues; a new one clears them.
        assertEquals("success true", script("r1", "In {distance} rechts", "100", ""));
        // Resending revision r1 keeps the one remembered cue.
        assertEquals(1, voice.seenRouteKeys.size());
        assertEquals("success true", script("r2", "In {distance} rechts", "100", ""));
        assertTrue(voice.seenRouteKeys.isEmpty());
        // Broken limits: minMeters over maxMeters, an empty revision, text over 500 characters,
        // no distances. The route in force stays.
        assertEquals("success false", script("r3", "Rechts", "301", ""));
        assertEquals("success false", script("", "Rechts", "100", ""));
        // Builds 501 x characters, one over the 500-character limit.
        assertEquals("success false", script("r3", new String(new char[501]).replace('\0', 'x'), "100", ""));
        // Has an empty arrival and no cues as well as no distances, and is refused.
        assertEquals("success false", script("{\"revision\":\"r3\",\"arrival\":\"\",\"distances\":[],\"cues\":[]}"));
        assertEquals("r2", voice.navigationRoute.revision);
    }

    @Test
    public void clipVoiceReadsItsLookup() throws Exception {
        String reply = call("configureNavigationClips", CLIPS);
        // The reply is the voice status JSON, naming the clip engine and the configured clip
        // languages.
        assertTrue(reply, reply.contains("\"engine\":\"clips\"") && reply.contains("\"clipVoiceId\":\"anna\"")
                && reply.endsWith("\"configuredClips\":[\"de\"]}"));
        // Phrases the lookup covers are spoken from its clips, one after another.
        call("announceNavigationReroute", "{\"text\":\"In  dreihundert Metern rechts abbiegen\",\"language\":\"de\"}");
        // The doubled space does not appear in what is heard, and the sentence is spoken as two
        // clips, each with its own length.
        assertEquals(Arrays.asList("clips: In dreihundert Metern (900 ms)", "clips: rechts abbiegen (700 ms)"), heard());
        // A relative path is refused and drops the clip voice.
        assertTrue(call("configureNavigationClips", CLIPS.replace(DIR, "voice")).endsWith("\"configuredClips\":[]}"));
    }

    @Test
    public void neuralVoiceLoadsWhenFirstUsed() throws Exception {
        // "installed" after configuring and "ready" after the first speech below show that the
        // model loads only when first used.
        String reply = call("configureNavigationVoice", neural("de", "model.onnx"));
        assertTrue(reply, reply.contains("\"neuralState\":\"installed\"") && reply.endsWith("\"configured\":[\"de\"]}"));
        call("testNavigationVoice", "{\"language\":\"de\"}");
        assertEquals(Arrays.asList("neural: So klingt eure Navigation. In dreihundert Metern, rechts auf die B eins."), heard());
        assertTrue(call("voiceStatus", "{\"language\":\"de\"}").contains("\"neuralState\":\"ready\",\"lastEngine\":\"neural\""));
        // A data folder without phontab is no voice.
        assertTrue(call("configureNavigationVoice", neural("de", "model.onnx").replace("espeak-ng-data", ""))
                .endsWith("\"configured\":[]}"));
    }

    @Test
    public void statusTellsWhichVoiceWouldSpeak() throws Exception {
        // Before any system voice is listed, status names the system engine, no clip or neural
        // voice, and the initializing state.
        assertTrue(call("voiceStatus", "{\"language\":\"de\"}").endsWith(
                "\"engine\":\"system\",\"clipVoiceId\":\"\",\"neuralVoiceId\":\"\",\"neuralState\":\"none\","
                        + "\"lastEngine\":\"\",\"state\":\"initializing\",\"reason\":\"initializing\"}"));
        // Offline voices of the language, by preferred region first.
        VoiceHost.command(host, "voices de-CH de-DE en-GB");
        // The "voices" command lists system voices by locale; de-DE is chosen over de-CH even
        // though de-CH comes first.
        assertTrue(call("voiceStatus", "{\"language\":\"de\"}").contains(
                "\"available\":true,\"muted\":false,\"offlineGuaranteed\":true,\"voiceId\":\"de-DE-local\",\"voiceQuality\":\"enhanced\""));
        // Without a Spanish system voice, Spanish is spoken in English.
        assertTrue(call("voiceStatus", "{\"language\":\"es\"}").contains(
                "{\"spanishVoice\":false,\"language\":\"en\",\"available\":true"));
    }

    @Test
    public void clipsTestsRerouteAndMute() throws Exception {
        VoiceHost.command(host, "voices de-DE en-GB");
        call("configureNavigationClips", CLIPS);
        // "gong" is in the lookup and plays, while "fanfare" is not and answers false.
        assertTrue(call("playNavigationClip", "{\"key\":\"gong\"}").endsWith("success true"));
        heard();
        assertTrue(call("playNavigationClip", "{\"key\":\"fanfare\"}").endsWith("success false"));
        assertTrue(call("testNavigationVoice", "{\"language\":\"en\"}").endsWith("\"accepted\":true}"));
        heard();
        // The reroute reply names what was spoken: clip, text or none.
        assertTrue(call("announceNavigationReroute", "{\"text\":\"Neue Route\",\"clip\":\"reroute\"}").endsWith("success clip"));
        heard();
        // Without a Spanish voice, the fallbackText is said in English by the system voice, as the
        // fourth heard entry shows.
        assertTrue(call("announceNavigationReroute", "{\"text\":\"Ruta nueva\",\"fallbackText\":\"New route\",\"language\":\"es\"}")
                .endsWith("success text"));
        assertEquals(Arrays.asList("clips: Gong (300 ms)",
                "system en-GB-local: This is your navigation voice. In three hundred metres, turn right onto B one.",
                "clips: Neue Route (600 ms)", "system en-GB-local: New route"), heard());
        // After a reroute announcement single clips wait for guidance; muted, nothing is said.
        assertTrue(call("playNavigationClip", "{\"key\":\"gong\"}").endsWith("success false"));
        assertTrue(call("setNavigationMuted", "{\"muted\":true}").contains("\"muted\":true"));
        assertTrue(call("announceNavigationReroute", "{\"text\":\"Neue Route\",\"clip\":\"reroute\"}").endsWith("success none"));
        assertTrue(call("testNavigationVoice", "{\"language\":\"de\"}").endsWith("\"accepted\":false}"));
        // Still four entries, so nothing was spoken after the reroute or while muted.
        assertEquals(4, heard().size());
    }

    @Test
    public void speechFallsBackFromClipsToNeuralToSystem() throws Exception {
        VoiceHost.command(host, "voices de-DE");
        call("configureNavigationClips", CLIPS);
        // The model path is a folder: configured, but it cannot load.
        call("configureNavigationVoice", neural("de", "espeak-ng-data"));
        call("announceNavigationReroute", "{\"text\":\"links abbiegen\",\"language\":\"de\"}");
        heard();
        // This text differs only in the capital L; the clip lookup does not cover it and the
        // neural voice fails, so the system voice speaks it, and status reports
        // neural_voice_failed.
        call("announceNavigationReroute", "{\"text\":\"Links abbiegen\",\"language\":\"de\"}");
        assertEquals(Arrays.asList("clips: links abbiegen (700 ms)", "system de-DE-local: Links abbiegen"), heard());
        assertTrue(call("voiceStatus", "{\"language\":\"de\"}").contains(
                "\"neuralState\":\"failed\",\"lastEngine\":\"system\",\"state\":\"idle\",\"reason\":\"neural_voice_failed\""));
    }

    @Test
    public void aTrackingSessionSpeaksTheScriptsCuesInOrderAndTheArrivalOnce() throws Exception {
        call("configureNavigationClips", CLIPS);
        call("configureNavigationVoice", neural("de", "model.onnx"));
        // Fine location is granted so device tracking can start.
        host.grant("android.permission.ACCESS_FINE_LOCATION");
        call("open", "{\"configPath\":\"" + NavigationEngineTest.CONFIG + "\"}");
        // The route runs east along latitude -22.56 to the turn at 17.07, then south to -22.565.
        host.call(ENGINE, "startDeviceTracking", DeviceTrackingTest.start(
                "{\"language\":\"de\",\"route\":{\"points\":[[-22.56,17.06],[-22.56,17.07],[-22.565,17.07]]}}"));
        // The far cue covers 400 to 1000 metres and uses the 500-metre band's words; the near cue
        // covers 100 to 300 metres and carries fixed text.
        script("{\"revision\":\"1\",\"arrival\":\"Sie haben Ihr Ziel erreicht\",\"distances\":[[500,\"fünfhundert Metern\"],"
                + "[null,\"einem Kilometer\"]],\"cues\":[{\"id\":\"far\",\"maneuver\":1,\"text\":\"In {distance} rechts abbiegen\","
                + "\"leadSeconds\":30,\"minMeters\":400,\"maxMeters\":1000,\"notBelowMeters\":150},{\"id\":\"near\",\"maneuver\":1,"
                + "\"text\":\"In dreihundert Metern rechts abbiegen\",\"leadSeconds\":15,\"minMeters\":100,\"maxMeters\":300,"
                + "\"notBelowMeters\":20}]}");
        // East towards the right turn at 17.07, then south to the end.
        for (double[] at : new double[][] {{-22.56, 17.062}, {-22.56, 17.0665}, {-22.56, 17.067}, {-22.56, 17.0685},
                {-22.5645, 17.07}, {-22.5647, 17.07}}) {
            // Each fix has accuracy 5, age 0 and speed 13, moving east and then south past the
            // turn.
            host.fix("gps", at[0], at[1], 5f, 0, 13f);
            heard();
        }
        // The far cue comes from the neural voice, while the near cue and the arrival come from
        // clips, and none is repeated over the six fixes.
        assertEquals(Arrays.asList("neural: In fünfhundert Metern rechts abbiegen", "clips: In dreihundert Metern (900 ms)",
                "clips: rechts abbiegen (700 ms)", "clips: Sie haben Ihr Ziel erreicht (1200 ms)"), heard());
    }
}
