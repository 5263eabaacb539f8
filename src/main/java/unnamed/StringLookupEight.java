/*
 * Three static aliases, each forwarding its index unchanged to one NativeStrings lookup method.
 */
package unnamed;

public class StringLookupEight extends NativeStrings {
	public static String lookupString11(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String read          (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String resolve       (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
