/*
 * Forwards an integer index to NativeStrings' lookup and returns its string.
 */
package unnamed;

public class u6c8u6edu6d8u6eeu6ecu6eau6e3u6d7u6edu6e8u6e3u6ecu6c7u6c0 extends NativeStrings {
	public static String _ۣۨێ۵۪ۡۋۢ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
