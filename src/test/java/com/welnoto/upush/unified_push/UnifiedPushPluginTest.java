/*
 * Each test drives a UnifiedPushExample and compares the lines it printed with the replies and
 * token events expected. The stubs derive tokens from the package and ids, so a test can check a
 * token's form and compare two tokens without any vendor service. JUnit builds a new test object
 * per method, so engine starts empty in each test. Calls within one test share the application,
 * though, so meta-data written by an earlier call stays for later ones.
 */
package com.welnoto.upush.unified_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnoto.upush.unified_push.constants.Channel;
import com.welnoto.upush.unified_push.push.PluginContext;

import io.flutter.plugin.common.EventChannel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * Drives UnifiedPushPlugin through the example, as the engine joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedPushPluginTest {
    /**
     * For each brand, the check that must answer true there; every other check must answer false
     * on that brand.
     */
    private static final Map<String, String> CHECK_BY_BRAND = Map.of("huawei", "isHarmonyOS", "honor", "isMagicOS",
            "xiaomi", "isMiUi", "vivo", "isVivo", "oppo", "isOppo");

    private final UnifiedPushExample engine = new UnifiedPushExample();

    /** What Dart receives on the token channel after turnOnPush's reply on the given device and app. */
    private static List<String> turnOnPush(String brand, Map<String, String> appMetaData) {
        List<String> lines = new UnifiedPushExample().runCalls(brand, appMetaData, "turnOnPush");
        // Dart's call completes first, whatever the token stream then carries
        assertEquals("turnOnPush -> null", lines.get(0));
        return lines.subList(1, lines.size());
    }

    private static String token(String brand, Map<String, String> appMetaData) {
        List<String> lines = turnOnPush(brand, appMetaData);
        assertEquals(1, lines.size());
        // Exactly one event, holding a UUID string: 32 hex digits and 4 hyphens, 36 characters in
        // all.
        assertTrue(lines.get(0), lines.get(0).matches("token -> [0-9a-f-]{36}"));
        // Returns the whole line, prefix included, so that two tokens can be compared as lines.
        return lines.get(0);
    }

    @Test
    public void attachRegistersTheChannelsAndDetachRemovesTheirHandlers() {
        engine.start("google", Map.of());
        assertSame(engine.plugin, engine.handlers.get(Channel.PUSH_METHOD_CHANNEL.getId()));
        assertSame(engine.plugin, engine.handlers.get(Channel.VENDOR_METHOD_CHANNEL.getId()));
        assertTrue(engine.tokenStream() instanceof EventChannel.StreamHandler);
        engine.stop();
        // Detach sets each of the three names to null instead of removing it, so the map keeps all
        // three keys.
        assertEquals(3, engine.handlers.size());
        engine.handlers.values().forEach(handler -> assertNull(handler));
    }

    @Test
    public void eachDeviceCheckAnswersForTheBrandOnEitherMethodChannel() {
        engine.start("google", Map.of());
        CHECK_BY_BRAND.forEach((brand, check) -> {
            // The brand changes after attach, so each check must read Build.BRAND at call time.
            ShadowBuild.setBrand(brand);
            for (String method : CHECK_BY_BRAND.values()) {
                // Cleared for each method, so each assertion sees only that method's two replies.
                engine.lines.clear();
                engine.call(Channel.VENDOR_METHOD_CHANNEL, method);
                engine.call(Channel.PUSH_METHOD_CHANNEL, method);
                // On xiaomi, isMiUi gives "isMiUi -> true" and isVivo gives "isVivo -> false".
                String reply = method + " -> " + method.equals(check);
                assertEquals(brand, List.of(reply, reply), engine.lines);
            }
        });
    }

    @Test
    public void anUnknownMethodAnswersNotImplemented() {
        engine.start("google", Map.of());
        engine.call(Channel.PUSH_METHOD_CHANNEL, "foo");
        assertEquals(List.of("foo -> notImplemented"), engine.lines);
    }

    @Test
    public void theTokenStreamCarriesTokensAndErrorsOnlyWhileListened() {
        engine.start("google", Map.of());
        engine.tokenStream().onCancel(null);
        engine.tokenStream().onListen(null, engine.sink);
        PluginContext.INSTANCE.broadcastToken("t1");
        PluginContext.INSTANCE.broadcastTokenError("Token error: [3]x");
        // Idled so that anything the broadcasts posted reaches the sink before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        engine.tokenStream().onCancel(null);
        PluginContext.INSTANCE.broadcastToken("t2");
        shadowOf(Looper.getMainLooper()).idle();
        // The error arrives with code -1 and the broadcast message unchanged.
        assertEquals(List.of("token -> t1", "token error -> -1 Token error: [3]x"), engine.lines);
    }

    @Test
    public void huaweiDeliversItsToken() {
        // The stub accepts the id only in the form appid= followed by digits.
        token("huawei", Map.of("com.huawei.hms.client.appid", "appid=10663"));
    }

    @Test
    public void honorDeliversItsToken() {
        token("honor", Map.of("com.hihonor.push.app_id", "104436"));
    }

    @Test
    public void xiaomiDeliversItsTokenWithTheQuotesStripped() {
        // The stubs hash the id and key exactly as given, so equal lines prove that the quotes
        // were stripped and 2882 and 5551 were registered both times.
        assertEquals(token("xiaomi", Map.of("com.welnoto.upush.mi.app_id", "\"2882\"", "com.welnoto.upush.mi.app_key", "\"5551\"")),
                token("xiaomi", Map.of("com.welnoto.upush.mi.app_id", "2882", "com.welnoto.upush.mi.app_key", "5551")));
    }

    @Test
    public void vivoDeliversItsRegistrationId() {
        token("vivo", Map.of("com.vivo.push.app_id", "105", "com.vivo.push.api_key", "key"));
    }

    @Test
    public void oppoDeliversItsToken() {
        token("oppo", Map.of("com.welnoto.upush.oppo.app_key", "key", "com.welnoto.upush.oppo.app_secret", "secret"));
    }

    @Test
    public void missingIdsReachDartAsErrorsAndOtherDevicesRegisterNothing() {
        // Matches a bracketed non-zero integer: [1], [-3] and [102] match, while [0] and [01] do
        // not.
        String nonZero = "\\[-?[1-9]\\d*]";
        assertError("Token error: .+", turnOnPush("huawei", Map.of()));
        assertError("Token error: " + nonZero + ".+", turnOnPush("honor", Map.of()));
        // The key is missing; this line expects "Token Error" with a capital E and nothing after
        // the code.
        assertError("Token Error: " + nonZero, turnOnPush("xiaomi", Map.of("com.welnoto.upush.mi.app_id", "2882")));
        assertError("Token error: " + nonZero, turnOnPush("vivo", Map.of("com.vivo.push.app_id", "105")));
        assertError("Token error: " + nonZero, turnOnPush("oppo", Map.of("com.welnoto.upush.oppo.app_key", "key")));
        // Runs last: had the oppo secret already been set, the oppo line above would have found
        // both key and secret. A google device gets no token event at all.
        assertEquals(List.of(), turnOnPush("google", Map.of("com.welnoto.upush.oppo.app_secret", "secret")));
    }

    private static void assertError(String message, List<String> lines) {
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("token error -> -1 " + message));
    }
}
