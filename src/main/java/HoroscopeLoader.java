/*
 * Reads a text resource bundled on the classpath into a TextDataSource, then looks up a fixed list
 * of keys and copies each result into a static field of HoroscopeData. The keys cover six general
 * entries, three numbered entries, and twelve monthly entries each for money, love and health.
 * loadHoroscopes is the only entry point, and the HoroscopeData statics are the state it shares
 * with the rest of the program. Each instance can load once, because the method drops its data
 * source when it finishes.
 */
import java.io.InputStreamReader;

public final class HoroscopeLoader {

	/**
	 * A public, mutable static that nothing in this class reads or writes.
	 */
	public static int version = 7;

	private String aboutKey = "about";
	private String disclaimerKey = "disclaimer";
	/**
	 * Each key is passed to lookup exactly as written, so the resource must contain these strings
	 * character for character, including the September and October spellings used here.
	 */
	private String moneyJanuaryKey = "moneyPiscesJanuary";
	private String moneyFebruaryKey = "moneyPiscesFebruary";
	private String moneyMarchKey = "moneyPiscesMarch";
	private String moneyAprilKey = "moneyPiscesApril";
	private String moneyMayKey = "moneyPiscesMay";
	private String moneyJuneKey = "moneyPiscesJune";
	private String moneyJulyKey = "moneyPiscesJuly";
	private String moneyAugustKey = "moneyPiscesAugust";
	private String moneySeptemberKey = "moneyPiscesSeptmber";
	private String moneyOctoberKey = "moneyPiscesOctomber";
	private String moneyNovemberKey = "moneyPiscesNovember";
	private String moneyDecemberKey = "moneyPiscesDecember";
	private String loveJanuaryKey = "lovePiscesJanuary";
	private String loveFebruaryKey = "lovePiscesFebruary";
	private String loveMarchKey = "lovePiscesMarch";
	private String loveAprilKey = "lovePiscesApril";
	private String loveMayKey = "lovePiscesMay";
	private String loveJuneKey = "lovePiscesJune";
	private String loveJulyKey = "lovePiscesJuly";
	private String loveAugustKey = "lovePiscesAugust";
	private String loveSeptemberKey = "lovePiscesSeptmber";
	private String loveOctoberKey = "lovePiscesOctomber";
	private String loveNovemberKey = "lovePiscesNovember";
	private String loveDecemberKey = "lovePiscesDecember";
	private String healthJanuaryKey = "healthPiscesJanuary";
	private String healthFebruaryKey = "healthPiscesFebruary";
	private String healthMarchKey = "healthPiscesMarch";
	private String healthAprilKey = "healthPiscesApril";
	private String healthMayKey = "healthPiscesMay";
	private String healthJuneKey = "healthPiscesJune";
	private String healthJulyKey = "healthPiscesJuly";
	private String healthAugustKey = "healthPiscesAugust";
	private String healthSeptemberKey = "healthPiscesSeptmber";
	private String healthOctoberKey = "healthPiscesOctomber";
	private String healthNovemberKey = "healthPiscesNovember";
	private String healthDecemberKey = "healthPiscesDecember";
	private String signKey = "Pisces_sign";
	private String elementKey = "Pisces_element";
	private String natureKey = "Pisces_nature";
	private String compatibilityKey = "Pisces_compatibility";
	private String piscesOneKey = "Pisces_1";
	private String piscesTwoKey = "Pisces_2";
	private String piscesThreeKey = "Pisces_3";

	/**
	 * Created together with the loader and used by a single call of loadHoroscopes, which fills
	 * its text field and later sets this reference to null.
	 */
	private TextDataSource textDataSource = new TextDataSource();

