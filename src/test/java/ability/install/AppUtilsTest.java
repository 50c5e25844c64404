/*
 * Checks AppUtils helpers: splitting a URI query into pairs, converting between hex strings and
 * bytes, and naming the shell for an ability by its type.
 */
package ability.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void parsesQueryPairsOnTheirFirstEquals() {
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("a", "1");
        expected.put("b", "");
        expected.put("c", "x y=z");
        // Traced: "a=1" gives a→1, the empty pair between "&&" is skipped, "b" with no '=' maps to
        // "", "=v" has an empty key and is dropped, and "c=x%20y=z" splits at its first '=' and
        // decodes to "x y=z".
        assertEquals(expected, AppUtils.parseQueryParams(Uri.parse("hwtips://x?a=1&&b&=v&c=x%20y=z")));
    }

    @Test
    public void hexDecodingStopsAtABadDigit() {
        // The odd trailing "1" is ignored. "01zz" still yields two bytes, the second left at 0
        // after the bad digit, and bytesToHex writes two lowercase digits per byte.
        assertArrayEquals(new byte[] {0x7f, 0x0a}, AppUtils.hexStringToBytes("7f0a1"));
        assertArrayEquals(new byte[] {0x01, 0x00}, AppUtils.hexStringToBytes("01zz"));
        assertEquals("0aff", AppUtils.bytesToHex(new byte[] {0x0a, (byte) 0xff}));
    }

    @Test
    public void shellNamesFollowTheAbilityType() {
        AbilityInfo ability = new AbilityInfo();
        ability.fullName = "x.Foo";
        ability.className = "Foo";
        ability.type = AbilityType.SERVICE;
        ShellInfo shellInfo = AppUtils.toShellInfo(ability);
        // A SERVICE ability gets fullName plus "ShellService" and keeps className as its display
        // name. UNKNOWN gives an empty class name, and a null fullName gives no shell info at all.
        assertEquals("x.FooShellService", shellInfo.className);
        assertEquals("Foo", shellInfo.displayName);
        ability.type = AbilityType.UNKNOWN;
        assertEquals("", AppUtils.getShellClassName(ability));
        ability.fullName = null;
        assertNull(AppUtils.toShellInfo(ability));
    }
}
