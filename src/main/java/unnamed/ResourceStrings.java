/*
 * Offers fourteen static wrappers over the inherited getString, each returning its result for the
 * int key unchanged; the class holds no fields, so calls may come in any order.
 */
package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class ResourceStrings extends NativeStrings {

	/**
	 * Whatever getString returns or throws passes straight through to the caller, because nothing
	 * here catches or replaces it.
	 */
	public static String lookupString(int key) {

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

	/**
	 * get, lookupString10 and lookupString2 use the key as given, so lookupString10(1) asks
	 * getString for 1, not for 10 or 11.
	 */
	public static String get(int key) {

		return getString(key);
	} // get

	public static String lookupString10(int key) {

		return getString(key);
	} // lookupString10

	public static String lookupString2(int key) {

		return getString(key);
	} // lookupString2

} // class ResourceStrings
