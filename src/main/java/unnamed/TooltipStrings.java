/*
 * Returns strings for int keys by passing each key as given to the inherited static getString; its
 * thirteen methods all share that single body and no fields.
 */
package unnamed;

/**
 * Static accessors that resolve indexed strings through {@link NativeStrings}.
 */


public class TooltipStrings extends NativeStrings {

	/**
	 * An exception thrown by getString reaches the caller directly, since no method here catches
	 * it.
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
	 * lookupString2 and read are further aliases; the 2 in lookupString2 belongs only to the name,
	 * so lookupString2(4) fetches key 4.
	 */
	public static String lookupString2(int key) {

		return getString(key);
	} // lookupString2

	public static String read(int key) {

		return getString(key);
	} // read

} // class TooltipStrings
