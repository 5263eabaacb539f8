/*
 * Three static aliases, each passing its index unchanged to one NativeStrings lookup method.
 */
package unnamed;

public class StringLookupTen extends NativeStrings {
	public static String lookupString1(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString7(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String value        (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
