package android.mid.util;

/**
 * Constants shared across the SDK.
 */
public interface Constants {
	/**
	 * Appended right after a column name to form "col=? "; the same text as
	 * ProviderUtil.QUERY_WHERE_ARG.
	 */
	String QUERY_WHERE_ARG = "=? ";
}
