/*
 * Three static aliases that forward their index unchanged to NativeStrings' lookup.
 */
package unnamed;

public class StringTableD extends NativeStrings {
	public static String decode       (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString1(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString4(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
