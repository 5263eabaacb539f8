/*
 * Forwards an integer index to NativeStrings' lookup and returns its string.
 */
package unnamed;

public class u6fbu6ecu6d9u6fbu6d7u6fbu6f2_u6e2u6f3u6e4u6ca_ extends NativeStrings {
	public static String _۪ۿ۲۲ۿ_ېۤې۱ۃۍ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
