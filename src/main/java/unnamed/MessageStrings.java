/*
 * Turns an int key into a string with a direct call to the inherited static getString from each of
 * its fourteen methods, keeping no state between calls.
 */
package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class MessageStrings extends NativeStrings {

	/**
	 * The key is neither validated nor adjusted, so zero, negative or large keys reach getString
	 * exactly as passed.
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
	 * decode, fetch and lookup behave the same as the lookup methods above: decode(7) and
	 * lookupMessage(7) both return getString(7).
	 */
	public static String decode(int key) {

		return getString(key);
	} // decode

	public static String fetch(int key) {

		return getString(key);
	} // fetch

	public static String lookup(int key) {

		return getString(key);
	} // lookup

} // class MessageStrings
