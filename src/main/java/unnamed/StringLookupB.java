/*
 * Three static aliases, each forwarding its index unchanged to one NativeStrings lookup method.
 */
package unnamed;

public class StringLookupB extends NativeStrings {
	public static String lookup        (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString10(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString9 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
