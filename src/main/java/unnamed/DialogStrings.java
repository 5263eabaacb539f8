/*
 * Gives fourteen static entry points that each pass an int key unchanged to the inherited
 * getString and return its result, with no checks, caching or state of their own.
 */
package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class DialogStrings extends NativeStrings { 

	/**
	 * Any key, zero and negative values included, reaches getString as given, so getString alone
	 * decides how an out-of-range key is handled.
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
	 * fetch differs from the lookup methods only in name: fetch(3) and lookupTitle(3) both make
	 * the same getString(3) call.
	 */
	public static String fetch(int key) {

		return getString(key);
	} // fetch

	public static String lookupString4(int key) {

		return getString(key);
	} // lookupString4

	public static String resolve(int key) {

		return getString(key);
	} // resolve

} // class DialogStrings