	public void loadHoroscopes(){
		try {
			// read the whole bundled text resource into the data source
			// The leading slash resolves the path from the classpath root, not from
			// TextDataSource's package. A missing resource gives a null stream, and the
			// InputStreamReader constructor then throws a NullPointerException. Bytes are decoded
			// with the platform default charset.
			InputStreamReader reader = new InputStreamReader(textDataSource.getClass().getResourceAsStream("/textData.txt"));
			// The initial capacity is only a starting size, and the buffer grows as chunks are
			// appended, so resources longer than 1024 chars still load whole.
			StringBuffer buffer = new StringBuffer(1024);
			char[] chunk = new char[1024];
			int read;
			try {
				// read may fill only part of the chunk, so only the returned count is appended,
				// and -1 marks the end of the stream. For example, a 2500-char resource arrives in
				// reads of at most 1024, such as 1024, 1024 and 452, before -1.
				while ((read = reader.read(chunk, 0, chunk.length)) != -1) {
					buffer.append(chunk, 0, read);
				}
			} finally {
				// closes the resource stream too, also when a read fails
				reader.close();
			}
			// The full text is stored on the data source before any lookup runs, so each lookup
			// below runs after the entire resource has been read.
			textDataSource.text = buffer.toString();

			// Each result goes straight into a static that the whole program shares, with no
			// check, so whatever lookup returns for a key is stored as it is.
			String s = textDataSource.lookup(aboutKey);
			HoroscopeData.about = s;

			s = textDataSource.lookup(disclaimerKey);
			HoroscopeData.disclaimer = s;

			s = textDataSource.lookup(signKey);
			HoroscopeData.sign = s;

			s = textDataSource.lookup(elementKey);
			HoroscopeData.element = s;

			s = textDataSource.lookup(natureKey);
			HoroscopeData.nature = s;

			s = textDataSource.lookup(compatibilityKey);
			HoroscopeData.compatibility = s;

			// The three numbered keys follow the same pattern: one lookup and one static per key.
			s = textDataSource.lookup(piscesOneKey);
			HoroscopeData.piscesOne = s;

			s = textDataSource.lookup(piscesTwoKey);
			HoroscopeData.piscesTwo = s;

			s = textDataSource.lookup(piscesThreeKey);
			HoroscopeData.piscesThree = s;

			// The money entries, one per calendar month from January to December, each assigned to
			// the matching month field.
			s = textDataSource.lookup(moneyJanuaryKey);
			HoroscopeData.moneyJanuary = s;

			s = textDataSource.lookup(moneyFebruaryKey);
			HoroscopeData.moneyFebruary = s;

			s = textDataSource.lookup(moneyMarchKey);
			HoroscopeData.moneyMarch = s;

			s = textDataSource.lookup(moneyAprilKey);
			HoroscopeData.moneyApril = s;

			s = textDataSource.lookup(moneyMayKey);
			HoroscopeData.moneyMay = s;

			s = textDataSource.lookup(moneyJuneKey);
			HoroscopeData.moneyJune = s;

			s = textDataSource.lookup(moneyJulyKey);
			HoroscopeData.moneyJuly = s;

			s = textDataSource.lookup(moneyAugustKey);
			HoroscopeData.moneyAugust = s;

			s = textDataSource.lookup(moneySeptemberKey);
			HoroscopeData.moneySeptember = s;

			s = textDataSource.lookup(moneyOctoberKey);
			HoroscopeData.moneyOctober = s;

			s = textDataSource.lookup(moneyNovemberKey);
			HoroscopeData.moneyNovember = s;

			s = textDataSource.lookup(moneyDecemberKey);
			HoroscopeData.moneyDecember = s;

			// The love entries, assigned in the same month order as the money block above.
			s = textDataSource.lookup(loveJanuaryKey);
			HoroscopeData.loveJanuary = s;

			s = textDataSource.lookup(loveFebruaryKey);
			HoroscopeData.loveFebruary = s;

			s = textDataSource.lookup(loveMarchKey);
			HoroscopeData.loveMarch = s;

			s = textDataSource.lookup(loveAprilKey);
			HoroscopeData.loveApril = s;

			s = textDataSource.lookup(loveMayKey);
			HoroscopeData.loveMay = s;

			s = textDataSource.lookup(loveJuneKey);
			HoroscopeData.loveJune = s;

			s = textDataSource.lookup(loveJulyKey);
			HoroscopeData.loveJuly = s;

			s = textDataSource.lookup(loveAugustKey);
			HoroscopeData.loveAugust = s;

			s = textDataSource.lookup(loveSeptemberKey);
			HoroscopeData.loveSeptember = s;

			s = textDataSource.lookup(loveOctoberKey);
			HoroscopeData.loveOctober = s;

			s = textDataSource.lookup(loveNovemberKey);
			HoroscopeData.loveNovember = s;

			s = textDataSource.lookup(loveDecemberKey);
			HoroscopeData.loveDecember = s;

			// The health entries, assigned in the same month order. This is the last group of the
			// 45 lookups.
			s = textDataSource.lookup(healthJanuaryKey);
			HoroscopeData.healthJanuary = s;

			s = textDataSource.lookup(healthFebruaryKey);
			HoroscopeData.healthFebruary = s;

			s = textDataSource.lookup(healthMarchKey);
			HoroscopeData.healthMarch = s;

			s = textDataSource.lookup(healthAprilKey);
			HoroscopeData.healthApril = s;

			s = textDataSource.lookup(healthMayKey);
			HoroscopeData.healthMay = s;

			s = textDataSource.lookup(healthJuneKey);
			HoroscopeData.healthJune = s;

			s = textDataSource.lookup(healthJulyKey);
			HoroscopeData.healthJuly = s;

			s = textDataSource.lookup(healthAugustKey);
			HoroscopeData.healthAugust = s;

			s = textDataSource.lookup(healthSeptemberKey);
			HoroscopeData.healthSeptember = s;

			s = textDataSource.lookup(healthOctoberKey);
			HoroscopeData.healthOctober = s;

			s = textDataSource.lookup(healthNovemberKey);
			HoroscopeData.healthNovember = s;

			s = textDataSource.lookup(healthDecemberKey);
			HoroscopeData.healthDecember = s;

			// Clearing the field makes this method single-use per instance. A second call fails at
			// textDataSource.getClass() with a NullPointerException, which the catch rethrows.
			textDataSource = null;
			// This only asks the JVM to collect garbage, and the runtime is free to ignore the
			// request.
			System.gc();
		} catch (Throwable thrown) {
			// Every failure is rethrown unchanged, checked ones included. HoroscopeData fields assigned
			// before the failure keep their new values, and later ones keep whatever they held.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure, the cast to T is unchecked and compiles to no real check, so the
		// original throwable is thrown with its own type and stack trace. The RuntimeException
		// return type never produces a value. It lets callers write "throw sneakyThrow(x)" so the
		// compiler treats the call site as ending the method.
		throw (T) thrown;
	}
}
