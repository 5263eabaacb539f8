/*
 * Passes an integer index to NativeStrings' lookup and returns the string.
 */
package unnamed;

public class StringArchive extends NativeStrings {
	public static String decode(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
