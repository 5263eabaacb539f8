/*
 * Maps an int key to a string by handing it straight to the inherited static getString; all
 * sixteen methods share that one body, so they differ only in the name a caller uses.
 */
package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class ErrorStrings extends NativeStrings { 

	/**
	 * No bounds check happens here, so a bad key fails or succeeds exactly as getString decides.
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
	 * The remaining names repeat the same delegation, and the digit in lookupString2 or
	 * lookupString7 never touches the key: lookupString7(5) still asks getString for 5.
	 */
	public static String lookup(int key) {

		return getString(key);
	} // lookup

	public static String lookupString2(int key) {

		return getString(key);
	} // lookupString2

	public static String lookupString7(int key) {

		return getString(key);
	} // lookupString7

	public static String string(int key) {

		return getString(key);
	} // string

	public static String value(int key) {

		return getString(key);
	} // value

} // class ErrorStrings
