/*
 * Checks that one loadHoroscopes call fills every static HoroscopeData field, spot-checks several
 * texts, then expects a second call on the same loader to throw NullPointerException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import org.junit.Test;

public class HoroscopeLoaderTest {

	@Test
	public void loadsEveryTextOnceFromTheShippedData() throws Exception {
		HoroscopeLoader loader = new HoroscopeLoader();
		loader.loadHoroscopes();
		Field[] fields = HoroscopeData.class.getDeclaredFields();
		// Reading with get(null) requires each declared field to be static, and the field name as
		// message pinpoints any left null.
		for (int i = 0; i < fields.length; i++) {
			assertNotNull(fields[i].getName(), fields[i].get(null));
		}
		assertEquals("Monthly money, love and health readings for Pisces.", HoroscopeData.about);
		assertEquals("Music and water restore your calm.", HoroscopeData.piscesThree);
		assertEquals("Extra work brings an extra reward.", HoroscopeData.moneySeptember);
		assertEquals("Stretch every morning.", HoroscopeData.healthOctober);
		assertEquals("Slow down and breathe.", HoroscopeData.healthDecember);

		// the loader clears its data source, so a second call fails
		try {
			loader.loadHoroscopes();
			fail("second call should throw");
		} catch (NullPointerException expected) {
		}
	}
}
