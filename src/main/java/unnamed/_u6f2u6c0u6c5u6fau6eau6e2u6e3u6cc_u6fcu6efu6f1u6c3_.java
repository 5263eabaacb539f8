/*
 * Forwards an integer index to NativeStrings' lookup and returns its string.
 */
package unnamed;

public class _u6f2u6c0u6c5u6fau6eau6e2u6e3u6cc_u6fcu6efu6f1u6c3_ extends NativeStrings {
	public static String یې۸ۄۍێۆ۰۳ۢ۶۴(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
