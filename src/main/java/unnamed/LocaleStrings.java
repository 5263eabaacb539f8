package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class LocaleStrings extends NativeStrings {

	/**
	 * Every accessor here passes the key unchanged to the inherited getString, so lookupTitle(5)
	 * and lookupError(5) return the same string; the method name chooses no separate table.
	 */
	public static String lookupString(int key) {

		// Range and null handling belong to getString alone.
		return getString(key);
	} // lookupString

	public static String lookupTitle(int key) {

		return getString(key); 
	} // lookupTitle

	public static String lookupLabel(int key) {

		return getString(key);
	} // lookupLabel

	public static String lookupError(int key) {

		return getString(key);
	} // lookupError

	public static String lookupMessage(int key) {

		return getString(key);
	} // lookupMessage

	public static String lookupNotice(int key) {

		return getString(key);
	} // lookupNotice

	public static String lookupHint(int key) {

		return getString(key);
	} // lookupHint

	public static String lookupSummary(int key) {

		return getString(key);
	} // lookupSummary

	public static String lookupOption(int key) {

		return getString(key);
	} // lookupOption

	public static String lookupPrompt(int key) {

		return getString(key);
	} // lookupPrompt

	public static String lookupDescription(int key) {

		return getString(key);
	} // lookupDescription

} // class LocaleStrings
