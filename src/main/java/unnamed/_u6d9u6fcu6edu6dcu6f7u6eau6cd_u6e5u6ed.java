/*
 * Passes an integer index to NativeStrings' lookup and returns the string.
 */
package unnamed;

public class _u6d9u6fcu6edu6dcu6f7u6eau6cd_u6e5u6ed extends NativeStrings {
	public static String _۪ۿ۲۲ۿ_ېۤې۱ۃۍ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
