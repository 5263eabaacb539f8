/*
 * Three static aliases, each forwarding its index unchanged to one NativeStrings lookup method.
 */
package unnamed;

public class StringLookupTwo extends NativeStrings {
	public static String lookupString1(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString3(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString7(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
