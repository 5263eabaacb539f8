/*
 * Passes an integer index to NativeStrings' lookup and returns the string.
 */
package unnamed;

public class StringTableI extends NativeStrings {
	public static String lookupString4(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
