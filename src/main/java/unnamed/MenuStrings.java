/*
 * Resolves strings by int key through the inherited static getString; each of its fourteen methods
 * forwards the key untouched and returns what comes back, with no shared fields and no required
 * call order.
 */
package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class MenuStrings extends NativeStrings { 

	/**
	 * Nothing is cached, so repeated calls with one key go to getString each time.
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
	 * The numeric suffixes in lookupString1 to lookupString3 are not added to the key:
	 * lookupString3(10) calls getString(10).
	 */
	public static String lookupString1(int key) {

		return getString(key);
	} // lookupString1

	public static String lookupString2(int key) {

		return getString(key);
	} // lookupString2

	public static String lookupString3(int key) {

		return getString(key);
	} // lookupString3

} // class MenuStrings
