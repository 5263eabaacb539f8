/*
 * Two static aliases that forward their index to NativeStrings' lookup.
 */
package unnamed;

public class StringTableH extends NativeStrings {
	public static String lookupString11(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString8 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
