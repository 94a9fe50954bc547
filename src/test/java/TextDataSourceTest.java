/*
 * Tests lookup against prefix keys, a key inside a value, and an unterminated last line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextDataSourceTest {

	@Test
	public void lookupMatchesOnlyAWholeKeyAtALineStart() {
		TextDataSource source = new TextDataSource();
		source.text = "Pisces_10=ten\nnote=see Pisces_1=inside\nPisces_1=one\nlast=end";
		assertEquals("ten", source.lookup("Pisces_10"));
		// The first "Pisces_1=" follows a space inside the note line, so lookup skips it.
		assertEquals("one", source.lookup("Pisces_1"));
		// the last line has no newline
		assertEquals("end", source.lookup("last"));
		// Nowhere does "Pisces_=" occur.
		assertNull(source.lookup("Pisces_"));
		assertNull(source.lookup("missing"));
	}
}
