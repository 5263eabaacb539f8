/*
 * Static lookups of a string by integer index, each passing i unchanged to the native method
 * declared in NativeStrings and returning its result. Every method here makes the same call, so
 * any two of them return the same string for the same index.
 */
package unnamed;

public class StringBank extends NativeStrings {
	public static String lookupString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String resolveString (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String decodeString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String fetchString   (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String loadString    (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String readString    (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	/**
	 * Both this method and NativeStrings.getString are static, so this one hides that method
	 * rather than overriding it; the two still agree because both make the same native call.
	 */
	public static String getString     (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String obtainString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String findString    (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String retrieveString(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String nativeString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String decode        (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
