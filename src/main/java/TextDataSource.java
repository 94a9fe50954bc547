public final class TextDataSource {

	// the whole text, one "key=value" entry a line; HoroscopeLoader sets it
	public String text;

	// returns the value of the line whose key is exactly key, or null
	public String lookup(String key) {
		String entry = key + "=";
		int at = text.indexOf(entry);
		// a match counts only at the start of a line, not inside a value
		while (at > 0 && text.charAt(at - 1) != '\n') {
			at = text.indexOf(entry, at + 1);
		}
		if (at < 0) {
			return null;
		}
		int start = at + entry.length();
		int end = text.indexOf('\n', start);
		// the last line may have no newline
		if (end < 0) {
			end = text.length();
		}
		return text.substring(start, end);
	}
}
