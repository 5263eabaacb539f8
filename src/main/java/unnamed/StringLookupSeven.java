/*
 * Two static aliases that forward their index to NativeStrings' lookup.
 */
package unnamed;

public class StringLookupSeven extends NativeStrings {
	public static String lookupString10(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString6 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
