/*
 * Hands an integer index to NativeStrings' lookup, returning its string.
 */
package unnamed;

public class StringDepot extends NativeStrings {
	public static String decode(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
