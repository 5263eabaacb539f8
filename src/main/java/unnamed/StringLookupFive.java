/*
 * Three static aliases, each passing its index unchanged to one NativeStrings lookup method.
 */
package unnamed;

public class StringLookupFive extends NativeStrings {
	public static String decode       (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString3(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString8(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
