package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import adsession.ContextHolder;
import adsession.SessionManager;
import kotlin.Lazy;
import lazyimpl.LockedLazyValue;
import lazyimpl.PublishedLazyValue;
import lazyimpl.UnlockedLazyValue;
import observe.SettingsObserver;
import screen.ScreenInfo;
import textencoding.EncodingState;
import typesystem.VarianceKind;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscHelpersTest {
    private final MiscHelpers helpers = new MiscHelpers();

    @Test
    public void hostsBecomeCanonicalOrNull() {
        assertEquals("2001:db8::2:1", MiscHelpers.toCanonicalHost("2001:DB8:0:0:0:0:2:1"));
        assertEquals("::1", MiscHelpers.toCanonicalHost("[::1]"));
        assertEquals("1::", MiscHelpers.toCanonicalHost("1:0:0:0:0:0:0:0"));
        assertEquals("1.2.3.4", MiscHelpers.toCanonicalHost("::ffff:1.2.3.4"));
        assertEquals("xn--bcher-kva.example", MiscHelpers.toCanonicalHost("B\u00fccher.Example"));
        assertNull(MiscHelpers.toCanonicalHost("a b.example"));
        assertNull(MiscHelpers.toCanonicalHost("a".repeat(64) + ".example"));
        assertNull(MiscHelpers.toCanonicalHost("1::2::3"));
        assertNull(MiscHelpers.toCanonicalHost("1:2:3:4:5:6:7:8:9"));
        assertNull(MiscHelpers.toCanonicalHost("12345::"));
        assertNull(MiscHelpers.toCanonicalHost("::ffff:1.2.03.4"));
    }

    @Test
    public void ipv6TextDecodesToSixteenBytes() {
        byte[] expected = new byte[16];
        expected[1] = 1;
        expected[15] = 2;
        assertArrayEquals(expected, MiscHelpers.decodeIpv6Address(1, 5, "[1::2]").getAddress());
        assertNull(MiscHelpers.decodeIpv6Address(0, 7, "1:2:3:4"));
    }

    @Test
    public void collectionToArrayTakesWhatTheIteratorGives() {
        assertSame(MiscHelpers.emptyArray, MiscHelpers.collectionToArray(List.of()));
        assertArrayEquals(new Object[]{1, 2, 3, 4, 5}, MiscHelpers.collectionToArray(sized(2, 1, 2, 3, 4, 5)));
        assertArrayEquals(new Object[]{1, 2}, MiscHelpers.collectionToArray(sized(10, 1, 2)));

        String[] room = {"x", "x", "x", "x"};
        assertSame(room, MiscHelpers.collectionToArray(List.of("a", "b"), room));
        assertArrayEquals(new String[]{"a", "b", null, "x"}, room);
        Object[] grown = MiscHelpers.collectionToArray(sized(1, "a", "b", "c"), new String[0]);
        assertArrayEquals(new String[]{"a", "b", "c"}, grown);
        assertSame(String[].class, grown.getClass());
    }

    /** A collection that reports size while its iterator gives elements, as one that changes while copied. */
    @SafeVarargs
    private static <T> Collection<T> sized(int size, T... elements) {
        return new AbstractCollection<T>() {
            @Override
            public Iterator<T> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void lazyOfMakesTheValueOnceInEachMode() {
        Class<?>[] kinds = {LockedLazyValue.class, PublishedLazyValue.class, UnlockedLazyValue.class};
        for (int mode = 1; mode <= 3; mode++) {
            AtomicInteger runs = new AtomicInteger();
            Lazy<Integer> value = MiscHelpers.lazyOf(mode, runs::incrementAndGet);
            assertSame(kinds[mode - 1], value.getClass());
            assertEquals(0, runs.get());
            assertEquals(Integer.valueOf(1), value.getValue());
            assertEquals(Integer.valueOf(1), value.getValue());
        }
        assertThrows(NullPointerException.class, () -> MiscHelpers.lazyOf(0, () -> 1));
    }

    @Test
    public void onlyGetAndHeadHaveNoBody() {
        assertTrue(MiscHelpers.permitsRequestBody("POST"));
        assertFalse(MiscHelpers.permitsRequestBody("GET"));
        assertFalse(MiscHelpers.permitsRequestBody("HEAD"));
    }

    @Test
    public void encodeChunkPacksSixBitValues() {
        assertEquals("\u0004\u0020\u00c4", MiscHelpers.encodeChunk(new StringBuilder("\u0001\u0002\u0003\u0004")));
        assertEquals("\u0015\u00f0", MiscHelpers.encodeChunk(new StringBuilder("\u0005\u001f")));
        assertThrows(IllegalStateException.class, () -> MiscHelpers.encodeChunk(new StringBuilder()));
    }

    @Test
    public void edifactEncodesUntilTheLookAheadLeaves() {
        EncodingState digits = new EncodingState("ABCD1234567890");
        helpers.encode(digits);
        assertEquals("\u0004\u0020\u00c4\u007c", digits.codewords.toString());
        assertEquals(4, digits.position);
        assertEquals(0, digits.newEncoding);

        // A single value left at the end goes back to be encoded in ASCII.
        EncodingState tail = new EncodingState("ABCDE");
        helpers.encode(tail);
        assertEquals("\u0004\u0020\u00c4", tail.codewords.toString());
        assertEquals(4, tail.position);
        assertNull(tail.symbolInfo);

        assertThrows(IllegalArgumentException.class, () -> helpers.encode(new EncodingState("abcd")));
    }

    @Test
    public void compactSharesSmallListsAndTrimsLargeOnes() {
        assertTrue(MiscHelpers.compact(new ArrayList<>()).isEmpty());
        assertEquals(List.of("a"), MiscHelpers.compact(new ArrayList<>(List.of("a"))));
        ArrayList<String> two = new ArrayList<>(List.of("a", "b"));
        assertSame(two, MiscHelpers.compact(two));
    }

    @Test
    public void varianceCodesFollowTheEnumOrder() {
        assertEquals(3, MiscHelpers.varianceCode(VarianceKind.INVARIANT));
        assertEquals(1, MiscHelpers.varianceCode(VarianceKind.IN));
        assertEquals(2, MiscHelpers.varianceCode(VarianceKind.OUT));
    }

    @Test
    public void frameAndVisibilityAreSetOnARealView() {
        View view = new View(RuntimeEnvironment.getApplication());
        helpers.setViewFrame(view, 1, 2, 11, 22);
        assertEquals(1, view.getLeft());
        assertEquals(2, view.getTop());
        assertEquals(10, view.getWidth());
        assertEquals(20, view.getHeight());

        view.setEnabled(false);
        helpers.setTransitionVisibility(View.INVISIBLE, view);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(view.isEnabled());
    }

    @Test
    public void postToMainThreadRunsOnTheMainLooper() throws InterruptedException {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        Thread poster = new Thread(() -> MiscHelpers.postToMainThread(() -> ranOn.set(Looper.myLooper())));
        poster.start();
        poster.join();
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void activateRunsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        MiscHelpers.activate(app);
        SettingsObserver observer = SessionManager.getInstance().settingsObserver;
        assertNotNull(observer);
        assertSame(app, ContextHolder.instance.applicationContext);
        assertNotNull(ScreenInfo.windowManager);
        assertEquals(app.getResources().getDisplayMetrics().density, ScreenInfo.density, 0f);

        MiscHelpers.activate(app);
        assertSame(observer, SessionManager.getInstance().settingsObserver);
    }
}
