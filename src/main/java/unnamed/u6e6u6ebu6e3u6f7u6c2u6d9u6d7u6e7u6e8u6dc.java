/*
 * Two static aliases, each forwarding its integer index unchanged to NativeStrings' lookup.
 */
package unnamed;

public class u6e6u6ebu6e3u6f7u6c2u6d9u6d7u6e7u6e8u6dc extends NativeStrings {
	public static String _ۣۨێ۵۪ۡۋۢ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String ۥ۵ۿ_ۆ۹   (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
