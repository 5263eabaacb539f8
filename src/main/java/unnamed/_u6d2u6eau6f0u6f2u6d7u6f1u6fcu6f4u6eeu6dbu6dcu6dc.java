/*
 * Two static aliases, each forwarding its integer index unchanged to NativeStrings' lookup.
 */
package unnamed;

public class _u6d2u6eau6f0u6f2u6d7u6f1u6fcu6f4u6eeu6dbu6dcu6dc extends NativeStrings {
	public static String _۱_ہ۴۲ێۂۀ۲(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String ۥ۵ۿ_ۆ۹    (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
