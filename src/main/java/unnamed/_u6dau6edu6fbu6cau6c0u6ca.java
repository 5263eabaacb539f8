/*
 * Hands an integer index to NativeStrings' lookup, returning its string.
 */
package unnamed;

public class _u6dau6edu6fbu6cau6c0u6ca extends NativeStrings {
	public static String _ۖۂۑۤۼۢ۳ۥۆۓ۷(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
