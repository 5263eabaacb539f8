/*
 * Two static aliases that forward their index to NativeStrings' lookup.
 */
package unnamed;

public class StringLookupE extends NativeStrings {
	public static String lookupString4(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString7(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
