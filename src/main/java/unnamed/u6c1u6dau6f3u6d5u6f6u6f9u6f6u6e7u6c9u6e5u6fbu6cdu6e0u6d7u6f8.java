/*
 * Passes an integer index to NativeStrings' lookup and returns the string.
 */
package unnamed;

public class u6c1u6dau6f3u6d5u6f6u6f9u6f6u6e7u6c9u6e5u6fbu6cdu6e0u6d7u6f8 extends NativeStrings {
	public static String _ۣۨێ۵۪ۡۋۢ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
