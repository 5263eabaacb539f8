/*
 * Looks up a string for an int key by calling the inherited static getString from every one of its
 * thirteen methods, which share no state and differ only in name.
 */
package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class TextStrings extends NativeStrings { 

	/**
	 * The key is forwarded untouched, so any range rule is applied inside getString.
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
	 * fetch and text add nothing to the lookup methods, so text(2) and lookupLabel(2) make the
	 * same getString(2) call.
	 */
	public static String fetch(int key) {

		return getString(key);
	} // fetch

	public static String text(int key) {

		return getString(key);
	} // text

} // class TextStrings
