/*
 * Hands an integer index to NativeStrings' lookup, returning its string.
 */
package unnamed;

public class u6c8u6e7u6e1u6cau6fau6e7u6ffu6ce extends NativeStrings {
	public static String ۥ۵ۿ_ۆ۹(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
