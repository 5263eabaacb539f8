/*
 * Static lookups of a string by integer index, each returning the result of the native method
 * declared in NativeStrings for i. None of these methods calls the preload native method declared
 * beside it, so any loading it does happens only through calls made outside this class.
 */
package unnamed;

public class StringVault extends NativeStrings {
	public static String lookupString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String resolveString (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String decodeString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String fetchString   (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String loadString    (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String readString    (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String getString     (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String obtainString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String findString    (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String retrieveString(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String nativeString  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	/**
	 * Makes the same native call as the other methods here; NativeStrings.getString does the same,
	 * so both give the same string for equal i.
	 */
	public static String decode        (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
