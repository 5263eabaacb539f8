/*
 * Forwards an integer index to NativeStrings' lookup and returns its string.
 */
package unnamed;

public class _u6d8u6f7u6c4u6f3_u6e3u6e6u6d3u6f1u6d2_u6f2u6f9u6cb extends NativeStrings {
	public static String ۿۀۅ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
