/*
 * Hands an integer index to NativeStrings' lookup, returning its string.
 */
package unnamed;

public class TextTable extends NativeStrings {
	public static String decode(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
