/*
 * Hands an integer index to NativeStrings' lookup, returning its string.
 */
package unnamed;

public class u6fau6c8u6dau6f8u6dau6efu6fau6c4u6d0u6ffu6cb extends NativeStrings {
	public static String _۪ۿ۲۲ۿ_ېۤې۱ۃۍ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
