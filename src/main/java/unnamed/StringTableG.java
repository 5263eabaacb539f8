/*
 * Forwards an integer index to NativeStrings' lookup and returns its string.
 */
package unnamed;

public class StringTableG extends NativeStrings {
	public static String lookupString1(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
