/*
 * Forwards an integer index to NativeStrings' lookup and returns its string.
 */
package unnamed;

public class CipherStrings extends NativeStrings {
	public static String decode(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
