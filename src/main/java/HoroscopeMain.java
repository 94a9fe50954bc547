import java.lang.reflect.Field;

public final class HoroscopeMain {

	// loads the texts and prints every HoroscopeData field as "name: text"
	public static void main(String[] args) throws Exception {
		new HoroscopeLoader().loadHoroscopes();
		Field[] fields = HoroscopeData.class.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			System.out.println(fields[i].getName() + ": " + fields[i].get(null));
		}
	}
}
