/*
 * Three static aliases, each forwarding its index unchanged to one NativeStrings lookup method.
 */
package unnamed;

public class StringLookupOne extends NativeStrings {
	public static String get          (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String load         (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString5(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
