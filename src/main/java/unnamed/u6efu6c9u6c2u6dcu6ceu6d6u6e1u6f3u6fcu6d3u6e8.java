/*
 * Passes an integer index to NativeStrings' lookup and returns the string.
 */
package unnamed;

public class u6efu6c9u6c2u6dcu6ceu6d6u6e1u6f3u6fcu6d3u6e8 extends NativeStrings {
	public static String ۿۀۅ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
